/*
 * Concrete binding for reply_edit_top_bar. The public constructor maps the layout's views into a
 * four-slot array, and the private one hands those slots to the superclass fields and marks the
 * binding dirty. No variables exist, so executeBindings only clears the dirty flag that
 * invalidateAll set.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public final class ReplyEditTopBarBindingImpl extends ReplyEditTopBarBinding {
    public long mDirtyFlags;

    public static final SparseIntArray viewIds;

    public ReplyEditTopBarBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    // The views are mapped once and handed to the superclass constructor.
    private ReplyEditTopBarBindingImpl(View root, Object[] bindings) {
        // Slot order differs from argument order: closeButton is slot 1 (close), replyArrow slot
        // 3, replyText slot 2, and replyContainer slot 0, the root. Changing viewIds means
        // updating these indexes.
        super(null, root, (ImageView) bindings[1], (AppCompatImageView) bindings[3], (EditText) bindings[2], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.replyContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Runs at class initialization, before any constructor, so viewIds is already filled when
        // the constructor passes it to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.close, 1);
        viewIds.put(R.id.reply_text, 2);
        viewIds.put(R.id.reply_arrow, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
