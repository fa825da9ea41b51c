/*
 * Typed handle for the help layout, whose inflate and bind entry points all go through
 * ViewDataBinding with R.layout.improve_help and cast back to this type. The deprecated overloads
 * take an explicit binding component; the others fetch and discard the default one and pass null.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract binding for the improve_help layout. It exposes a single view, applyButton.
 */
public abstract class ImproveHelpBinding extends ViewDataBinding {
  public final LinearLayoutCompat applyButton;

  public ImproveHelpBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat applyButton) {
    // Zero observed-field slots: nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
    // Final and set only here, so the reference stays fixed for the binding's life.
    this.applyButton = applyButton;
  }

  @NonNull
  public static ImproveHelpBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; with no parent given, the returned root is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImproveHelpBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ImproveHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_help, null, false, component);
  }

  @NonNull
  public static ImproveHelpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is true the inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImproveHelpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImproveHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_help, root, attachToRoot, component);
  }

  /**
   * Only valid for a view that is the root of an inflated improve_help layout.
   */
  public static ImproveHelpBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ImproveHelpBinding)ViewDataBinding.bind(null, view, R.layout.improve_help);
  }
}
