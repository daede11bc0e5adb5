/*
 * The nested Result only overrides toString, returning a fixed passport recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.austria;

class AustriaPassportRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Austria Passport Recognizer";
        }
    }
}
