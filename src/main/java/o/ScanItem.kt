package o

/**
 * What a segment of a segmented scan offers to scan: the value it reads (its scan data, whose type
 * chooses the parser) and the action under the scanner, which leads to the segment named by its key.
 */
open class ScanItem : ResponseModel() {
    lateinit var scanData: ScanData

    lateinit var remoteAction: ScanAction

    override val typeName: String get() = "ScanItem"

    override fun toString() = typeName

    override fun validate() {
        if (!::scanData.isInitialized) throw RuntimeException("Required response field scanData of type ScanItem is missing")
        if (!::remoteAction.isInitialized) throw RuntimeException("Required response field remoteAction of type ScanItem is missing")
    }

    /** The scanner's action: its label and the key of the segment it goes on to (none: the last). */
    open class ScanAction : ResponseModel() {
        var key: String? = null
        var text: String? = null

        override val typeName: String get() = "ScanAction"

        override fun toString() = typeName
    }
}
