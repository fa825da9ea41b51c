/*
 * Declares the binding for the change-tone category layout, which exposes only the RecyclerView
 * that lists the categories. Its static inflate overloads chain to inflateInternal with
 * improve_change_tone_category, and bind wraps a view already inflated from it. No variables are
 * declared, so callers use the list handle directly, for example to attach an adapter.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

public abstract class ImproveChangeToneCategoryBinding extends ViewDataBinding {
    public final RecyclerView categoryList;

    public ImproveChangeToneCategoryBinding(Object obj, View view, RecyclerView recyclerView) {
        // The 0 means no observed local fields, so only explicit invalidation can mark this
        // binding dirty.
        super(obj, view, 0);
        this.categoryList = recyclerView;
    }

    @Deprecated
    @NonNull
    public static ImproveChangeToneCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attaching, leaving placement to the caller.
        return inflate(layoutInflater, (ViewGroup) null, false, obj);
    }

    public static ImproveChangeToneCategoryBinding bind(@NonNull View view) {
        // reading the holder makes sure the mapper is initialized
        DataBindingUtil.getDefaultComponent();
        // The layout id selects which binding class the mapper builds for the view.
        return (ImproveChangeToneCategoryBinding) ViewDataBinding.bind(null, view, R.layout.improve_change_tone_category);
    }

    @Deprecated
    @NonNull
    public static ImproveChangeToneCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ImproveChangeToneCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.improve_change_tone_category, viewGroup, z, obj);
    }

    @NonNull
    public static ImproveChangeToneCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Continues with a null binding component down to the four-argument inflate.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ImproveChangeToneCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // z decides whether the root is added to viewGroup or only sized by its layout parameters.
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
