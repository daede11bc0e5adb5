// Stands in for the scanning SDK's AmountParser: the native engine reads an amount from the scanned text.
package com.microblink.entities.parsers.amount;

import com.microblink.entities.parsers.EngineParser;

public final class AmountParser extends EngineParser {

    public AmountParser() {
        super(nativeConstruct("AmountParser"));
    }

    @Override
    public AmountParser clone() {
        return new AmountParser();
    }
}
