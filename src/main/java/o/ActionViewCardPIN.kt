/*
 * Holds the fields of an action that shows a card PIN screen and carries them across a Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both in step. onPrepare then checks that each required lateinit
 * field was filled and throws an exception naming the first one missing.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionViewCardPIN : RequestAction {
	override val typeName: String = "ActionViewCardPIN"
	lateinit var publicKeyData: String
	lateinit var encryptedKey: String
	lateinit var screenTitle: String
	@JvmField
	var pinInfo: TextContent? = null
	lateinit var buttonLabel: String
	@JvmField
	var engineOptions: EngineOptions? = null
	lateinit var cardDescription: TextContent
	@JvmField
	var tracks: List<TrackData>? = null
	@JvmField
	var extraTracks: List<TrackData>? = null
	@JvmField
	var portraitScale: ActionItem? = null
	@JvmField
	var landscapeScale: ActionItem? = null

	constructor() : super()

	constructor(parcel: Parcel) : super(parcel) {
		// A null string is read back as an empty string, so after unparceling these fields always
		// count as initialized for onPrepare.
		publicKeyData = parcel.readString() ?: ""
		encryptedKey = parcel.readString() ?: ""
		screenTitle = parcel.readString() ?: ""
		// Each nullable value is preceded by an int presence flag; zero means null and no value
		// follows.
		pinInfo = (if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) else null) as TextContent?
		buttonLabel = parcel.readString() ?: ""
		engineOptions = (if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) else null) as EngineOptions?
		cardDescription = ParcelHelper.readTyped(parcel) as TextContent
		// a negative count marks a null list
		val trackCount = parcel.readInt()
		// An empty list is written as 0 and comes back as an empty list, so null and empty stay
		// distinct; for example, two tracks are written as 2 followed by two pairs of class name
		// and value.
		if (trackCount >= 0) {
			tracks = ArrayList()
			for (i in 0 until trackCount) {
				(tracks as MutableList<TrackData>).add(ParcelHelper.readTyped(parcel) as TrackData)
			}
		}
		val extraTrackCount = parcel.readInt()
		if (extraTrackCount >= 0) {
			extraTracks = ArrayList()
			for (i in 0 until extraTrackCount) {
				(extraTracks as MutableList<TrackData>).add(ParcelHelper.readTyped(parcel) as TrackData)
			}
		}
		portraitScale = (if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) else null) as ActionItem?
		landscapeScale = (if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) else null) as ActionItem?
	}

	final override fun actionType(): String {
		return typeName
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		super.writeToParcel(parcel, flags)
		// Writing a lateinit field that was never set throws UninitializedPropertyAccessException,
		// so onPrepare's required fields must be filled before parceling.
		parcel.writeString(publicKeyData)
		parcel.writeString(encryptedKey)
		parcel.writeString(screenTitle)
		ParcelHelper.writeNullable(parcel, pinInfo as Parcelable?)
		parcel.writeString(buttonLabel)
		ParcelHelper.writeNullable(parcel, engineOptions as Parcelable?)
		// cardDescription is written with no presence flag because the reader always expects one
		// value here.
		val description = cardDescription as Parcelable
		parcel.writeString(description.javaClass.name)
		parcel.writeParcelable(description, 0)
		val trackList = tracks
		// Writes -1 for a null list, which matches the reader's check for a negative count.
		parcel.writeInt(trackList?.size ?: -1)
		if (trackList != null) {
			for (track in trackList) {
				val item = track as Parcelable
				parcel.writeString(item.javaClass.name)
				parcel.writeParcelable(item, 0)
			}
		}
		val extraTrackList = extraTracks
		parcel.writeInt(extraTrackList?.size ?: -1)
		if (extraTrackList != null) {
			for (track in extraTrackList) {
				val item = track as Parcelable
				parcel.writeString(item.javaClass.name)
				parcel.writeParcelable(item, 0)
			}
		}
		ParcelHelper.writeNullable(parcel, portraitScale as Parcelable?)
		ParcelHelper.writeNullable(parcel, landscapeScale as Parcelable?)
	}

	final override fun onPrepare() {
		super.onPrepare()
		// The order of the checks only decides which field the message names when several are
		// missing.
		if (!this::publicKeyData.isInitialized) {
			throw RuntimeException("Required response field publicKeyData of type ActionViewCardPIN is missing")
		}
		if (!this::encryptedKey.isInitialized) {
			throw RuntimeException("Required response field encryptedKey of type ActionViewCardPIN is missing")
		}
		if (!this::screenTitle.isInitialized) {
			throw RuntimeException("Required response field screenTitle of type ActionViewCardPIN is missing")
		}
		if (!this::buttonLabel.isInitialized) {
			throw RuntimeException("Required response field buttonLabel of type ActionViewCardPIN is missing")
		}
		if (!this::cardDescription.isInitialized) {
			throw RuntimeException("Required response field cardDescription of type ActionViewCardPIN is missing")
		}
	}

	override fun toString(): String {
		return "ActionViewCardPIN"
	}

	companion object {
		/**
		 * CREATOR is the static field Android looks up to rebuild this type from a Parcel.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ActionViewCardPIN> = object : Parcelable.Creator<ActionViewCardPIN> {
			override fun newArray(size: Int): Array<ActionViewCardPIN?> {
				return arrayOfNulls(size)
			}

			override fun createFromParcel(parcel: Parcel): ActionViewCardPIN {
				return ActionViewCardPIN(parcel)
			}
		}
	}
}
