/*
 * Holds a nested Result whose toString returns a fixed recognizer display label.
 */
package com.microblink.entities.recognizers.photopay.switzerland;

class SwitzerlandQrCodePaymentRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "Switzerland Qr Code Payment Recognizer";
        }
    }
}
