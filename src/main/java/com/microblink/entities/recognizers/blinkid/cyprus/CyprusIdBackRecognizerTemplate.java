/*
 * Package-private holder whose nested Result returns only the back-side label string.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

@Deprecated
class CyprusIdBackRecognizerTemplate {

    static class Result {

        @Override
        public String toString(){
            return "Cyprus Id Back Recognizer";
        }
    }
}
