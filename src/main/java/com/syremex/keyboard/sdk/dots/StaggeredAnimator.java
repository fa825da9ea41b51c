/*
 * Starts the per-dot animation of a DotLayout while it is loading: each run schedules one
 * IndexedViewRunnable per dot after its own random delay, so the dots begin out of step. Each
 * runnable receives the dot, its position and the shared action, a DelayedPostAction whose invoke
 * posts a DelayedLoadRunnable on the layout.
 */
package com.syremex.keyboard.sdk.dots;

import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import com.syremex.keyboard.sdk.runnables.IndexedViewRunnable;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class StaggeredAnimator implements Runnable {
    public final Function0 action;
    public final DotLayout view;
    public final Random.Default animationHelper;

    public StaggeredAnimator(DotLayout dotLayout, Random.Default companion, DelayedPostAction delayedPostAction) {
        this.view = dotLayout;
        this.animationHelper = companion;
        this.action = delayedPostAction;
    }

    @Override
    public final void run() {
        // Checked once per run; if loading has stopped, nothing is scheduled, and runnables
        // already posted are left as they are.
        if (!this.view.isLoading()) {
            return;
        }
        // Each call schedules a fresh round for every dot, so calling run twice while loading
        // posts two runnables per dot.
        Iterator it = this.view.getDots().iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow; throwIndexOverflow throws, so the
            // throw null after it is never reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Every child returned by getDots must be a DotView, or this cast throws
            // ClassCastException.
            DotView dotView = (DotView) ((View) it.next());
            // each dot starts after a random delay below 500 ms
            dotView.postDelayed(new IndexedViewRunnable(dotView, index, this.action, 4), Random.Default.nextInt(500));
            index = nextIndex;
        }
    }
}
