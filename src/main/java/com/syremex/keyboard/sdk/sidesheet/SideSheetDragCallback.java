/*
 * Drag callback for a side sheet. It keeps a captured view on the horizontal axis, moves an anchor
 * view's right margin along with the sheet, and chooses a settle state when the view is released.
 * Each method reads the shared SideSheetBehavior, taking widths from its DispatchHolder a_3, and
 * passes decisions back through s and t. tryCaptureView accepts a view only when it is the exact
 * view held in o_2 and h_2 is not 1.
 */
package com.syremex.keyboard.sdk.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.syremex.keyboard.sdk.callbacks.CommonHelpers;
import com.syremex.keyboard.sdk.network3.DispatchHolder;
import com.syremex.keyboard.sdk.math.MathUtils;
import com.syremex.keyboard.sdk.proto.ServiceLoaderUtil;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends ServiceLoaderUtil {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override // com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
    public final int clampViewPositionHorizontal(View view, int i) {
        // Limits the requested left edge, with the available width and m as the two bounds of
        // MathUtils.clamp.
        return MathUtils.clamp(i, this.behavior.a_3.getAvailableWidth(), this.behavior.m);
    }

    @Override // com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
    public final int clampViewPositionVertical(View view, int i) {
        // Returning the current top pins the vertical position, so the sheet can be dragged only
        // sideways.
        return view.getTop();
    }

    @Override // com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
    public final int getViewHorizontalDragRange(View view) {
        // The same m that bounds the horizontal clamp is reported as the drag range.
        return this.behavior.m;
    }

    @Override // com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
    public final void onStateChanged(int newState) {
        // Only state 1 is acted on, and only while the behavior's g flag is set; every other state
        // is ignored.
        if (newState == 1) {
            if (this.behavior.g) {
                this.behavior.s(1);
            }
        }
    }

    @Override // com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
    public final void onViewPositionChanged(View releasedChild, int left, int top) {
        View anchorView;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // p may be unset or already cleared; either way there is no anchor and the margin update
        // is skipped.
        Reference reference = sideSheetBehavior.p;
        if (reference != null) {
            anchorView = (View) reference.get();
        } else {
            anchorView = null;
        }
        if (anchorView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
            if (marginLayoutParams != null) {
                DispatchHolder dispatchHolder = sideSheetBehavior.a_3;
                int left2 = releasedChild.getLeft();
                releasedChild.getRight();
                // m is read through the holder's sheetBehavior rather than the local behavior
                // field.
                int i = ((SideSheetBehavior) dispatchHolder.sheetBehavior).m;
                // While left is at or inside m, the right margin becomes the gap; e.g. m 400 and
                // left 250 give 150. When left is past m the old margin is kept, but the layout
                // params are still reapplied.
                if (left2 <= i) {
                    marginLayoutParams.rightMargin = i - left2;
                }
                anchorView.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.t;
        if (!set.isEmpty()) {
            sideSheetBehavior.a_3.getSideSheetWidth();
            sideSheetBehavior.a_3.getAvailableWidth();
            Iterator it = set.iterator();
            if (it.hasNext()) {
                CommonHelpers.requireNullObject(it.next());
                throw null;
            }
        }
    }

    // Settles the sheet to state 3 or 5 depending on the fling velocity and the current position.
    @Override // com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
    public final void onViewReleased(View view, float f, float f2) {
        int targetState;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        DispatchHolder dispatchHolder = sideSheetBehavior.a_3;
        // Any negative horizontal velocity settles to 3 at once, whatever the position.
        if (!(f < 0.0f)) {
            float right = view.getRight();
            // Projects the right edge by k times f; e.g. right 300, k 0.1 and f 200 give 320,
            // which exceeds 0.5.
            float projected = Math.abs(((SideSheetBehavior) dispatchHolder.sheetBehavior).k * f + right);
            // Example of the test below: f 800 with f2 100 is a horizontal fling above 500, so 5.
            // With f 200, sheet width 400 and available width 100, the cutoff is 150 after integer
            // division, so left 180 gives 5 and left 120 gives 3.
            if (projected > 0.5f) {
                // Settles to 3 unless a horizontal-dominant fling has horizontal speed above 500, or
                // left lies past half of (sheet width minus available width).
                if (!(Math.abs(f) > Math.abs(f2) && f > 500)
                        && !(view.getLeft() > (dispatchHolder.getSideSheetWidth() - dispatchHolder.getAvailableWidth()) / 2)) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                int left = view.getLeft();
                // Ties go to 5; e.g. available width 100, sheet width 400 and left 250 are both
                // 150 away, so 5.
                if (Math.abs(left - dispatchHolder.getAvailableWidth()) < Math.abs(left - dispatchHolder.getSideSheetWidth())) {
                    targetState = 3;
                } else {
                    targetState = 5;
                }
            } else {
                // A nonzero, mainly horizontal fling with a small projection settles to 5.
                targetState = 5;
            }
        } else {
            targetState = 3;
        }
        // The chosen state goes to the behavior's t together with the released view and a fixed
        // true.
        sideSheetBehavior.t(view, targetState, true);
    }

    @Override // com.syremex.keyboard.sdk.proto.ServiceLoaderUtil
    public final boolean tryCaptureView(View view, int i) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int i2 = sideSheetBehavior.h_2;
        boolean z = false;
        // While h_2 is 1, every capture is refused.
        if (i2 == 1) {
            return false;
        }
        Reference reference = sideSheetBehavior.o_2;
        // The check is by identity, so only the exact view in o_2 passes; a null or cleared
        // reference refuses all views.
        if (reference != null && reference.get() == view) {
            z = true;
        }
        return z;
    }
}
