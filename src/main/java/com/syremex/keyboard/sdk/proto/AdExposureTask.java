/*
 * Runs a remote measurement call that marks the start or end of exposure for one ad unit, stamped
 * with the timestamp held by RemoteTask. The owner's service must be set by the time execute runs,
 * because checkNotNull guards it before each call.
 */
package com.syremex.keyboard.sdk.proto;

import android.os.RemoteException;
import com.syremex.keyboard.sdk.di.SdkHelpers;

public final class AdExposureTask extends RemoteTask
{
    public final int actionType;
    public final ClientHolder owner;
    public final String adUnitId;
    
    public AdExposureTask(final ClientHolder owner, final String adUnitId, final int actionType) {
        super(owner, true);
        this.actionType = actionType;
        this.owner = owner;
        this.adUnitId = adUnitId;
    }
    
    public final void execute() throws RemoteException {
        // Only 0 ends the exposure; any other actionType value begins it.
        switch (this.actionType) {
            default: {
                final MeasurementService service = this.owner.service;
                SdkHelpers.checkNotNull(service);
                service.beginAdUnitExposure(this.adUnitId, super.timestamp);
                return;
            }
            case 0: {
                final MeasurementService service = this.owner.service;
                SdkHelpers.checkNotNull(service);
                service.endAdUnitExposure(this.adUnitId, super.timestamp);
                return;
            }
        }
    }
}
