/*
 * Holds a nested Result whose toString returns the same front-side label used by the recognizer's
 * Result.
 */
package com.microblink.entities.recognizers.blinkid.unitedArabEmirates;

@Deprecated
class UnitedArabEmiratesIdFrontRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "United Arab Emirates ID front side";
        }
    }

}
