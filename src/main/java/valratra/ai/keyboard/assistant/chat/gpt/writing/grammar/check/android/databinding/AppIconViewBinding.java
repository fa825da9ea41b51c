/*
 * Typed handle on the app_icon_view layout, whose only exposed view is the LinearLayout appIcon.
 * Every inflate overload reaches ViewDataBinding.inflateInternal with R.layout.app_icon_view, and
 * bind wraps an existing view of that layout. The concrete subclass supplies appIcon through the
 * constructor.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class AppIconViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout appIcon;

  public AppIconViewBinding(Object _bindingComponent, View _root, LinearLayout appIcon) {
    // Passes zero as the local field count because the layout has no observable fields.
    super(_bindingComponent, _root, 0);
    this.appIcon = appIcon;
  }

  @NonNull
  public static AppIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper
    DataBindingUtil.getDefaultComponent();
    // This resolves to the Object overload with a null component, so the result is a view with no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static AppIconViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is true the inflated layout is added to root. When it is false, a non-null
    // root still supplies layout params for the inflated root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AppIconViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AppIconViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_icon_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppIconViewBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (AppIconViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_icon_view, null, false, component);
  }

  public static AppIconViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (AppIconViewBinding) ViewDataBinding.bind(null, view, R.layout.app_icon_view);
  }
}
