package com.microblink.entities.recognizers.photopay.croatia;

public class CroatiaBarcodePaymentResult {

    /** Fully qualified name of this class. */
    public static final String CLASS_NAME = "com.microblink.entities.recognizers.photopay.croatia.CroatiaBarcodePaymentResult";
}
