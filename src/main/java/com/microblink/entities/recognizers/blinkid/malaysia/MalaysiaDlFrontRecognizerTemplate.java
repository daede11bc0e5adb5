/*
 * Holds a nested Result whose toString gives the same fixed recognizer label.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

@Deprecated
class MalaysiaDlFrontRecognizerTemplate {


    static class Result {

        @Override
        public String toString() {
            return "Malaysia Dl Front Recognizer";
        }
    }
}
