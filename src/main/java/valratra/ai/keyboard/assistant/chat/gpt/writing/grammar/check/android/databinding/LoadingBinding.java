package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.s4.b;

/**
 * Binding for the loading layout. It exposes no view fields.
 */
public abstract class LoadingBinding extends ViewDataBinding {
    public LoadingBinding(Object obj, View view) {
        super(view, 0, obj);
    }

    /**
     * The cast throws ClassCastException if I1 returns a binding of another type.
     */
    public static LoadingBinding bind(@NonNull View view) {
        DataBinderMapperImpl dataBinderMapperImpl = b.a;
        return (LoadingBinding) ViewDataBinding.I1(view, R.layout.loading, null);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root.
     */
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = b.a;
        return inflate(layoutInflater, null);
    }

    /**
     * Attaches to viewGroup only when z is true. The component stays null.
     */
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = b.a;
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
