/*
 * Declares a nested Result class whose toString returns the same label as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

class BruneiTemporaryResidencePermitFrontRecognizerTemplate {

    static class Result {
        public String toString() {
            return "Brunei Temporary Residence Permit Front Recognizer";
        }
    }

}
