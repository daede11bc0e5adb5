/*
 * Declares a package-private class whose nested Result only overrides toString with a fixed label.
 */
package com.microblink.entities.recognizers.photopay.croatia;

class CroatiaPdf417PaymentRecognizerTemplate {

    class Result {
        @Override
        public String toString() {
            return "Croatia Pdf417Payment Recognizer";
        }
    }
}
