/*
 * Declares the views of the reply_result layout as public final fields and gives static ways to
 * get a binding for that layout, either from an existing view through bind or by inflating it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with reply_result. The
 * three-argument overload passes a null component, and the one-argument overload passes a null
 * parent and does not attach. The concrete subclass supplies the mapped views to the constructor.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

public abstract class ReplyResultBinding extends ViewDataBinding {
    public final ConstraintLayout controller;
    public final AppCompatTextView generating;
    public final RecyclerView list;
    public final LinearLayoutCompat stopButton;
    public final LinearLayoutCompat suggestMore;
    public final ConstraintLayout suggestMoreController;

    public ReplyResultBinding(Object _bindingComponent, View _root, ConstraintLayout controller, AppCompatTextView generating, RecyclerView list, LinearLayoutCompat stopButton, LinearLayoutCompat suggestMore, ConstraintLayout suggestMoreController) {
        // The 0 is the count of local observable fields, so no field changes are tracked.
        super(_bindingComponent, _root, 0);
        this.controller = controller;
        this.generating = generating;
        this.list = list;
        this.stopButton = stopButton;
        this.suggestMore = suggestMore;
        this.suggestMoreController = suggestMoreController;
    }

    public static ReplyResultBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Finds the binding for this layout from the view with no binding component; the cast
        // assumes the view was inflated from reply_result.
        return (ReplyResultBinding) ViewDataBinding.bind(null, view, R.layout.reply_result);
    }

    @NonNull
    public static ReplyResultBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes to the two-argument overload below, which inflates with no parent and does not
        // attach.
        return inflate(inflater, null);
    }

    @NonNull
    public static ReplyResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static ReplyResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return (ReplyResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_result, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ReplyResultBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ReplyResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_result, null, false, component);
    }
}
