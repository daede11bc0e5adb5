/*
 * Holds a Result type whose toString always returns a fixed passport recognizer name.
 */
package com.microblink.entities.recognizers.blinkid.passport;

@Deprecated
class PassportRecognizerTemplate {

    /**
     * Result of passport recognizer
     **/
    static class Result {

        @Override
        public String toString() {
            return "Passport Recognizer";
        }
    }

}
