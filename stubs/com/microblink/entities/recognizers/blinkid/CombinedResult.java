// Stands in for the scanning SDK's CombinedResult: a two-sided document result.
package com.microblink.entities.recognizers.blinkid;

public interface CombinedResult {
    boolean isScanningFirstSideDone();
}
