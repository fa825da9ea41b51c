/*
 * Declares the two view fields for the reply_how_to layout, a close image and a got-it button
 * container, and the static factories that inflate that layout or bind an existing view. Each path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.reply_how_to and
 * casts the result to this type.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ReplyHowToBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final LinearLayoutCompat gotItButton;

    public ReplyHowToBinding(Object obj, View view, ImageView closeButton, LinearLayoutCompat gotItButton) {
        // A field count of 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.gotItButton = gotItButton;
    }

    @Deprecated
    @NonNull
    public static ReplyHowToBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ReplyHowToBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_how_to, root, attachToRoot, component);
    }

    public static ReplyHowToBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return (ReplyHowToBinding) ViewDataBinding.bind(null, view, R.layout.reply_how_to);
    }

    @NonNull
    public static ReplyHowToBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated inflate(LayoutInflater, Object) with a null component, so the
        // result has no parent.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ReplyHowToBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ReplyHowToBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_how_to, null, false, component);
    }

    @NonNull
    public static ReplyHowToBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload, which forwards root and
        // attachToRoot to inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }
}
