/*
 * Supplies the fixed label that the QR code recognizer's result returns from its toString method.
 */
package com.microblink.entities.recognizers.photopay.slovenia;

class SloveniaQrCodePaymentRecognizerTemplate {

    static class Result {
        @Override
        public String toString() {
            return "Slovenia Qr Code Payment Recognizer";
        }
    }
}
