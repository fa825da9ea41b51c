/*
 * Declares two image fields for the reply_loading_item layout, bigLoading and smallLoading, and
 * the static factories that produce them. Inflation goes through ViewDataBinding.inflateInternal
 * with R.layout.reply_loading_item, and binding an existing view goes through
 * ViewDataBinding.bind. Each result is cast to this type, and overloads without a component
 * argument delegate with a null component.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ReplyLoadingItemBinding extends ViewDataBinding {
    public final AppCompatImageView bigLoading;
    public final AppCompatImageView smallLoading;

    public ReplyLoadingItemBinding(Object obj, View view, AppCompatImageView bigLoading, AppCompatImageView smallLoading) {
        // No observable fields: the count passed is 0.
        super(obj, view, 0);
        this.bigLoading = bigLoading;
        this.smallLoading = smallLoading;
    }

    @Deprecated
    @NonNull
    public static ReplyLoadingItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null, in which case nothing is attached whatever attachToRoot says.
        return (ReplyLoadingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_loading_item, root, attachToRoot, component);
    }

    public static ReplyLoadingItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return (ReplyLoadingItemBinding) ViewDataBinding.bind(null, view, R.layout.reply_loading_item);
    }

    @NonNull
    public static ReplyLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Picks the two-argument inflate(LayoutInflater, Object) overload with null as the
        // component, so no parent is used.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ReplyLoadingItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ReplyLoadingItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_loading_item, null, false, component);
    }

    @NonNull
    public static ReplyLoadingItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
