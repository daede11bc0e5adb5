/*
 * Declares overrideFormatFeatures, an empty class with no members or state.
 */
package o

class overrideFormatFeatures
