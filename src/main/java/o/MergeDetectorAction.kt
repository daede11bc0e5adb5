package o

class MergeDetectorAction(private val list: List<Entry>) : (Detector, Detector) -> Detector {
    override fun invoke(detector: Detector, next: Detector): Detector {
        return read(detector, next)
    }

    // A placeholder is kept as it is; any other detector hands its type over to the next one.
    fun read(detector: Detector, next: Detector): Detector =
        when (detector) {
            is Placeholder -> detector
            else -> {
                // The next detector takes over the type and the list and starts inactive, so it
                // does nothing until something activates it.
                next.type = detector.type
                next.entries = list
                next.isActive = false
                next
            }
        }
}
