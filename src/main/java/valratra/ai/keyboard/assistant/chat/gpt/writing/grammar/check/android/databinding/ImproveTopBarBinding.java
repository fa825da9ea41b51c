/*
 * Gives typed access to the improve_top_bar layout's close ImageView and its improveCategoryList
 * RecyclerView. All factories end in ViewDataBinding.bind or inflateInternal with
 * R.layout.improve_top_bar. The non-deprecated inflate overloads forward to the deprecated ones
 * with a null binding component.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

public abstract class ImproveTopBarBinding extends ViewDataBinding {
    public final ImageView close;
    public final RecyclerView improveCategoryList;

    public ImproveTopBarBinding(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        // Zero local observable fields: the layout binds no data and only exposes views.
        super(obj, view, 0);
        this.close = imageView;
        this.improveCategoryList = recyclerView;
    }

    public static ImproveTopBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Expects a view that was inflated from improve_top_bar, and passes no binding component.
        return (ImproveTopBarBinding) ViewDataBinding.bind(null, view, R.layout.improve_top_bar);
    }

    @NonNull
    public static ImproveTopBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Ends in inflateInternal with no parent and attach-to-parent false.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ImproveTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // The boolean is forwarded as the attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ImproveTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ImproveTopBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.improve_top_bar, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ImproveTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (ImproveTopBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.improve_top_bar, null, false, obj);
    }
}
