/*
 * Declares the binding for one change-tone category row: a title text view and a
 * ChangeToneCategory item variable. The subclass implements setItem, which is the only path that
 * marks the row dirty and schedules a rebind, so assigning mItem directly leaves the screen
 * unchanged. The static inflate and bind methods reach the improve_change_tone_category_item
 * layout in the same way as the other bindings.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.ChangeToneCategory;
import androidx.databinding.DataBindingUtil;

public abstract class ImproveChangeToneCategoryItemBinding extends ViewDataBinding {
    /**
     * The text view that receives the item's value on each rebind.
     */
    public final AppCompatTextView titleText;
    /**
     * Read by executeBindings for the title text. Set it through setItem.
     */
    public ChangeToneCategory mItem;

    public ImproveChangeToneCategoryItemBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        // Forwards with zero observed local fields, so changes inside the item are not watched.
        this.titleText = appCompatTextView;
    }

    public static ImproveChangeToneCategoryItemBinding bind(@NonNull View view) {
        // reading the holder makes sure the mapper is initialized
        DataBindingUtil.getDefaultComponent();
        return (ImproveChangeToneCategoryItemBinding) ViewDataBinding.bind(null, view, R.layout.improve_change_tone_category_item);
    }

    @Deprecated
    @NonNull
    public static ImproveChangeToneCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Inflates detached, with no parent, so the caller must attach the returned root.
        return inflate(layoutInflater, (ViewGroup) null, false, obj);
    }

    @NonNull
    public static ImproveChangeToneCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ImproveChangeToneCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The layout id selects the binding class that the mapper builds.
        return (ImproveChangeToneCategoryItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.improve_change_tone_category_item, viewGroup, z, obj);
    }

    @NonNull
    public static ImproveChangeToneCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Implementations store the item and mark the title for rebinding.
     */
    public abstract void setItem(ChangeToneCategory changeToneCategory);
}
