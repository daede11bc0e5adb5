package o

/**
 * Arguments for open and read. The owner's scope picks the branch, and image is optional.
 */
internal class allowBlurFilterNativeGet(
    val layoutState: LayoutState,
    val owner: extractOwnerNativeSet,
    val image: encodeFullDocumentImageNativeSet? = null
)
