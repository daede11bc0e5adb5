/*
 * Nests a Result type whose only behavior is returning a fixed recognizer name from toString.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

class BruneiTemporaryResidencePermitBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString() {
            return "Brunei Temporary Residence Permit Back Recognizer";
        }
    }
}
