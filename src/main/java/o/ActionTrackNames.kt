package o

import android.os.Parcel

// The track action's (o.ActionTrackResponse, "ActionTrack") items are the server's track data, each
// parcelled after its class name.
typealias TrackResult = TrackData

object ResultParser {
    fun readResult(parcel: Parcel): TrackResult = ParcelHelper.readTypedParcelable(parcel)
}

/**
 * The track data's root under the name the action track data ("TrackDataAction",
 * o.MontenegroReferenceParser) extends: its type name and its check are the track data's.
 */
class MontenegroAccountParserTemplate {
    open class Result : TrackDataParcel {
        constructor() : super()

        constructor(parcel: Parcel) : super(parcel)

        open fun actionName(): String = trackName

        open fun checkFields() = checkTrigger()
    }
}
