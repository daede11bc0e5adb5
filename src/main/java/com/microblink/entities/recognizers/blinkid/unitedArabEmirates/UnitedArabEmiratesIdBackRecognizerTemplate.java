/*
 * Holds a nested Result whose toString returns the same back-side label used by the recognizer's
 * Result.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

@Deprecated
class UnitedArabEmiratesIdBackRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "United Arab Emirates ID back side";
        }
    }
}
