/*
 * Lists two slip id types; the declared order sets each ordinal.
 */
package com.microblink.entities.recognizers.photopay.croatia;

public enum CroatiaBarcodeSlipIdType {
    HUB1_BARCODE,
    HUB3_BARCODE
}
