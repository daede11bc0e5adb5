/*
 * Holds a bare nested Result whose toString gives the same fixed name as the recognizer's Result.
 */
package com.microblink.entities.recognizers.blinkid.germany;

@SuppressWarnings("unused")
class GermanyPassportRecognizerTemplate {
    static class Result {

        @Override
        public String toString() {
            return "Germany Passport Recognizer";
        }
    }

}
