/*
 * Typed view access and factories for reply_reponse_item. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. Overloads without a component argument delegate with a null component. The handler
 * variable is held in a field here, but setting it is left to the abstract setHandler.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.ReplyData;
import androidx.databinding.DataBindingUtil;

/**
 * Holds the views of reply_reponse_item: a container, three icons and two texts, plus a handler of
 * type ReplyData.
 */
public abstract class ReplyReponseItemBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    /**
     * Not set by the constructor, so it stays null until assigned; it is neither final nor
     * observed here.
     */
    public ReplyData handler;

    public ReplyReponseItemBinding(Object obj, View view, LinearLayoutCompat container, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatTextView firstText, AppCompatTextView secondText) {
        // A field count of 0: this class tracks no observable fields.
        super(obj, view, 0);
        this.container = container;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Deprecated
    @NonNull
    public static ReplyReponseItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ReplyReponseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_reponse_item, root, attachToRoot, component);
    }

    public static ReplyReponseItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // view must be the root of an inflated reply_reponse_item layout for this cast to hold.
        return (ReplyReponseItemBinding) ViewDataBinding.bind(null, view, R.layout.reply_reponse_item);
    }

    @NonNull
    public static ReplyReponseItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to inflate(LayoutInflater, Object) with a null component, so the view is
        // inflated with no parent and not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ReplyReponseItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ReplyReponseItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_reponse_item, null, false, component);
    }

    @NonNull
    public static ReplyReponseItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Each concrete subclass decides how handler is stored and whether setting it triggers a
     * rebind.
     */
    public abstract void setHandler(ReplyData handler);
}
