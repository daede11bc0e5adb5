package com.microblink.entities.recognizers.blinkid;

/**
 * Specifies whether the person has crossed the age limit or not.
 */
public enum AgeLimitStatus {
    /* Age status is not available. */
    NotAvailable,
    /* Person is below the age limit. */
    BelowAgeLimit,
    /* Person is over the age limit. */
    OverAgeLimit,
}
