package com.microblink.entities.parsers.photopay.serbia.account;

/**
 * Stub class without behaviour of its own.
 */
class SerbiaAccountParserTemplate {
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
