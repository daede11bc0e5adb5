/*
 * Declares a Result whose toString returns null, with no other members.
 */
package com.microblink.entities.parsers.photopay.sweden.slipcode;

class SwedenSlipCodeParserTemplate {
    class Result {
        @Override
        public String toString() {
            return null;
        };
    };
};
