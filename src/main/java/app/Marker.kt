/*
 * Declares Marker, an interface with no members beyond an empty companion object.
 */
package app

interface Marker {

    companion object
}
