package com.microblink.entities.recognizers.blinkid.eudl;

/**
 * Represents a list of supported countries in EUDL recognizer.
 */
public enum EudlCountry {
    /**
     * United Kingdom
     */
    EUDL_COUNTRY_UK,
    /**
     * Germany
     */
    EUDL_COUNTRY_GERMANY,
    /**
     * Austria
     */
    EUDL_COUNTRY_AUSTRIA,
    /**
     * Auto
     */
    EUDL_COUNTRY_AUTO
}
