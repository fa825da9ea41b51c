/*
 * Declares the view handles for the ask-AI top bar and the static ways to obtain a binding for it.
 * The handles are a suggestion list, a text input, an arrow icon, a close icon and the root
 * RelativeLayout. Every inflate overload ends in inflateInternal with the ask_ai_top_bar layout,
 * while bind wraps a view that was already inflated from it. A concrete subclass fills the final
 * fields from the mapped view array, and the binding declares no variables, so it offers direct
 * view access only.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

public abstract class AskAiTopBarBinding extends ViewDataBinding {
    public final RecyclerView aiSuggestionsList;
    public final EditText askAiText;
    public final AppCompatImageView askArrow;
    public final ImageView close;
    public final RelativeLayout rootLayout;

    public AskAiTopBarBinding(Object obj, View view, RecyclerView recyclerView, AppCompatImageView appCompatImageView, EditText editText, ImageView imageView, RelativeLayout relativeLayout) {
        // The 0 means no local fields are observed, so no model change can trigger a rebind of
        // this bar.
        super(obj, view, 0);
        this.aiSuggestionsList = recyclerView;
        this.askArrow = appCompatImageView;
        this.askAiText = editText;
        this.close = imageView;
        this.rootLayout = relativeLayout;
    }

    @Deprecated
    @NonNull
    public static AskAiTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root to a hierarchy itself.
        return inflate(layoutInflater, (ViewGroup) null, false, obj);
    }

    public static AskAiTopBarBinding bind(@NonNull View view) {
        // reading the holder makes sure the mapper is initialized
        DataBindingUtil.getDefaultComponent();
        // The layout id tells the binding mapper which binding class to build around the given
        // view.
        return (AskAiTopBarBinding) ViewDataBinding.bind(null, view, R.layout.ask_ai_top_bar);
    }

    @Deprecated
    @NonNull
    public static AskAiTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (AskAiTopBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ask_ai_top_bar, viewGroup, z, obj);
    }

    @NonNull
    public static AskAiTopBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The default-component result is discarded, and a null component is passed down the chain
        // to the four-argument inflate.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static AskAiTopBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // With z set to true, the inflated root is attached to viewGroup. With false, viewGroup
        // only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, z, null);
    }
}
