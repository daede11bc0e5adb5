// Stands in for the scanning SDK's RawParser: the native engine reads the raw text from the scanned text.
package com.microblink.entities.parsers.raw;

import com.microblink.entities.parsers.EngineParser;

public final class RawParser extends EngineParser {

    public RawParser() {
        super(nativeConstruct("RawParser"));
    }

    @Override
    public RawParser clone() {
        return new RawParser();
    }
}
