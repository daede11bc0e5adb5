// Stands in for the scanning SDK's EmailParser: the native engine reads an e-mail address from the scanned text.
package com.microblink.entities.parsers.email;

import com.microblink.entities.parsers.EngineParser;

public final class EmailParser extends EngineParser {

    public EmailParser() {
        super(nativeConstruct("EmailParser"));
    }

    @Override
    public EmailParser clone() {
        return new EmailParser();
    }
}
