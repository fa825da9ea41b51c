/*
 * Typed handle for the rephrase result layout: a root container, a loading view and three included
 * sub-bindings for the response, help and error panels, all fixed by the constructor. The static
 * inflate and bind methods resolve through ViewDataBinding with R.layout.improve_re_phrase_result
 * and cast the result to this type. The deprecated overloads take a binding component; the others
 * pass null.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ImproveRePhraseResultBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own binding objects, so callers reach inner views
   * through them.
   */
  public final ApiErrorBinding apiError;

  public final ImproveHelpBinding helpView;

  public final ImproveResponseBinding responseView;

  /**
   * Reached by id rather than through an include, so the concrete binding does not register it as
   * a child binding.
   */
  public final LoadingKeyboard loadingView;

  public final RelativeLayout rootView;

  public ImproveRePhraseResultBinding(Object _bindingComponent, View _root,
      RelativeLayout rootView, ApiErrorBinding apiError, ImproveHelpBinding helpView,
      ImproveResponseBinding responseView, LoadingKeyboard loadingView) {
    // Reserves three observed-field slots; the concrete binding's onFieldChange returns false for
    // every one.
    super(_bindingComponent, _root, 3);
    this.rootView = rootView;
    this.apiError = apiError;
    this.helpView = helpView;
    this.responseView = responseView;
    this.loadingView = loadingView;
  }

  @NonNull
  public static ImproveRePhraseResultBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImproveRePhraseResultBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With no parent, the layout_ attributes on the layout's root are ignored at inflation.
    return (ImproveRePhraseResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_re_phrase_result, null, false, component);
  }

  @NonNull
  public static ImproveRePhraseResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImproveRePhraseResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImproveRePhraseResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_re_phrase_result, root, attachToRoot, component);
  }

  public static ImproveRePhraseResultBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated rephrase result layout.
    return (ImproveRePhraseResultBinding)ViewDataBinding.bind(null, view, R.layout.improve_re_phrase_result);
  }
}
