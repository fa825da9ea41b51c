/*
 * Declares the typed handle for the improve_full_view layout: a container frame plus the included
 * top bar binding, both fixed by the constructor. The static inflate overloads and bind all
 * resolve through ViewDataBinding with that layout id and cast the result to this type.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ImproveFullViewBinding extends ViewDataBinding {
  public final FrameLayout improveFullViewContainer;

  public final ImproveTopBarBinding topBar;

  public ImproveFullViewBinding(Object _bindingComponent, View _root,
      FrameLayout improveFullViewContainer, ImproveTopBarBinding topBar) {
    // The last argument reserves one observed-field slot for this binding.
    super(_bindingComponent, _root, 1);
    this.improveFullViewContainer = improveFullViewContainer;
    this.topBar = topBar;
  }

  @NonNull
  public static ImproveFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and discarded; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so layout_ attributes on the layout's root are not applied at inflation.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImproveFullViewBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ImproveFullViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_full_view, null, false, component);
  }

  @NonNull
  public static ImproveFullViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot is passed through; when true the inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImproveFullViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImproveFullViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_full_view, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated improve_full_view layout; the binding found or
   * created for it is returned cast to this type.
   */
  public static ImproveFullViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ImproveFullViewBinding)ViewDataBinding.bind(null, view, R.layout.improve_full_view);
  }
}
