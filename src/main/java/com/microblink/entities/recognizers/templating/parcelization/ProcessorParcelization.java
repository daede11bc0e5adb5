package com.microblink.entities.recognizers.templating.parcelization;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.processors.Processor;
import com.microblink.entities.recognizers.templating.ProcessorGroup;
import com.microblink.entities.recognizers.templating.TemplatingClass;

public class ProcessorParcelization implements Parcelable {
    /**
     * -1 means not located; the constructor sets both indices together.
     */
    int groupIndex = -1;
    int processorIndex = -1;

    /**
     * Selects which group set of the templating class the indices refer to.
     */
    boolean classification;

    private <T extends Processor> T getProcessorFromProcessorGroups(ProcessorGroup[] groups) {
        if (groups == null) {
            throw new IllegalArgumentException("This ProcessorParcelization is not compatible with given TemplatingClass");
        }
        // The indices are only valid against a templating class with the same group layout as the
        // one used when creating this object.
        Processor[] processors = groups[groupIndex].getProcessors();
        return (T) processors[processorIndex];
    }

    private boolean locateProcessorInProcessorGroups(Processor targetProcessor, ProcessorGroup[] groups) {
        if (groups == null) {
            return false;
        }
        for (int processorGroupIndex = 0; processorGroupIndex < groups.length; ++processorGroupIndex) {
            Processor[] processors = groups[processorGroupIndex].getProcessors();
            for (int processorIndex = 0; processorIndex < processors.length; ++processorIndex) {
                // Compares by identity, so an equal but different processor instance is not found.
                if (targetProcessor == processors[processorIndex]) {
                    this.groupIndex = processorGroupIndex;
                    this.processorIndex = processorIndex;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Retrieves the processor on the specified templating class for which this parcelization was created.
     * @param templatingClass Templating class which contains the processor to retrieve.
     * @param <T> Specific processor type.
     * @return Processor found at the location pointed to by this parcelization on the specified templating class.
     * @throws IllegalArgumentException In case this parcelization is not compatible with given templating class.
     */
    public final <T extends Processor> T getProcessor(TemplatingClass templatingClass) {
        if (classification) {
            return getProcessorFromProcessorGroups(templatingClass.getClassificationProcessorGroups());
        } else {
            return getProcessorFromProcessorGroups(templatingClass.getNonClassificationProcessorGroups());
        }
    }

    /**
     * Creates new ProcessorParcelization for given processor and templating class. Templating class must
     * contain given processor, otherwise, <code>IllegalStateException</code> will be thrown.
     * @param processor Processor for which the new parcelization shall be created
     * @param templatingClass Templating class within which the processor is sought
     */
    public ProcessorParcelization(Processor processor, TemplatingClass templatingClass) {
        // Classification groups are tried first, so a processor present in both sets is recorded
        // as a classification processor.
        if (locateProcessorInProcessorGroups(processor, templatingClass.getClassificationProcessorGroups())) {
            classification = true;
        } else if (locateProcessorInProcessorGroups(processor, templatingClass.getNonClassificationProcessorGroups())) {
            classification = false;
        } else {
            throw new IllegalStateException("Unable to find processor within any processor group within given templating class!");
        }
    }

    /**
     * Package-private so that subclasses can start from the -1 indices.
     */
    ProcessorParcelization() {
    }

    ProcessorParcelization(Parcel in) {
        // Any byte other than 1 reads as false, matching the 1/0 written by writeToParcel.
        classification = in.readByte() == 1;
        groupIndex = in.readInt();
        processorIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here (flag, group index, processor index) must match the Parcel
        // constructor and the subclass that appends its own fields after it.
        dest.writeByte((byte) (classification ? 1 : 0));
        dest.writeInt(groupIndex);
        dest.writeInt(processorIndex);
    }

    public static final Creator<ProcessorParcelization> CREATOR = new Creator<ProcessorParcelization>() {
        @Override
        public ProcessorParcelization createFromParcel(Parcel parcel) {
            return new ProcessorParcelization(parcel);
        }

        @Override
        public ProcessorParcelization[] newArray(int i) {
            return new ProcessorParcelization[i];
        }
    };
}
