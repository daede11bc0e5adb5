/*
 * Package-private holder whose nested Result only returns a fixed display name from toString.
 */
package com.microblink.entities.recognizers.photopay.unitedkingdom;

class UnitedKingdomQrCodePaymentRecognizerTemplate {
    static class Result {
        @Override
        public String toString() {
            return "United Kingdom Qr Code Payment Recognizer";
        }
    }
}
