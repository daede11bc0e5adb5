// Stands in for the scanning SDK's TemplatingClass: a document class with its classification and other processor groups.
package com.microblink.entities.recognizers.templating;

public class TemplatingClass {

    private ProcessorGroup[] classificationProcessorGroups;
    private ProcessorGroup[] nonClassificationProcessorGroups;

    public ProcessorGroup[] getClassificationProcessorGroups() {
        return classificationProcessorGroups;
    }

    public ProcessorGroup[] getNonClassificationProcessorGroups() {
        return nonClassificationProcessorGroups;
    }
}
