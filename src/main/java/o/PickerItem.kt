/*
 * Sealed item model for a picker: selectable contact rows, non-selectable styled headers and a
 * text-less placeholder. Each subclass fixes its own selectable value.
 */
package o

internal sealed class PickerItem {

    abstract val text: String?

    abstract val selectable: Boolean

    class Contact(
        override val text: String,
        val contactWrapper: ContactWrapper,
    ) : PickerItem() {

        override val selectable = true

        /**
         * Equality compares text, contact id and the details' display name rather than the whole
         * wrapper.
         */
        override fun equals(other: Any?): Boolean {
            return other is Contact &&
                text == other.text &&
                contactWrapper.contactId == other.contactWrapper.contactId &&
                contactWrapper.details?.displayName == other.contactWrapper.details?.displayName
        }

        override fun hashCode(): Int {
            return (text.hashCode() * 31 + contactWrapper.hashCode()) * 31 + selectable.hashCode()
        }

        override fun toString(): String {
            return "ContactPickerItemContact(text=$text, contactWrapper=$contactWrapper)"
        }
    }

    class Header(
        val header: StyledText,
    ) : PickerItem() {

        override val selectable = false

        /**
         * Taken once from the styled header at construction.
         */
        override val text: String = header.text

        override fun equals(other: Any?): Boolean {
            return other is Header && header == other.header
        }

        override fun hashCode(): Int {
            return (header.hashCode() * 31 + text.hashCode()) * 31 + selectable.hashCode()
        }

        override fun toString(): String {
            return "ContactPickerItemHeader(styledText=$header)"
        }
    }

    /**
     * Without equals overrides, two placeholders are equal only if they are the same instance.
     */
    class Placeholder : PickerItem() {

        override val text: String? = null

        override val selectable = false
    }
}
