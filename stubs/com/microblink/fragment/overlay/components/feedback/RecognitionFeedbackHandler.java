// Stands in for the scanning SDK's RecognitionFeedbackHandler: shows the user what the engine is recognising.
package com.microblink.fragment.overlay.components.feedback;

public interface RecognitionFeedbackHandler {
    RecognitionFeedbackHandler EMPTY = new RecognitionFeedbackHandler() {
    };
}
