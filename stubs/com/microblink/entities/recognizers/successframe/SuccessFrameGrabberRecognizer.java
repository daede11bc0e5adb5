// Stands in for the scanning SDK's SuccessFrameGrabberRecognizer: wraps another recognizer and keeps the camera frame on which it succeeded (its callers only test for it and ask for the wrapped recognizer).
package com.microblink.entities.recognizers.successframe;

import com.microblink.entities.recognizers.Recognizer;

public abstract class SuccessFrameGrabberRecognizer extends Recognizer<Recognizer.Result> {

    private SuccessFrameGrabberRecognizer(long nativeContext, Result result) {
        super(nativeContext, result);
    }

    public abstract Recognizer getSlaveRecognizer();
}
