/*
 * A callback whose work depends on its id. With id 0 it treats the observer as a ResultHolder. If
 * the load record has a media period id, it looks up a string under the holder's cache lock and
 * stores a new result object in one of three holder slots, chosen by the metadata's b value. With
 * any other id it only checks that the argument is not null.
 */
package com.syremex.keyboard.sdk.resource;

import com.syremex.keyboard.sdk.kc.o2;
import com.syremex.keyboard.sdk.kc.q0;
import com.syremex.keyboard.sdk.md.u;
import com.syremex.keyboard.sdk.md.z;

public final class ResultWriter implements com.syremex.keyboard.sdk.ke.i {
    public final int $id;
    public final LoadRecord f$0;
    public final u f$1;

    public ResultWriter(LoadRecord loadRecord, u eventMetadata, int i) {
        this.$id = i;
        this.f$0 = loadRecord;
        this.f$1 = eventMetadata;
    }

    @Override // com.syremex.keyboard.sdk.ke.i
    public final void invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // The cast throws ClassCastException if the observer is not a ResultHolder, and
                // the getClass call throws NullPointerException if it is null.
                ResultHolder resultHolder = (ResultHolder) ((Observer) obj);
                resultHolder.getClass();
                LoadRecord loadRecord = this.f$0;
                // A record without a media period id is skipped, leaving the holder unchanged.
                if (loadRecord.mediaPeriodId != null) {
                    u eventMetadata = this.f$1;
                    q0 q0Var = eventMetadata.c;
                    q0Var.getClass();
                    ResultCache resultCache = resultHolder.b;
                    z eventPayload = loadRecord.mediaPeriodId;
                    eventPayload.getClass();
                    o2 o2Var = loadRecord.format;
                    String str = null;
                    // The cache is locked while it is queried, so callers sharing the same cache
                    // run this lookup one at a time.
                    synchronized (resultCache) {
                        str = resultCache.a(o2Var.h(eventPayload.a, resultCache.b).f, eventPayload).a;
                    }
                    com.syremex.keyboard.sdk.u0.i iVar = new com.syremex.keyboard.sdk.u0.i(q0Var, eventMetadata.d, str, 3);
                    int i = eventMetadata.b;
                    // Values 0 and 2 both go to slot o, 1 goes to p and 3 goes to q. For example,
                    // b = 2 stores into o, while any other value throws the new object away.
                    if (i == 0 || i == 2) {
                        resultHolder.o = iVar;
                        return;
                    } else if (i == 1) {
                        resultHolder.p = iVar;
                        return;
                    } else if (i != 3) {
                        return;
                    } else {
                        resultHolder.q = iVar;
                        return;
                    }
                }
                return;
            // Any id other than 0 comes here, and the argument is only checked for null.
            default:
                Observer observer = (Observer) obj;
                observer.getClass();
                return;
        }
    }
}
