/*
 * Runs one deferred call that hands an int argument to a target object, and the type code decides
 * how. The target can be a RecyclerView, a PositionListener, a ListPanel's RecyclerView, a
 * StreamCall's stream, a StreamObserver's controller or a StreamConsumer's source. All three
 * values are kept in final fields, and run() casts the target to match the type, so the two must
 * agree.
 */
package com.syremex.keyboard.sdk.callbacks3;

import androidx.recyclerview.widget.RecyclerView;

import com.syremex.keyboard.sdk.call.StreamCall;
import com.syremex.keyboard.sdk.panel.ListPanel;
import com.syremex.keyboard.sdk.stream.MessageStream;
import com.syremex.keyboard.sdk.stream.StreamConsumer;
import com.syremex.keyboard.sdk.stream.StreamObserver;
import com.syremex.keyboard.sdk.widget.PositionListener;

public final class DispatchRunnable implements Runnable {
    // Selects which kind of target the argument is delivered to.
    public final int type;
    public final Object target;
    public final int argument;

    /**
     * Takes the argument first and the type second; swapping them would select the wrong case.
     */
    public DispatchRunnable(int i, int i2, Object obj) {
        this.type = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        int i2 = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((RecyclerView) obj).d0(i2);
                return;
            case 1:
                ((PositionListener) obj).onPosition(i2);
                return;
            case 2:
                ((ListPanel) obj).recyclerView.d0(i2);
                return;
            case 3:
                StreamCall call = (StreamCall) obj;
                // A closed stream is skipped silently; if request throws, the observer is told of
                // the error first and the stream is closed after.
                if (!((MessageStream) call.stream).isClosed()) {
                    try {
                        ((MessageStream) ((StreamCall) obj).stream).request(i2);
                        return;
                    } catch (Throwable th) {
                        ((StreamObserver) call.observer).onError(th);
                        ((MessageStream) call.stream).close();
                        return;
                    }
                }
                return;
            case 4:
                StreamObserver observer = (StreamObserver) obj;
                observer.controller.request(i2);
                return;
            // Any type other than 0 to 4, negatives included, ends up here.
            default:
                ((StreamConsumer) obj).source.request(i2);
                return;
        }
    }

    public DispatchRunnable(int i, RecyclerView recyclerView) {
        this.type = 0;
        this.argument = i;
        this.target = recyclerView;
    }
}
