package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.callbacks.f;

public final class ReplyFullViewBindingImpl extends ReplyFullViewBinding {
    public long mDirtyFlags;

    public static final f includedLayouts;

    public static final SparseIntArray viewIds;

    @Override
    public final void J1() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.replyResult.K1();
        this.apiError.K1();
    }

    @Override
    public final void O1() {
        synchronized (this) {
            // Uses 4 rather than 1. Within this class only M1 reads the flags, and it treats any
            // nonzero value alike.
            this.mDirtyFlags = 4L;
        }
        // Both nested bindings are marked before R1 runs. These calls assume apiError and
        // replyResult are non-null, without the checks the constructor makes.
        this.replyResult.O1();
        this.apiError.O1();
        R1();
    }

    static {
        String[] includedLayoutNames = {"reply_result", "api_error"};
        // Six slots, matching the count passed to Q1: 0 is the outer ConstraintLayout, 1 and 2 the
        // nested layouts, 3 to 5 the plain views.
        includedLayouts = new f(6);
        // Indexes, layout ids and names list the entries in the same order, with reply_result at 1
        // and api_error at 2.
        includedLayouts.E(0, new int[]{1, 2}, new int[]{R.layout.reply_result, R.layout.api_error}, includedLayoutNames);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.close, 3);
        viewIds.put(R.id.reply_text, 4);
        viewIds.put(R.id.reply_pen, 5);
    }

    public ReplyFullViewBindingImpl(View root) {
        this(root, ViewDataBinding.Q1(root, 6, ReplyFullViewBindingImpl.includedLayouts, ReplyFullViewBindingImpl.viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ReplyFullViewBindingImpl(View root, Object[] bindings) {
        // Indexes must match the tables above: 1 is ReplyResultBinding, 2 ApiErrorBinding, and 3
        // to 5 come from viewIds.
        super(null, root, (AppCompatImageView) bindings[3], (ApiErrorBinding) bindings[2], (ReplyResultBinding) bindings[1], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // Included bindings are linked back to this containing binding.
        ViewDataBinding apiErrorBinding = this.apiError;
        if (apiErrorBinding != null) {
            apiErrorBinding.o_2 = this;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ViewDataBinding replyResultBinding = this.replyResult;
        if (replyResultBinding != null) {
            replyResultBinding.o_2 = this;
        }
        root.setTag(R.id.dataBinding, this);
        O1();
    }

    @Override
    public final boolean M1() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.replyResult.M1()) {
            return true;
        }
        return this.apiError.M1();
    }
}
