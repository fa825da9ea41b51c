/*
 * Holds typed references to the views of the improve_change_tone_result layout and offers static
 * factories that inflate or bind that layout. The abstract class keeps the root RelativeLayout, a
 * LoadingKeyboard and four bindings of included layouts. All of them are final and are set once in
 * the constructor, which a concrete subclass calls. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps views that are already
 * inflated; callers then reach child parts through the public fields.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;
import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.views.LoadingKeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

public abstract class ImproveChangeToneResultBinding extends ViewDataBinding {
  @NonNull
  public final ApiErrorBinding apiError;

  @NonNull
  public final ImproveChangeToneCategoryBinding changeToneCategory;

  @NonNull
  public final ImproveHelpBinding help;

  @NonNull
  public final LoadingKeyboard loading;

  @NonNull
  public final ImproveResponseBinding response;

  @NonNull
  public final RelativeLayout root;

  public ImproveChangeToneResultBinding(Object _bindingComponent, View _root,
      RelativeLayout root, ApiErrorBinding apiError, ImproveChangeToneCategoryBinding changeToneCategory,
      ImproveHelpBinding help, ImproveResponseBinding response, LoadingKeyboard loading) {
    // The 4 passed as the local field count equals the number of included bindings held here, and
    // the fields are assigned before the subclass constructor body runs.
    super(_bindingComponent, _root, 4);
    this.root = root;
    this.apiError = apiError;
    this.changeToneCategory = changeToneCategory;
    this.help = help;
    this.response = response;
    this.loading = loading;
  }

  @NonNull
  public static ImproveChangeToneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so this overload and the four-argument one inflate the
    // layout the same way.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImproveChangeToneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImproveChangeToneResultBinding>inflateInternal(inflater, R.layout.improve_change_tone_result, root, attachToRoot, component);
  }

  @NonNull
  public static ImproveChangeToneResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // The two-argument form passes a null parent and false, so the result is never attached and no
    // parent layout params are applied.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImproveChangeToneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImproveChangeToneResultBinding>inflateInternal(inflater, R.layout.improve_change_tone_result, null, false, component);
  }

  public static ImproveChangeToneResultBinding bind(@NonNull View view) {
    // Reads the shared mapper so its holder class is loaded first.
    DataBindingUtil.getDefaultComponent();
    // The layout id is passed along and the result is cast to this type, so the view is expected
    // to hold an improve_change_tone_result hierarchy.
    return (ImproveChangeToneResultBinding) ViewDataBinding.bind(null, view, R.layout.improve_change_tone_result);
  }
}
