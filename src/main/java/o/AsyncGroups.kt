package o

import android.os.Parcel
import android.os.Parcelable
import common.FetchData
import common.PresenterModel
import core.JsonRpcClient
import core.RpcParam
import kotlin.reflect.KClass

/**
 * Root of the groups whose type name is their [name] (the async groups): a group ([model.AEGroup])
 * whose label is that name.
 */
open class AEGroupBase : model.AEGroup {
    open val name: String get() = "AEGroupBase"

    override val label: String get() = name

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

// The async group's model, its source (the fetch data: the tag it is loaded by and the values sent
// with it) and the values, under the names its presenter uses.
typealias GroupModel = AEGroupAsync
typealias GroupSource = FetchData
typealias GroupItem = KeyValuePair
typealias GroupItemList = ArrayList<GroupItem>

// The loaded group's elements and its header.
typealias AdaptiveElement = PresenterModel
typealias AdaptiveComponent = PresenterModel

// A request's data (the async group's fetch data) is parcelled with the model it is in.
typealias DataRequest = Parcelable

// An element that listens on the screen's event bus.
typealias ScreenOwner = common.EventListener

/** What a group's data load answers: its elements, a header for the screen and extra values. */
interface GroupData : Parcelable {
    val items: List<AdaptiveElement>?
    val header: AdaptiveComponent?
    val extras: List<KeyValuePair>?
}

/** A background load's outcome: its data, or the error that stopped it. */
class AsyncResult<out T>(val data: T?, val error: Exception?)

/** Loads an async group's data by its address and the values sent with it. */
interface GroupRepository {
    fun loadGroup(url: String, items: List<GroupItem>): GroupData
}

/** The server call [method] (getAsyncGroupData, ...Public, ...Protected): the tag, then each value as a parameter. */
class RpcGroupRepository(private val client: JsonRpcClient, private val method: String) : GroupRepository {
    override fun loadGroup(url: String, items: List<GroupItem>): GroupData =
        ModelReader.read(client.postRequest(method, listOf(RpcParam("tag", url)) + items.map { RpcParam(it.label ?: "", it.value) })) as GroupData
}

/** The application as the source of the services its elements look up by type and name. */
interface ServiceProvider {
    fun getService(type: KClass<*>, name: String): Any
}

fun <T> Parcel.readNamedParcelable(): T = ParcelHelper.readParcelable(this)

fun Parcel.writeNullableNamedParcelable(parcelable: Parcelable?) = ParcelHelper.writeParcelable(this, parcelable)
