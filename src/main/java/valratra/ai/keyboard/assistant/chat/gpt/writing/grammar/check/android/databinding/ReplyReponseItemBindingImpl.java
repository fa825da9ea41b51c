/*
 * Binds one reply item. The constructor hands the views mapped from the layout to the base class.
 * setHandler and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object's lock, then writes the handler's value and
 * intention into the two text views. Any other variable id is refused, and no observable fields
 * are watched.
 */
package valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding;

import valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syremex.keyboard.sdk.assistant.ReplyData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReplyReponseItemBindingImpl extends ReplyReponseItemBinding  {

    /**
     * Maps view ids to slots of the array that mapBindings fills. Slots 0 to 2 are not listed here
     * and are left for views tagged for binding in the layout, which is why the array holds 9
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the handler changed and bit 2 means a full rebind. -1 sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.controller, 3);
        sViewsWithIds.put(R.id.fade, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.copy, 6);
        sViewsWithIds.put(R.id.flag, 7);
        sViewsWithIds.put(R.id.apply_button, 8);
    }

    public ReplyReponseItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private ReplyReponseItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (LinearLayoutCompat) bindings[8],
               (AppCompatImageView) bindings[6],
               (AppCompatImageView) bindings[7],
               (AppCompatImageView) bindings[5],
               (AppCompatTextView) bindings[2],
               (AppCompatTextView) bindings[1]);
        ConstraintLayout controller = (ConstraintLayout) bindings[3];
        View fade = (View) bindings[4];
        ((CardView) bindings[0]).setTag(null);
        // Clears the plain tags the layout used for binding; the keyed dataBinding tag set on the
        // next line is stored apart and is not affected.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String value;
        String intention;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setHandler arriving during this pass sets
            // its bit again and causes another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplyData replyData = this.handler;
        // Mask 3 covers both bits: after setHandler j is 1, after invalidateAll j is 2, and either
        // way both texts are rewritten. A null handler writes null to both.
        if ((j & 3) != 0 && replyData != null) {
            value = replyData.getValue();
            intention = replyData.getIntention();
        } else {
            value = null;
            intention = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.firstText, value);
            TextViewBindingAdapter.setText(this.secondText, intention);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing, so a pending handler bit is replaced, but 2 still
            // passes the mask 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // valratra.ai.keyboard.assistant.chat.gpt.writing.grammar.check.android.databinding.ReplyReponseItemBinding
    public void setHandler(ReplyData Handler) {
        this.handler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so item data reaches this binding only through setHandler.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
