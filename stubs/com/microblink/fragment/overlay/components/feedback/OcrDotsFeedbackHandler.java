// Stands in for the scanning SDK's OcrDotsFeedbackHandler: shows recognised characters as animated dots.
package com.microblink.fragment.overlay.components.feedback;

public class OcrDotsFeedbackHandler implements RecognitionFeedbackHandler {
}
