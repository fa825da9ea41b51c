/*
 * Gives typed access to the views of the improve_versify_result layout: a root RelativeLayout,
 * nested bindings for the included api error, help and response layouts, and a LoadingKeyboard.
 * Every static factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.improve_versify_result, and the generated subclass fills these fields. The
 * non-deprecated inflate overloads forward to the deprecated ones with a null binding component.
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

public abstract class ImproveVersifyResultBinding extends ViewDataBinding {
    public final RelativeLayout root;
    public final ApiErrorBinding apiError;
    public final ImproveHelpBinding help;
    public final ImproveResponseBinding response;
    public final LoadingKeyboard loading;

    public ImproveVersifyResultBinding(Object obj, View view, RelativeLayout relativeLayout, ApiErrorBinding apiErrorBinding, ImproveHelpBinding improveHelpBinding, ImproveResponseBinding improveResponseBinding, LoadingKeyboard loadingKeyboard) {
        // The 3 reserves local observable-field slots in the base class.
        super(obj, view, 3);
        this.root = relativeLayout;
        this.apiError = apiErrorBinding;
        this.help = improveHelpBinding;
        this.response = improveResponseBinding;
        this.loading = loadingKeyboard;
    }

    public static ImproveVersifyResultBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Expects a view that was already inflated from improve_versify_result, and passes no
        // binding component.
        return (ImproveVersifyResultBinding) ViewDataBinding.bind(null, view, R.layout.improve_versify_result);
    }

    @NonNull
    public static ImproveVersifyResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Forwarding with a null component reaches inflateInternal with no parent and
        // attach-to-parent false.
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ImproveVersifyResultBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        // The boolean is forwarded as inflateInternal's attach-to-parent flag, so true adds the
        // inflated root to the given group.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ImproveVersifyResultBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ImproveVersifyResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.improve_versify_result, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ImproveVersifyResultBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        return (ImproveVersifyResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.improve_versify_result, null, false, obj);
    }
}
