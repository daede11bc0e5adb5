// Stands in for the scanning SDK's RegexParser: the native engine reads the text matching a pattern.
package com.microblink.entities.parsers.regex;

import com.microblink.entities.parsers.EngineParser;

public final class RegexParser extends EngineParser {

    private final String regex;
    private boolean useSieve;

    /** An invalid pattern is refused with IllegalArgumentException, as the engine would refuse it. */
    public RegexParser(String regex) {
        super(nativeConstruct("RegexParser"));
        java.util.regex.Pattern.compile(regex);
        this.regex = regex;
    }

    public void setUseSieve(boolean useSieve) {
        this.useSieve = useSieve;
    }

    @Override
    public RegexParser clone() {
        RegexParser copy = new RegexParser(regex);
        copy.setUseSieve(useSieve);
        return copy;
    }
}
