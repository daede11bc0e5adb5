/*
 * Holds a nested Result whose toString returns the recognizer's label.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

class BruneiResidencePermitBackRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Brunei Residence Permit Back Recognizer";
        }
    }
}
