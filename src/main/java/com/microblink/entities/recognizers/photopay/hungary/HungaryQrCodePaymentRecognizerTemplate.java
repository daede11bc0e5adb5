/*
 * Declares a package-private class whose nested Result only supplies a fixed label.
 */
package com.microblink.entities.recognizers.photopay.hungary;

class HungaryQrCodePaymentRecognizerTemplate {


    static class Result {
        @Override
        public String toString() {
            return "Hungary Qr Code Payment Recognizer";
        }
    }
}
