// Stands in for the scanning SDK's ScanResultListener: told when a scan is done, or when scanning cannot go on.
package com.microblink.view.recognition;

import com.microblink.recognition.RecognitionSuccessType;

public interface ScanResultListener {

    void onScanningDone(RecognitionSuccessType recognitionSuccessType);

    void onUnrecoverableError(Throwable error);
}
