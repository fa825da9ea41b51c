/*
 * Declares the fields for the reply_full_view layout: two image views, a text view, and two nested
 * bindings, apiError and replyResult, for layouts included inside it. Static factories inflate
 * that layout or bind an existing view through ViewDataBinding and cast the result to this type.
 * Overloads lacking a component delegate with a null component.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ReplyFullViewBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    /**
     * A child binding for an included layout rather than a single view; ReplyFullViewBindingImpl
     * invalidates it and runs its pending bindings together with its own.
     */
    public final ApiErrorBinding apiError;
    public final ReplyResultBinding replyResult;
    public final AppCompatImageView replyPen;
    public final AppCompatTextView replyText;

    public ReplyFullViewBinding(Object obj, View view, AppCompatImageView closeButton, ApiErrorBinding apiError, ReplyResultBinding replyResult, AppCompatImageView replyPen, AppCompatTextView replyText) {
        // Passes 2 as the local field count, where the other abstract bindings in this package
        // pass 0.
        super(obj, view, 2);
        this.closeButton = closeButton;
        this.apiError = apiError;
        this.replyResult = replyResult;
        this.replyPen = replyPen;
        this.replyText = replyText;
    }

    @Deprecated
    @NonNull
    public static ReplyFullViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ReplyFullViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_full_view, root, attachToRoot, component);
    }

    public static ReplyFullViewBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return (ReplyFullViewBinding) ViewDataBinding.bind(null, view, R.layout.reply_full_view);
    }

    @NonNull
    public static ReplyFullViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to inflate(LayoutInflater, Object) with a null component, so the view is
        // inflated without a parent and not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ReplyFullViewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ReplyFullViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_full_view, null, false, component);
    }

    @NonNull
    public static ReplyFullViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
