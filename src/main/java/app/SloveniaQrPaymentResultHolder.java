/*
 * Result holder specialised to the result type of the Slovenian QR payment recognizer.
 */
package app;

import o.ResultHolder;

import com.microblink.entities.recognizers.photopay.slovenia.SloveniaQrCodePaymentRecognizer;

public final class SloveniaQrPaymentResultHolder extends ResultHolder<SloveniaQrCodePaymentRecognizer.Result> {
}
