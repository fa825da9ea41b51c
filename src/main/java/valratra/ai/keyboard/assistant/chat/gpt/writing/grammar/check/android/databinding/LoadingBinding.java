/*
 * Ties the loading layout to the data binding library without exposing any view, so callers reach
 * its content only through getRoot. Each static factory ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.loading. The non-deprecated inflate overloads forward to the
 * deprecated ones with a null binding component.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class LoadingBinding extends ViewDataBinding {
    public LoadingBinding(Object obj, View view) {
        // Zero local observable fields, since the layout binds no data.
        super(obj, view, 0);
    }

    public static LoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Expects a view that was inflated from the loading layout, and passes no binding
        // component.
        return (LoadingBinding) ViewDataBinding.bind(null, view, R.layout.loading);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Ends in inflateInternal with no parent and attach-to-parent false.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // The boolean is forwarded as inflateInternal's attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.loading, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (LoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.loading, null, false, obj);
    }
}
