/*
 * Lists six slip identifiers, covering HUB1 and HUB3 left, right and barcode variants.
 */
package com.microblink.recognizers.photopay.croatia;

public enum CroatianSlipId {
    HUB1_LEFT, HUB1_RIGHT, HUB3_LEFT, HUB3_RIGHT, HUB1_BARCODE, HUB3_BARCODE
}
