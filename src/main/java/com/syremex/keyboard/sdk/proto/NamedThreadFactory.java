/*
 * ThreadFactory with two modes chosen by the constructor. Mode 0 names threads made by the default
 * factory, and mode 1 wraps each Runnable before handing it to a given factory.
 */
package com.syremex.keyboard.sdk.proto;

import com.syremex.keyboard.sdk.concurrent.RunnableWrapper;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
    public final int mode;
    public final Object delegate;
    
    /**
     * The int argument is never read; this form always uses mode 0.
     */
    public NamedThreadFactory(final int kind) {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
    }
    
    public NamedThreadFactory(final ThreadFactory delegate) {
        this.mode = 1;
        this.delegate = delegate;
    }
    
    public final Thread newThread(final Runnable runnable) {
        switch (this.mode) {
            default: {
                // The runnable is wrapped in a RunnableWrapper with 2 before it reaches the
                // delegate.
                return ((ThreadFactory)this.delegate).newThread(new RunnableWrapper(runnable, 2));
            }
            case 0: {
                final Thread thread = ((ThreadFactory)this.delegate).newThread(runnable);
                thread.setName("ScionFrontendApi");
                return thread;
            }
        }
    }
}
