package com.microblink.entities.recognizers.photopay.kosovo.slip;

/**
 * Kosovo Slip recognizer
 */
class KosovoSlipRecognizerTemplate {
}
