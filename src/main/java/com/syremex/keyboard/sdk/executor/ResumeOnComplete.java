/*
 * Bridges a Play services Task to a coroutine: when the task completes, its failure, result or
 * cancellation is passed to the stored cancellable continuation.
 */
package com.syremex.keyboard.sdk.executor;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Result;
import kotlin.ResultKt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResumeOnComplete implements OnCompleteListener {
    public final CancellableContinuation continuation;

    public ResumeOnComplete(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onComplete(Task task) {
        // The exception is checked first, so a task with an exception resumes as a failure even if
        // it was also canceled; only a canceled task without an exception cancels, with a null
        // cause.
        Exception exception = task.getException();
        CancellableContinuation cancellableContinuation = this.continuation;
        if (exception != null) {
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(ResultKt.createFailure(exception));
        } else if (!task.isCanceled()) {
            Result.Companion companion2 = Result.Companion;
            cancellableContinuation.resumeWith(task.getResult());
        } else {
            cancellableContinuation.cancel(null);
        }
    }
}
