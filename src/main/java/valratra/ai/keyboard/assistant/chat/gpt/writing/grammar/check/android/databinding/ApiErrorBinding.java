/*
 * Gives typed access to the views of the api_error layout: a title, a message and an apply button
 * that holds a text label. Callers get an instance from one of the static inflate methods, which
 * all reach ViewDataBinding.inflateInternal with R.layout.api_error, or from bind for a view that
 * is already inflated. The concrete subclass fills the four final fields once, in its constructor.
 * No variables or observed fields are declared, so the views are filled in from outside the
 * binding.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ApiErrorBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat applyButton;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorTitle;

  public ApiErrorBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat applyButton, AppCompatTextView buttonText, AppCompatTextView errorMessage,
      AppCompatTextView errorTitle) {
    // The local field count is zero, so nothing in this layout is observed for changes and no
    // field listener is registered.
    super(_bindingComponent, _root, 0);
    this.applyButton = applyButton;
    this.buttonText = buttonText;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @NonNull
  public static ApiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBindingUtil.getDefaultComponent();
    // With a null literal, Java picks the two-argument overload that takes an Object, so this
    // inflates with no parent, attachToRoot false and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ApiErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ApiErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ApiErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.api_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ApiErrorBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ApiErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.api_error, null, false, component);
  }

  public static ApiErrorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ApiErrorBinding) ViewDataBinding.bind(null, view, R.layout.api_error);
  }
}
