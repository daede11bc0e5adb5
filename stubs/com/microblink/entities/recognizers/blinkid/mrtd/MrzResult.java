// Stands in for the scanning SDK's MrzResult: the machine-readable zone read by the native engine.
package com.microblink.entities.recognizers.blinkid.mrtd;

public class MrzResult {

    private final long nativeContext;
    private final Object owner;

    public MrzResult(long nativeContext, Object owner) {
        this.nativeContext = nativeContext;
        this.owner = owner;
    }
}
