/*
 * Declares the close, copy text and screen shot views of the reply_top_bar layout as public
 * fields. Static bind and inflate methods return the binding typed for that layout. The inflate
 * overloads without a component pass null on to ViewDataBinding.inflateInternal, and the
 * one-argument form inflates with no parent and does not attach.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ReplyTopBarBinding extends ViewDataBinding {
    public final ImageView close;
    public final AppCompatTextView copyTextReply;
    public final ImageView screenShot;

    public ReplyTopBarBinding(Object _bindingComponent, View _root, ImageView close, AppCompatTextView copyTextReply, ImageView screenShot) {
        // No local observable fields are declared, so the subclass's onFieldChange has nothing to
        // handle.
        super(_bindingComponent, _root, 0);
        this.close = close;
        this.copyTextReply = copyTextReply;
        this.screenShot = screenShot;
    }

    public static ReplyTopBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The cast holds only when the view's binding was made from reply_top_bar.
        return (ReplyTopBarBinding) ViewDataBinding.bind(null, view, R.layout.reply_top_bar);
    }

    @NonNull
    public static ReplyTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Same as calling the overload with a null parent and attachToParent false.
        return inflate(inflater, null);
    }

    @NonNull
    public static ReplyTopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static ReplyTopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return (ReplyTopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_top_bar, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ReplyTopBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ReplyTopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_top_bar, null, false, component);
    }
}
