/*
 * Holds a package-private Result whose toString returns the same label as
 * SerbiaPdf417PaymentRecognizer.Result.
 */
package com.microblink.entities.recognizers.photopay.serbia.pdf417;

class SerbiaPdf417PaymentRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Serbia pdf417 payment recognizer";
        }
    }
}
