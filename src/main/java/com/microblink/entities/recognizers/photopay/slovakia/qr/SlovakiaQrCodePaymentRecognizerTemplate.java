/*
 * Holds a Result with the same payment-list logic as the recognizer's Result. It fetches an array
 * of native entry contexts, always querying with a context argument of 0. It then wraps each
 * context in a SlovakiaQrPaymentInformation whose owner is this Result.
 */
package com.microblink.entities.recognizers.photopay.slovakia.qr;

import java.util.ArrayList;
import java.util.List;

class SlovakiaQrCodePaymentRecognizerTemplate {

    static class Result {

        public List<SlovakiaQrPaymentInformation> getPaymentInformationList() {
            long[] paymentInformationContexts = paymentInformationListNativeGet(0);
            List<SlovakiaQrPaymentInformation> paymentInformationList = new ArrayList<>(paymentInformationContexts.length);
            for (long paymentInformationContext : paymentInformationContexts) {
                paymentInformationList.add(new SlovakiaQrPaymentInformation(paymentInformationContext, this));
            }

            return paymentInformationList;
        }

        private static native long[] paymentInformationListNativeGet(long nativeContext);

        @Override
        public String toString() {
            return "Slovakia QrCodePayment Recognizer";
        }
    }

}
