// Stands in for the scanning SDK's RecognitionSuccessType: how far a finished scan got.
package com.microblink.recognition;

public enum RecognitionSuccessType {
    UNSUCCESSFUL,
    SUCCESSFUL
}
