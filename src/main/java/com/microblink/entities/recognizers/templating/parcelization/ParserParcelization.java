package com.microblink.entities.recognizers.templating.parcelization;

import android.os.Parcel;

import com.microblink.entities.parsers.Parser;
import com.microblink.entities.processors.Processor;
import com.microblink.entities.processors.parserGroup.ParserGroupProcessor;
import com.microblink.entities.recognizers.templating.ProcessorGroup;
import com.microblink.entities.recognizers.templating.TemplatingClass;

public final class ParserParcelization extends ProcessorParcelization {
    /**
     * -1 marks a position that has not been located yet; valid positions are set by the
     * constructor or read from a parcel.
     */
    private int parserIndex = -1;

    private <T extends Parser> T getParserFromProcessorGroups(ProcessorGroup[] groups) {
        if (groups == null) {
            throw new IllegalArgumentException("This ParserParcelization is not compatible with given TemplatingClass");
        }
        // Uses the group and processor indices from the superclass. Out-of-range indices raise
        // ArrayIndexOutOfBoundsException, not IllegalArgumentException.
        Processor processor = groups[groupIndex].getProcessors()[processorIndex];
        if (!(processor instanceof ParserGroupProcessor)) {
            throw new IllegalArgumentException("This ParserParcelization is not compatible with given TemplatingClass");
        }
        Parser[] parsers = ((ParserGroupProcessor) processor).getParsers();
        // Unchecked cast, so the caller's T must match the parser type stored at this position.
        return (T) parsers[parserIndex];
    }

    private boolean locateParserInProcessorGroups(Parser targetParser, ProcessorGroup[] groups) {
        if (groups == null) {
            return false;
        }
        for (int processorGroupIndex = 0; processorGroupIndex < groups.length; ++processorGroupIndex) {
            Processor[] processors = groups[processorGroupIndex].getProcessors();
            for (int processorIndex = 0; processorIndex < processors.length; ++processorIndex) {
                if (processors[processorIndex] instanceof ParserGroupProcessor) {
                    ParserGroupProcessor parserGroupProcessor = (ParserGroupProcessor) processors[processorIndex];
                    Parser[] parsers = parserGroupProcessor.getParsers();
                    for (int parserIndex = 0; parserIndex < parsers.length; ++parserIndex) {
                        // Matches by identity, not equals, and the first match in group,
                        // processor, parser order wins.
                        if (targetParser == parsers[parserIndex]) {
                            this.groupIndex = processorGroupIndex;
                            this.processorIndex = processorIndex;
                            this.parserIndex = parserIndex;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Retrieves the parser on the specified templating class for which this parcelization was created.
     * @param templatingClass Templating class which contains the parser to retrieve.
     * @param <T> Specific parser type.
     * @return Parser found at the location pointed to by this parcelization on the specified templating class.
     * @throws IllegalArgumentException In case this parcelization is not compatible with given templating class.
     */
    public final <T extends Parser> T getParser(TemplatingClass templatingClass) {
        if (classification) {
            return getParserFromProcessorGroups(templatingClass.getClassificationProcessorGroups());
        } else {
            return getParserFromProcessorGroups(templatingClass.getNonClassificationProcessorGroups());
        }
    }

    /**
     * Creates new ParserParcelization for given parser and templating class. Templating class must
     * contain given parser, otherwise, <code>IllegalStateException</code> will be thrown.
     * @param parser Parser for which the new parcelization shall be created
     * @param templatingClass Templating class within which the parser is sought
     */
    public ParserParcelization(Parser parser, TemplatingClass templatingClass) {
        // Classification groups are searched first, so a parser present in both sets is recorded
        // as a classification parser.
        if (locateParserInProcessorGroups(parser, templatingClass.getClassificationProcessorGroups())) {
            classification = true;
        } else if (locateParserInProcessorGroups(parser, templatingClass.getNonClassificationProcessorGroups())) {
            classification = false;
        } else {
            throw new IllegalStateException("Unable to find parser within any parser group processor within any processor group within given templating class!");
        }
    }

    /**
     * The superclass fields are read first, in the same order that writeToParcel writes them.
     */
    private ParserParcelization(Parcel in) {
        super(in);
        parserIndex = in.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass fields; the Parcel constructor reads parserIndex in this
        // same position.
        dest.writeInt(parserIndex);
    }

    public static final Creator<ParserParcelization> CREATOR = new Creator<ParserParcelization>() {
        @Override
        public ParserParcelization createFromParcel(Parcel parcel) {
            return new ParserParcelization(parcel);
        }

        @Override
        public ParserParcelization[] newArray(int i) {
            return new ParserParcelization[i];
        }
    };
}
