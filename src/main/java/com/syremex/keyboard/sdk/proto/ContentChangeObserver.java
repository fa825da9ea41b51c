/*
 * Content observer with two modes set by the constructor: the no-argument one gives mode 1, which
 * counts changes in FlagCache.changeCount; the int one gives mode 0, which sets the
 * ContentCache.changed flag.
 */
package com.syremex.keyboard.sdk.proto;

import android.database.ContentObserver;

public final class ContentChangeObserver extends ContentObserver {
    public final int mode;

    public ContentChangeObserver() {
        super(null);
        this.mode = 1;
    }

    public ContentChangeObserver(int i) {
        super(null);
        // The int argument is not read; any value selects mode 0.
        this.mode = 0;
    }

    @Override
    public final void onChange(boolean z8) {
        switch (mode) {
            case 0: {
                ContentCache.changed.set(true);
                break;
            }
            default: {
                FlagCache.changeCount.incrementAndGet();
            }
        }
    }
}
