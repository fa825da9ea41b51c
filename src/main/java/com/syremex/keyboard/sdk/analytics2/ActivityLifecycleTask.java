/*
 * Handles an activity pause or resume for an ActivityTracker on its worker thread: action 0
 * selects the pause path, and any other value selects the resume path. On pause it builds an
 * ActivityPausedTask and keeps it in the tracker's pauseStorage.primary. It posts that task on the
 * tracker's handler with a 2000 ms delay, and stops the engagement timer when engagement tracking
 * is on. On resume it removes that pending task from the handler, clears the backgrounded state in
 * the store and on the tracker, and may restart the engagement window and check for a session
 * start. The two paths share pauseStorage: pause fills it and resume cancels what pause queued.
 */
package com.syremex.keyboard.sdk.analytics2;

import com.syremex.keyboard.sdk.activation2.ActivationStorage;
import com.syremex.keyboard.sdk.components.ComponentBase;
import com.syremex.keyboard.sdk.network3.DispatchHolder;
import com.syremex.keyboard.sdk.engagement.EngagementTracker;
import com.syremex.keyboard.sdk.immutable.WallClock;

public final class ActivityLifecycleTask implements Runnable {
    /**
     * 0 means pause; every other value, not only 1, runs the resume branch.
     */
    public final int action;
    public final ActivityTracker tracker;
    /**
     * Time of the lifecycle event as given by the caller; it is logged and, on resume, becomes the
     * engagement start time.
     */
    public final long timeMillis;


    public ActivityLifecycleTask(ActivityTracker tracker, long time, int mode) {
        super();
        this.action = mode;
        this.tracker = tracker;
        this.timeMillis = time;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0: {
                long pausedAt = this.timeMillis;
                ActivityTracker pausedTracker = this.tracker;
                pausedTracker.checkOnWorkerThread();
                pausedTracker.checkInitialized();
                pausedTracker.getLog().verbose.log(Long.valueOf(pausedAt), "Activity paused, time");
                ActivationStorage storage = pausedTracker.pauseStorage;
                ((WallClock) ((ActivityTracker) storage.secondary).getClock()).getClass();
                long now = System.currentTimeMillis();
                // The constructor takes (owner, startTime, pausedTime), so the current time
                // becomes startTime and the event time becomes pausedTime.
                ActivityPausedTask pausedTask = new ActivityPausedTask(storage, now, pausedAt);
                // Keeping the task in storage lets a resume within the 2000 ms delay remove it
                // from the handler before it fires.
                storage.primary = pausedTask;
                ((ActivityTracker) storage.secondary).handler.postDelayed(((Runnable) pausedTask), 2000L);
                if (pausedTracker.getConfig().isEngagementTrackingOn()) {
                    ((DelayedRunnable) pausedTracker.engagement.timer).cancel();
                }

                return;
            }
            default: {
                long resumedAt = this.timeMillis;
                ActivityTracker resumedTracker = this.tracker;
                resumedTracker.checkOnWorkerThread();
                resumedTracker.checkInitialized();
                resumedTracker.getLog().verbose.log(Long.valueOf(resumedAt), "Activity resumed, time");
                // With the flag on, the in-memory backgrounded field is consulted; with it off,
                // the persisted backgroundedSetting is. For example, with engagement tracking off,
                // the flag off and the stored setting true, the engagement window restarts.
                boolean restartEngagement = resumedTracker.getConfig().isFlagEnabled(null, FlagRegistry.activityResumeFlag)
                        ? resumedTracker.getConfig().isEngagementTrackingOn() || resumedTracker.backgrounded
                        : resumedTracker.getConfig().isEngagementTrackingOn() || resumedTracker.getStore().backgroundedSetting.get();
                if (restartEngagement) {
                    EngagementTracker engagement = resumedTracker.engagement;
                    ((ActivityTracker) engagement.tracker).checkOnWorkerThread();
                    ((DelayedRunnable) engagement.timer).cancel();
                    // Start and last time both equal the resume time, so the new engagement window
                    // begins empty.
                    engagement.startTime = resumedAt;
                    engagement.lastTime = resumedAt;
                }

                ActivationStorage storage = resumedTracker.pauseStorage;
                ((ActivityTracker) storage.secondary).checkOnWorkerThread();
                ActivityPausedTask pendingPause = ((ActivityPausedTask) storage.primary);
                // Primary is null if no pause was recorded; it is not cleared here after removal.
                if (pendingPause != null) {
                    ((ActivityTracker) storage.secondary).handler.removeCallbacks(((Runnable) pendingPause));
                }

                ((ActivityTracker) storage.secondary).getStore().backgroundedSetting.set(false);
                // The persisted setting was cleared just above, and the in-memory field is cleared
                // here, so both backgrounded sources agree on the next resume.
                ActivityTracker storageTracker = ((ActivityTracker) storage.secondary);
                storageTracker.checkOnWorkerThread();
                storageTracker.backgrounded = false;
                DispatchHolder dispatch = resumedTracker.sessionDispatch;
                ((ActivityTracker) dispatch.target).checkOnWorkerThread();
                ComponentBase component = (ActivityTracker) dispatch.target;
                // The session check runs only when the host context is enabled, and it uses the
                // current wall time rather than the event time.
                if (((MeasurementContext) component.host).isEnabled()) {
                    ((WallClock) component.getClock()).getClass();
                    dispatch.checkSessionStart(System.currentTimeMillis(), false);
                }

                return;
            }
        }
    }
}
