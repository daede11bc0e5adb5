package com.microblink.entities.recognizers.blinkid;

/**
 * Specifies whether fields obtained on Front and Back side of the document are matching
 */
public enum DataMatchResult {
    /**
     * Given check has not been performed.
     */
    NotPerformed,

    /**
     * Given check has been performed and failed which means fields do not match.
     */
    Failed,
    
    /**
     * Given check has been performed and succeeded which means fields match.
     */
    Success
}
