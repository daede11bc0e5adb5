/*
 * Holds the four texts shown by the scan line overlay and carries them across a Parcel. A Builder
 * starts from the library's string resources and lets each text be replaced, and build() copies
 * the current values into an immutable instance. The view falls back to a default Builder when it
 * is given no instance.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.fragment.overlay.OverlayStringsBuilder;
import com.microblink.library.R;

/**
 * Strings used by {@link ScanLineOverlayView}.
 */
public class ScanLineOverlayStrings implements Parcelable {

    /**
     * Read directly by ScanLineOverlayView within the package: the front side and flip prompts
     * feed the status line, the glare text feeds the snackbar and the last one labels the manual
     * entry button.
     */
    final String frontSideInstructions;
    final String flipCardInstructions;
    final String glareMessage;
    final String manualEntryMessage;

    /**
     * Rebuilds an instance through the private Parcel constructor, so unparcelled strings never
     * pass through the Builder defaults.
     */
    public static final Creator<ScanLineOverlayStrings> CREATOR = new Creator<ScanLineOverlayStrings>() {
        @Override
        public ScanLineOverlayStrings createFromParcel(Parcel source) {
            return new ScanLineOverlayStrings(source);
        }

        @Override
        public ScanLineOverlayStrings[] newArray(int size) {
            return new ScanLineOverlayStrings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, because Parcel
        // strings are read back by position, and reordering one side would swap the texts.
        dest.writeString(frontSideInstructions);
        dest.writeString(flipCardInstructions);
        dest.writeString(glareMessage);
        dest.writeString(manualEntryMessage);
    }

    /**
     * Private, so outside this class instances come only from the Builder or from CREATOR.
     */
    private ScanLineOverlayStrings(String frontSideInstructions, String flipCardInstructions, String scanGlareMessage,
                                   String manualEntryMessage) {
        this.frontSideInstructions = frontSideInstructions;
        this.flipCardInstructions = flipCardInstructions;
        this.glareMessage = scanGlareMessage;
        this.manualEntryMessage = manualEntryMessage;
    }

    private ScanLineOverlayStrings(Parcel source) {
        frontSideInstructions = source.readString();
        flipCardInstructions = source.readString();
        glareMessage = source.readString();
        manualEntryMessage = source.readString();
    }

    public static class Builder extends OverlayStringsBuilder {

        /**
         * Every key gets a default from a string resource, so build() yields all four texts even
         * when no setter is called.
         */
        public Builder(Context context) {
            super(context);
            setString(Key.FRONT_SIDE_INSTRUCTIONS, getStringResource(R.string.mb_instructions_scan_front_side));
            setString(Key.FLIP_CARD_INSTRUCTIONS, getStringResource(R.string.mb_instructions_flip_card));
            setString(Key.GLARE_MESSAGE, getStringResource(R.string.mb_blink_card_glare));
            setString(Key.MANUAL_ENTRY_MESSAGE, getStringResource(R.string.mb_manual_entry));
        }

        /**
         * setString is declared on the base builder, so its result is cast back to Builder to keep
         * setter calls chainable.
         */
        public Builder setFrontSideInstructions(String frontSideInstructions) {
            return (Builder) setString(Key.FRONT_SIDE_INSTRUCTIONS, frontSideInstructions);
        }

        public Builder setFlipCardInstructions(String flipCardInstructions) {
            return (Builder) setString(Key.FLIP_CARD_INSTRUCTIONS, flipCardInstructions);
        }

        public Builder setGlareMessage(String scanGlareMessage) {
            return (Builder) setString(Key.GLARE_MESSAGE, scanGlareMessage);
        }

        public Builder setManualEntryMessage(String manualEntryMessage) {
            return (Builder) setString(Key.MANUAL_ENTRY_MESSAGE, manualEntryMessage);
        }

        /**
         * Values are read at call time, so later setter calls do not change an instance that was
         * already built.
         */
        public ScanLineOverlayStrings build() {
            return new ScanLineOverlayStrings(
                    getString(Key.FRONT_SIDE_INSTRUCTIONS),
                    getString(Key.FLIP_CARD_INSTRUCTIONS),
                    getString(Key.GLARE_MESSAGE),
                    getString(Key.MANUAL_ENTRY_MESSAGE)
            );
        }

        @Override
        public Object self() {
            return this;
        }

        /**
         * There is one key per text, and the Builder stores and reads each string by its key.
         */
        enum Key {
            FRONT_SIDE_INSTRUCTIONS,
            FLIP_CARD_INSTRUCTIONS,
            GLARE_MESSAGE,
            MANUAL_ENTRY_MESSAGE
        }
    }
}
