/*
 * Callbacks a service host implements: handling an Intent, answering reschedule by start id, and
 * starting a job.
 */
package com.syremex.keyboard.sdk.analytics2;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks {
    public void handleIntent(Intent intent);

    public boolean shouldReschedule(int startId);

    public void onStartJob(JobParameters jobParams);
}
