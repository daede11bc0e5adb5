/*
 * Enumerates the payment kinds that a Slovak QR payment entry can allow.
 */
package com.microblink.entities.recognizers.photopay.slovakia.qr;

public enum PaymentOption {
    PAYMENT_ORDER, STANDING_ORDER, DIRECT_DEBIT
}
