/*
 * Binds one improve-category row: the category's text goes into titleText, and the selected flag
 * picks the container's background drawable. Each setter ORs its own bit into dirtyFlags (1 for
 * selected, 2 for category) and schedules a rebind, while invalidateAll sets bit 4.
 * executeBindings snapshots and clears the flags under the lock. Mask 5 then decides whether the
 * background is redrawn and mask 6 whether the title is rewritten, so a change to one variable
 * leaves the other view untouched.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.ImproveCategory;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImproveCategoryItemBindingImpl extends ImproveCategoryItemBinding {
    public final LinearLayoutCompat container;
    /**
     * Only bits 1, 2 and 4 are set from outside executeBindings. Guarded by synchronizing on this
     * binding.
     */
    public long dirtyFlags;
    public final AppCompatTextView titleText;

    public ImproveCategoryItemBindingImpl(View root) {
        // Two slots, found by the layout's tags: slot 0 is the container and slot 1 is the title
        // text.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ImproveCategoryItemBindingImpl(View root, Object[] bindings) {
        super(root, null);
        this.dirtyFlags = -1L;
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        // Registers this binding on the root view so a lookup from that view returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long j;
        boolean safeUnbox;
        Drawable drawable;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.mSelected;
        ImproveCategory improveCategory = this.mCategory;
        // bit 1: selected changed, bit 2: category changed, bit 4: everything invalidated
        long j2 = 5 & j;
        String str = null;
        int i = 0;
        if (j2 != 0) {
            // A null Boolean unboxes to false, so an unset selection shows the unselected
            // background.
            safeUnbox = bool == null ? false : bool;
            if (j2 != 0) {
                j = safeUnbox ? j | 16 : j | 8;
            }
        } else {
            safeUnbox = false;
        }
        // Mask 6 covers the category bit and the invalidate bit. After only setSelected, j is 1
        // and 6 & 1 = 0, so the title is not rewritten.
        long j3 = 6 & j;
        if (j3 != 0 && improveCategory != null) {
            str = improveCategory.getText();
        }
        // Exactly one drawable is chosen. With selected false, i becomes 1 and the unselected
        // drawable loads. With selected TRUE, i stays 0, drawable starts as null, then the
        // selected drawable replaces it.
        if ((j & 5) != 0) {
            if (!safeUnbox) {
                i = 1;
            }
            if (i != 0) {
                // Loads through the container's context, so the drawable resolves against that
                // view's theme.
                drawable = AppCompatResources.getDrawable(this.container.getContext(), R.drawable.improve_category_un_selected);
            } else {
                drawable = null;
            }
            if (safeUnbox) {
                drawable = AppCompatResources.getDrawable(this.container.getContext(), R.drawable.improve_category_selected);
            }
            this.container.setBackground(drawable);
        }
        if (j3 != 0) {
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
            // Bit 4 alone matches both mask 5 and mask 6, so a full invalidate redraws both the
            // background and the title.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveCategoryItemBinding
    public final void setSelected(Boolean bool) {
        this.mSelected = bool;
        synchronized (this) {
            // Bit 1 falls only in mask 5, so a selection change redraws just the background.
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override // valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ImproveCategoryItemBinding
    public final void setCategory(ImproveCategory improveCategory) {
        this.mCategory = improveCategory;
        synchronized (this) {
            // Bit 2 falls only in mask 6, so a category change rewrites just the title.
            this.dirtyFlags |= 2;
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
