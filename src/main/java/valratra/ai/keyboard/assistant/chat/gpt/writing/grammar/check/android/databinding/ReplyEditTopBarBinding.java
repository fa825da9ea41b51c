/*
 * Declares the typed view fields for the reply_edit_top_bar layout and the static factories that
 * create them, either by inflating the layout or by binding a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and
 * casts the result to this type. The overloads without a component argument delegate with a null
 * component.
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

import androidx.databinding.DataBindingUtil;

public abstract class ReplyEditTopBarBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final AppCompatImageView replyArrow;
    public final EditText replyText;
    public final RelativeLayout replyContainer;

    public ReplyEditTopBarBinding(Object obj, View view, ImageView closeButton, AppCompatImageView replyArrow, EditText replyText, RelativeLayout replyContainer) {
        // Passes 0 as the local field count, so no observable fields are tracked.
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.replyArrow = replyArrow;
        this.replyText = replyText;
        this.replyContainer = replyContainer;
    }

    @Deprecated
    @NonNull
    public static ReplyEditTopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with root null the layout is
        // inflated on its own.
        return (ReplyEditTopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_edit_top_bar, root, attachToRoot, component);
    }

    public static ReplyEditTopBarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // view must be the root of an inflated reply_edit_top_bar layout for this cast to hold.
        return (ReplyEditTopBarBinding) ViewDataBinding.bind(null, view, R.layout.reply_edit_top_bar);
    }

    @NonNull
    public static ReplyEditTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The two-argument call resolves to inflate(LayoutInflater, Object), so root is null and
        // attachToRoot is false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ReplyEditTopBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ReplyEditTopBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_edit_top_bar, null, false, component);
    }

    @NonNull
    public static ReplyEditTopBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
