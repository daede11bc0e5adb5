/*
 * Package-private holder whose inner Result type always gives a null string.
 */
package com.microblink.entities.parsers.photopay.hungary.account;

/*************************************************************
 * INTERNAL
 *************************************************************/
class HungaryAccountParserTemplate {
    /**
     * Non-static, so each instance needs an enclosing holder.
     */
    class Result {
        public String toString() {
            return null;
        }
    }
}
