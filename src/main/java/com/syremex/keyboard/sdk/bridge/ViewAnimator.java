package com.syremex.keyboard.sdk.bridge;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/**
 * Keeps one animator per view id. Starting a new animation on a view cancels the one still running
 * on it. Views without an id share View.NO_ID and so cancel each other.
 */
public final class ViewAnimator {
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final LinkedHashMap runningAnimators = new LinkedHashMap();
    public static final int DEFAULT_DELAY = 0;
    /**
     * 300 ms. Converting milliseconds to milliseconds leaves the value unchanged.
     */
    public static final long DURATION_MS = TimeUnit.MILLISECONDS.toMillis(300);

    public final void animateView(View view, long duration, Function1<? super AnimatorSet, kotlin.Unit> function) {
        LinkedHashMap animators = this.runningAnimators;
        // Cancel any animation still running on this view
        Animator animator = (Animator) animators.get(Integer.valueOf(view.getId()));
        if (animator != null) {
            animator.cancel();
        }
        Integer viewId = Integer.valueOf(view.getId());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(this.interpolator);
        // The caller adds the child animations here, after the duration and interpolator have been
        // set on the set.
        function.invoke(animatorSet);
        // When the set ends or is cancelled, its entry is dropped.
        animatorSet.addListener(new AnimatorEndListener(() -> {
            animators.remove(viewId);
            return Unit.INSTANCE;
        }));
        animatorSet.start();
        // Stored under the same id, so it replaces the entry for the cancelled animator.
        animators.put(viewId, animatorSet);
    }

    /**
     * Brings a view back to its resting place and full opacity.
     */
    public final Animator restore(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 1f));
        return set;
    }

    /**
     * Moves a guideline back to its distance from the top of its parent.
     */
    public final Animator restoreGuide(Guideline guide, float position) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guide.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(params.guideBegin, (int) position);
        animator.addUpdateListener(update -> guide.setGuidelineBegin((Integer) update.getAnimatedValue()));
        return animator;
    }

    /**
     * Moves a view down by the given height, uncovering what lies behind it.
     */
    public final Animator setViewHeight(View view, float height) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), height);
    }
}
