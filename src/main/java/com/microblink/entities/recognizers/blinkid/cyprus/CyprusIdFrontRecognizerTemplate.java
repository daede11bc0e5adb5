/*
 * Package-private holder whose nested Result returns only the front-side label string.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

@Deprecated
class CyprusIdFrontRecognizerTemplate {

    static class Result {

        @Override
        public String toString(){
            return "Cyprus Id Front Recognizer";
        }
    }

}
