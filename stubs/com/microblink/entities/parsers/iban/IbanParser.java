// Stands in for the scanning SDK's IbanParser: the native engine reads an IBAN from the scanned text.
package com.microblink.entities.parsers.iban;

import com.microblink.entities.parsers.EngineParser;

public final class IbanParser extends EngineParser {

    public IbanParser() {
        super(nativeConstruct("IbanParser"));
    }

    @Override
    public IbanParser clone() {
        return new IbanParser();
    }
}
