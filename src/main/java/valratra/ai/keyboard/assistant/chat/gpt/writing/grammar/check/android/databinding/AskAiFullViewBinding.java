/*
 * Typed handle on the ask_ai_full_view layout. It joins a header (pen icon, title text and close
 * icon), a nested ApiErrorBinding for the api_error layout, a LoadingKeyboard and an AskAiResult
 * view, all inside a RelativeLayout. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.ask_ai_full_view, and bind wraps an existing view; the subclass fills the seven
 * final fields once. The apiError field is a binding rather than a view, so its own views are
 * reached through it, for example apiError.errorMessage.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.AskAiResult;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class AskAiFullViewBinding extends ViewDataBinding {

  @NonNull
  public final ApiErrorBinding apiError;

  @NonNull
  public final TextView askAiText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LoadingKeyboard loadingView;

  @NonNull
  public final AskAiResult resultView;

  @NonNull
  public final AppCompatImageView penIcon;

  public AskAiFullViewBinding(Object _bindingComponent, View _root,
      RelativeLayout contentLayout, AppCompatImageView penIcon, TextView askAiText,
      ImageView closeIcon, ApiErrorBinding apiError, LoadingKeyboard loadingView,
      AskAiResult resultView) {
    // Passes one as the local field count, where the other bindings here pass zero.
    super(_bindingComponent, _root, 1);
    this.contentLayout = contentLayout;
    this.penIcon = penIcon;
    this.askAiText = askAiText;
    this.closeIcon = closeIcon;
    this.apiError = apiError;
    this.loadingView = loadingView;
    this.resultView = resultView;
  }

  @NonNull
  public static AskAiFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBindingUtil.getDefaultComponent();
    // A null second argument picks the Object overload, so the result has no parent view and no
    // binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static AskAiFullViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AskAiFullViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AskAiFullViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_full_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskAiFullViewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (AskAiFullViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ask_ai_full_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated ask_ai_full_view. The layout id tells
   * ViewDataBinding.bind which binding class to build.
   */
  public static AskAiFullViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (AskAiFullViewBinding) ViewDataBinding.bind(null, view, R.layout.ask_ai_full_view);
  }
}
