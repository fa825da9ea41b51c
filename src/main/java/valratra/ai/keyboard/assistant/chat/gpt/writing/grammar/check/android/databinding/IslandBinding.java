/*
 * Gives typed access to the island layout, whose only exposed view is the root ConstraintLayout.
 * Each static factory ends in ViewDataBinding.bind or inflateInternal with R.layout.island, and
 * the library returns the generated subclass. The non-deprecated inflate overloads forward to the
 * deprecated ones with a null binding component.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class IslandBinding extends ViewDataBinding {
    public final ConstraintLayout root;

    public IslandBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        // Zero local observable fields, since the layout binds no data.
        super(obj, view, 0);
        this.root = constraintLayout;
    }

    public static IslandBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Expects a view that was inflated from the island layout, and passes no binding
        // component.
        return (IslandBinding) ViewDataBinding.bind(null, view, R.layout.island);
    }

    @NonNull
    public static IslandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Ends in inflateInternal with no parent and attach-to-parent false, so the root comes
        // back unattached.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static IslandBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // The boolean is forwarded as inflateInternal's attach-to-parent flag.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static IslandBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (IslandBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.island, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static IslandBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (IslandBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.island, null, false, obj);
    }
}
