package o

import android.os.Parcel

/**
 * The image models' root (EngineOptions, type "ImageInfo": its filters and extra) as the image
 * models (URL, resource, embedded) extend it, each naming its type by one of these members.
 */
open class Details : EngineOptions {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    open val type: String
        get() = toString()

    open val kind: String
        get() = toString()

    open fun `object`(): String = toString()
}

typealias ImageEmbBase = Details
