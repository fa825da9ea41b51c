/*
 * Typed handle for the response panel: it holds the apply button, three icons, the result text and
 * two dividers, plus the showResult value that the concrete binding turns into visibility. The
 * containing bindings shown set that value through the abstract setShowResult and not the field,
 * since only the setter marks the binding dirty and schedules a rebind. The static inflate and
 * bind methods resolve through ViewDataBinding with R.layout.improve_response and cast to this
 * type.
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

import androidx.databinding.DataBindingUtil;

public abstract class ImproveResponseBinding extends ViewDataBinding {
  public final LinearLayoutCompat applyButton;

  public final AppCompatImageView copyIcon;

  public final AppCompatImageView flagIcon;

  public final AppCompatImageView controllerIcon;

  public final AppCompatTextView resultText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Nullable: the concrete binding treats null the same as false, which hides the controller icon
   * and both dividers.
   */
  public Boolean mShowResult;

  public ImproveResponseBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat applyButton, AppCompatImageView copyIcon, AppCompatImageView flagIcon,
      AppCompatImageView controllerIcon, AppCompatTextView resultText, View topDivider,
      View bottomDivider) {
    // No observed-field slots; changes arrive only through setShowResult.
    super(_bindingComponent, _root, 0);
    this.applyButton = applyButton;
    this.copyIcon = copyIcon;
    this.flagIcon = flagIcon;
    this.controllerIcon = controllerIcon;
    this.resultText = resultText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The implementation stores the value, flags it dirty and requests a rebind; visibility changes
   * on the next bind pass, not inside this call.
   */
  public abstract void setShowResult(Boolean showResult);

  @NonNull
  public static ImproveResponseBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImproveResponseBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ImproveResponseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_response, null, false, component);
  }

  @NonNull
  public static ImproveResponseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImproveResponseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImproveResponseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.improve_response, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated improve_response layout.
   */
  public static ImproveResponseBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return (ImproveResponseBinding)ViewDataBinding.bind(null, view, R.layout.improve_response);
  }
}
