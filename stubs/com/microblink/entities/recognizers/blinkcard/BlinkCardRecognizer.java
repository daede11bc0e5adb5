// Stands in for the scanning SDK's BlinkCardRecognizer: reads payment cards through the native engine (its callers only test for it and cast to it).
package com.microblink.entities.recognizers.blinkcard;

import com.microblink.entities.recognizers.Recognizer;

public abstract class BlinkCardRecognizer extends Recognizer<Recognizer.Result> {

    private BlinkCardRecognizer(long nativeContext, Result result) {
        super(nativeContext, result);
    }
}
