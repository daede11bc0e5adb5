package com.microblink.entities.parsers.photopay.montenegro.reference;

/**
 * Stub class without behaviour of its own.
 */
class MontenegroReferenceParserTemplate {
    /**
     * Has no state and always gives null from toString.
     */
    class Result {
        @Override
        public String toString() {
            return null;
        }
    }
}
