/*
 * Declares a package-private bare Result whose toString returns the recognizer's Result label.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

class SwitzerlandPassportRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Switzerland Passport Recognizer";
        }
    }
}
