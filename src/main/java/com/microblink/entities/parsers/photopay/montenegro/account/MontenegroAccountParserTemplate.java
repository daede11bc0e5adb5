package com.microblink.entities.parsers.photopay.montenegro.account;

/**
 * Stub class without behaviour of its own.
 */
class MontenegroAccountParserTemplate {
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
