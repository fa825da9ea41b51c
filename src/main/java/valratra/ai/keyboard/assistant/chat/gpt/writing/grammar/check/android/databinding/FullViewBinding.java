/*
 * Declares the view handles for the full_view layout: a FrameLayout container, a LinearLayout for
 * tabs and the root ConstraintLayout. It also provides the static bind and inflate entry points.
 * The inflate overloads chain down to inflateInternal with the full_view layout id, while bind
 * attaches to a view already inflated from that layout. The concrete subclass fills the fields,
 * and with no variables declared, the binding is used only for reaching those views.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class FullViewBinding extends ViewDataBinding {
    public final FrameLayout fullViewContainer;
    public final ConstraintLayout rootLayout;
    public final LinearLayout tabContainer;

    public FullViewBinding(Object obj, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        // Zero observed local fields, so nothing outside the views themselves can request a
        // rebind.
        super(obj, view, 0);
        this.fullViewContainer = frameLayout;
        this.rootLayout = constraintLayout;
        this.tabContainer = linearLayout;
    }

    @Deprecated
    @NonNull
    public static FullViewBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // A null parent with attach false returns a detached root that the caller must place in a
        // hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false, obj);
    }

    public static FullViewBinding bind(@NonNull View view) {
        // reading the holder makes sure the mapper is initialized
        DataBindingUtil.getDefaultComponent();
        // Builds the binding for an existing view by the full_view layout id, so the view must
        // come from that layout.
        return (FullViewBinding) ViewDataBinding.bind(null, view, R.layout.full_view);
    }

    @Deprecated
    @NonNull
    public static FullViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FullViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.full_view, viewGroup, z, obj);
    }

    @NonNull
    public static FullViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, which ends in the four-argument inflate.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static FullViewBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // z decides whether the inflated root is attached to viewGroup or only takes layout
        // parameters from it.
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
