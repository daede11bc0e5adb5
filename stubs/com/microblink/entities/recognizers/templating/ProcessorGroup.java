// Stands in for the scanning SDK's ProcessorGroup: processors run together over one region of a templated document.
package com.microblink.entities.recognizers.templating;

import com.microblink.entities.processors.Processor;

public class ProcessorGroup {

    private final Processor[] processors;

    public ProcessorGroup(Processor... processors) {
        this.processors = processors;
    }

    public Processor[] getProcessors() {
        return processors;
    }
}
