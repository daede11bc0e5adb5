/*
 * Package-private holder whose inner Result type always reports a null string form.
 */
package com.microblink.entities.parsers.photopay.czechia.varsymbol;

/*************************************************************
 * INTERNAL
 *************************************************************/
class CzechiaVariabilniSymbolParserTemplate {
    /**
     * Non-static, so each instance needs an enclosing holder.
     */
    class Result {
        public String toString() {
            return null;
        }
    }
}
