package com.microblink.entities.recognizers.photopay.netherlands.slip;

/**
 * Netherlands Slip recognizer
 */
class NetherlandsSlipRecognizerTemplate {
}
