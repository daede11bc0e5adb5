// Stands in for the scanning SDK's CombinedRecognizer: a recognizer that reads both sides of a document.
package com.microblink.entities.recognizers.blinkid;

public interface CombinedRecognizer {
    CombinedResult getCombinedResult();
}
