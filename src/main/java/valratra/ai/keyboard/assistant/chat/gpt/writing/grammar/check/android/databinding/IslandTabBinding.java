/*
 * Gives typed access to the island_tab layout's root RelativeLayout. Each static factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.island_tab, and the generated subclass is
 * what is returned. The non-deprecated inflate overloads forward to the deprecated ones with a
 * null binding component.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class IslandTabBinding extends ViewDataBinding {
    public final RelativeLayout root;

    public IslandTabBinding(Object obj, View view, RelativeLayout relativeLayout) {
        // Zero local observable fields, since nothing in this layout is data-bound.
        super(obj, view, 0);
        this.root = relativeLayout;
    }

    public static IslandTabBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Expects a view that was inflated from island_tab, and passes no binding component.
        return (IslandTabBinding) ViewDataBinding.bind(null, view, R.layout.island_tab);
    }

    @NonNull
    public static IslandTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Ends in inflateInternal with no parent and attach-to-parent false.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static IslandTabBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // The boolean is forwarded as inflateInternal's attach-to-parent flag, so true attaches
        // the new root to the given group.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static IslandTabBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (IslandTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.island_tab, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static IslandTabBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (IslandTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.island_tab, null, false, obj);
    }
}
