// Stands in for the scanning SDK's MrzResult: the machine-readable zone read by the native engine.
package com.microblink.entities.recognizers.blinkid.mrtd;

public class MrzResult {

    public MrzResult(long nativeContext, Object owner) {
    }
}
