/*
 * Declares the binding for one improve-category item, which carries an ImproveCategory and a
 * nullable selected flag as variables. The subclass implements the two setters, and only those
 * setters mark the binding dirty and schedule a rebind. Writing mCategory or mSelected directly
 * therefore changes nothing on screen. The static inflate and bind methods reach the
 * improve_category_item layout through the same chains as the other bindings.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.ImproveCategory;
import androidx.databinding.DataBindingUtil;

public abstract class ImproveCategoryItemBinding extends ViewDataBinding {
    /**
     * Read by executeBindings to get the item's title text. Set it through setCategory.
     */
    public ImproveCategory mCategory;
    /**
     * Null is treated as not selected when the background is chosen. Set it through setSelected.
     */
    public Boolean mSelected;

    /**
     * This constructor takes the view first and the component second, unlike the other bindings
     * here, and forwards them with zero observed fields.
     */
    public ImproveCategoryItemBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public static ImproveCategoryItemBinding bind(@NonNull View view) {
        // reading the holder makes sure the mapper is initialized
        DataBindingUtil.getDefaultComponent();
        return (ImproveCategoryItemBinding) ViewDataBinding.bind(null, view, R.layout.improve_category_item);
    }

    @Deprecated
    @NonNull
    public static ImproveCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Inflates detached, with no parent, so the caller must attach the returned root.
        return inflate(layoutInflater, (ViewGroup) null, false, obj);
    }

    @NonNull
    public static ImproveCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ImproveCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The layout id tells the mapper to build the binding class for improve_category_item.
        return (ImproveCategoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.improve_category_item, viewGroup, z, obj);
    }

    @NonNull
    public static ImproveCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Implementations store the category and mark the title for rebinding.
     */
    public abstract void setCategory(ImproveCategory improveCategory);

    /**
     * Implementations store the flag and mark the background for rebinding.
     */
    public abstract void setSelected(Boolean bool);
}
