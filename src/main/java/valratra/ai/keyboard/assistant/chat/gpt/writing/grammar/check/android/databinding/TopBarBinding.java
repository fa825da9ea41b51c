/*
 * Holds the root, tab container and top bar container views of the top_bar layout, and offers
 * static bind and inflate methods for that layout. All inflate paths reach
 * ViewDataBinding.inflateInternal with top_bar. The overloads without a component argument pass
 * null, and the single-argument one inflates with no parent and does not attach.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class TopBarBinding extends ViewDataBinding {
    /**
     * Separate from the View the base class receives as its root; inside constructors that take a
     * parameter named root, this.root is needed to reach this field.
     */
    public final RelativeLayout root;
    public final LinearLayout tabContainer;
    public final LinearLayoutCompat topBarContainer;

    public TopBarBinding(Object _bindingComponent, View _root, RelativeLayout root, LinearLayout tabContainer, LinearLayoutCompat topBarContainer) {
        // Zero local observable fields, so none are watched.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.tabContainer = tabContainer;
        this.topBarContainer = topBarContainer;
    }

    public static TopBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Casts the result, so the view must belong to a top_bar binding.
        return (TopBarBinding) ViewDataBinding.bind(null, view, R.layout.top_bar);
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return (TopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_bar, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (TopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_bar, null, false, component);
    }
}
