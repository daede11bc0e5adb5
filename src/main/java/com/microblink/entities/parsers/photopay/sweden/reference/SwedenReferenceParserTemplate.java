/*
 * Declares a Result whose toString returns null and nothing else.
 */
package com.microblink.entities.parsers.photopay.sweden.reference;

class SwedenReferenceParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        };
    };
};
