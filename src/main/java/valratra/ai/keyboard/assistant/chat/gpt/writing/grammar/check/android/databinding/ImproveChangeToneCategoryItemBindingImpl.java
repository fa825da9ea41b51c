/*
 * Binds one change-tone category row by writing the item's value into titleText. setItem stores
 * the item, sets bit 1 and schedules a rebind, and invalidateAll sets bit 2. executeBindings takes
 * and clears the flags under the lock, then rewrites the text when either bit was set. With a null
 * item, the text is set to null.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.ChangeToneCategory;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImproveChangeToneCategoryItemBindingImpl extends ImproveChangeToneCategoryItemBinding {
    /**
     * Bit 1 means the item was replaced and bit 2 means everything was invalidated. Guarded by
     * synchronizing on this binding.
     */
    public long dirtyFlags;

    public ImproveChangeToneCategoryItemBindingImpl(View root) {
        // Two slots, found by the layout's tags: slot 0 is the root LinearLayoutCompat and slot 1
        // is the title text view.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ImproveChangeToneCategoryItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view so a lookup from that view returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChangeToneCategory changeToneCategory = this.mItem;
        // Mask 3 covers both bits. After only setItem, j is 1 and 3 & 1 = 1, so the title is
        // rewritten.
        long j2 = 3 & j;
        String str = null;
        if (j2 != 0 && changeToneCategory != null) {
            str = changeToneCategory.getValue();
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so a full invalidate also rewrites the title.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveChangeToneCategoryItemBinding
    public final void setItem(ChangeToneCategory changeToneCategory) {
        this.mItem = changeToneCategory;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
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
