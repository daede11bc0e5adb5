package com.microblink.entities.recognizers.blinkid;

/**
 * Specifies whether fields obtained on Front and Back side of the document are matching
 */
public interface CombinedDataMatchResult {

    /**
     * Matches this interface's own fully qualified name, so it must be updated if the interface is
     * renamed or moved.
     */
    String CLASS_NAME = "com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult";

    /**
     * Gets the status of document Front and Back side data match
     * @return the documentDataMatch status object
     */
    DataMatchResult getDocumentDataMatch();
}
