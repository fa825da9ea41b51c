/*
 * Keeps a lock-free task queue that one consumer thread empties in drain, parking while it waits;
 * execute enqueues and wakes that thread through the volatile runner field. shutdown swaps runner
 * for a sentinel and runs what remains on the caller's thread, after which execute withdraws new
 * tasks instead of waking anyone.
 */
package com.syremex.keyboard.sdk.grpc;

import com.syremex.keyboard.sdk.grpc.e;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializingExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {
    public static final Logger log = Logger.getLogger(SerializingExecutor.class.getName());
    // Stored in runner once the executor has been shut down
    public static final Object SHUTDOWN_SENTINEL = new Object();
    /**
     * Holds the parked drain thread, null when none waits, or SHUTDOWN_SENTINEL after shutdown.
     */
    public volatile Object runner;

    @Override
    public final void execute(Runnable runnable) {
        add(runnable);
        Object current = runner;
        Object sentinel = SHUTDOWN_SENTINEL;
        if (current != sentinel) {
            // Unpark on null does nothing, leaving the task queued for a later poll.
            LockSupport.unpark((Thread) current);
        } else if (remove(runnable) && e.b) {
            throw new RejectedExecutionException();
        }
    }

    public final void drain() {
        Runnable runnable;
        if (!Thread.interrupted()) {
            Runnable task = (Runnable) poll();
            if (task == null) {
                // Set before polling again, so a task added after the first poll is either seen by
                // that poll or unparks the thread first.
                this.runner = Thread.currentThread();
                try {
                    while (true) {
                        runnable = (Runnable) poll();
                        if (runnable != null) {
                            break;
                        }
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw sneakyThrow(new InterruptedException());
                        }
                    }
                } finally {
                    this.runner = null;
                }
                task = runnable;
            }
            do {
                try {
                    task.run();
                } catch (Throwable throwable) {
                    log.log(Level.WARNING, "Runnable threw exception", throwable);
                }
                task = (Runnable) poll();
            } while (task != null);
            return;
        }
        throw sneakyThrow(new InterruptedException());
    }

    public final void shutdown() {
        this.runner = SHUTDOWN_SENTINEL;
        while (true) {
            Runnable runnable = (Runnable) poll();
            if (runnable != null) {
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    log.log(Level.WARNING, "Runnable threw exception", throwable);
                }
            } else {
                return;
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...); it never
        // returns.
        throw (T) thrown;
    }
}
