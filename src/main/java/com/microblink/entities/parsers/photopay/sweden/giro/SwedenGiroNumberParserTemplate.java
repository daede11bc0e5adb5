/*
 * Declares a Result whose toString returns null, with no other members.
 */
package com.microblink.entities.parsers.photopay.sweden.giro;

class SwedenGiroNumberParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        };
    };
};
