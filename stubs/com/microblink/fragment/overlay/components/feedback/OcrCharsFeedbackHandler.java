// Stands in for the scanning SDK's OcrCharsFeedbackHandler: shows recognised characters as they are read.
package com.microblink.fragment.overlay.components.feedback;

public class OcrCharsFeedbackHandler implements RecognitionFeedbackHandler {
}
