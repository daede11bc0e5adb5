/*
 * Package-private holder whose inner Result type always reports a null string form.
 */
package com.microblink.entities.parsers.photopay.germany.reference;

/*************************************************************
 * INTERNAL
 *************************************************************/
class GermanyReferenceParserTemplate {
    /**
     * Non-static, so each instance needs an enclosing holder.
     */
    class Result {
        public String toString() {
            return null;
        }
    }
}
