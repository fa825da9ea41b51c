/*
 * A component that always reports itself disabled and passes null to its parent constructor.
 */
package com.syremex.keyboard.sdk.analytics2;

public final class DisabledStub extends EngineComponent {
    
    @Override
    public final boolean isEnabled() {
        return false;
    }
    
    protected DisabledStub() {
        super(null);
    }
}
