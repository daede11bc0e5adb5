package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.ViewDataBinding
import model.LogicValue
import o.LogicExpression
import o.ParcelHelper
import o.bindContentView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

// The document screen (DocumentViewActivity) under the names it uses.

/** The document screen's binding (layout generic_document_view). */
typealias ScreenBinding = binding.GenericDocumentViewBinding

/** An activity's extra under the property's name (the screen's action). */
internal typealias ActionDelegate<T> = ActivityExtraDelegate<T>

/** The actions the screen raises and hands back. */
typealias ActionEvent = model.Action

/** The action that sets a value: its key and value. */
typealias TriggerEvent = o.ActionTrigger

/** A button state that is a value leaf: enabled by the value under its key. */
typealias EnabledActionState = LogicValue

/** The screen's dialogs. */
typealias DialogBuilder = androidx.appcompat.app.AlertDialog.Builder

fun ActionEvent.type(): String = actionType()

/** The text of the link or button that shows the action. */
val ActionEvent.label: String? get() = title

// A trigger's pair: the element's key (the pair's label) and the value set there.
val TriggerEvent.source: model.KeyValuePair get() = data
val TriggerEvent.target: model.KeyValuePair get() = data
val model.KeyValuePair.key: String get() = label.orEmpty()
val EnabledActionState.key: String get() = lookupKey

/** Tells the screen its document is shown. */
interface ProgressListener {
    fun onLoaded()
}

/** Tells the screen its document could not be loaded. */
interface CancelListener {
    fun onError(e: Throwable?)
}

/**
 * Base of the screens that show a layout's binding ([getLayoutId]); a share request shares its
 * documents from here (o.SharedFileWriter), other actions they raise go back to the screen that
 * opened them (as "postAction"), which runs them once this one closes.
 */
abstract class BreadcrumbHandler<B : ViewDataBinding> : o.BaseActivity() {
    private lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun initScreen(savedInstanceState: Bundle?)

    fun binding(): B = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(this, getLayoutId(), BreadcrumbHandler::class.java)
        initScreen(savedInstanceState)
    }

    open fun onActionTrigger(event: ActionEvent) {
        if (event is ActionRequest) event.files?.forEach { o.SharedFileWriter.share(this, it) }
        else setResult(Activity.RESULT_OK, Intent().putExtra("postAction", event))
    }

    fun resource(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

    fun color(id: Int): Int = ContextCompat.getColor(this, id)
}

object DrawableHelper {
    /** A copy of the drawable that can be tinted on its own. */
    fun wrap(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable).mutate()

    fun setTint(drawable: Drawable, color: Int) = o.DrawableHelper.setTint(drawable, color)
}

/** The user shared a document. */
fun Analytics.track(context: Context, document: DocumentModel?) =
    CrmbTracker.trackButton(context, "document_share", document?.fileName)

/** The action the screen raises to share its documents. */
class ActionRequest : ActionEvent {
    var files: List<DocumentModel>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        files = readList(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        writeList(dest, files)
    }

    override fun toString() = "ActionRequest"

    companion object {
        @JvmField
        val CREATOR = creator(::ActionRequest)
    }
}

/**
 * Shows a document ([model]) under [label], runs [pendingAction] once its last page is shown, and
 * offers [clickAction] as a button (enabled as [buttonState] says) that hands it back to the opener.
 * Its [files] are what the share option shares (after [search] is confirmed, when there is one).
 */
class ActionViewDocument : ActionEvent {
    var label: String = ""
    var model: DocumentModel? = null
    var buttonState: LogicExpression? = null
    var pendingAction: ActionEvent? = null
    var clickAction: ActionEvent? = null
    var search: String? = null
    var files: List<DocumentModel>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        label = parcel.readString() ?: ""
        model = readNullable(parcel)
        buttonState = readNullable(parcel)
        pendingAction = readNullable(parcel)
        clickAction = readNullable(parcel)
        search = parcel.readString()
        files = readList(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(label)
        listOf(model, buttonState, pendingAction, clickAction).forEach { ParcelHelper.writeParcelable(dest, it) }
        dest.writeString(search)
        writeList(dest, files)
    }

    override fun toString() = "ActionViewDocument"

    companion object {
        @JvmField
        val CREATOR = creator(::ActionViewDocument)
    }
}

/** A document to show: its file name (which the screen may complete) and type. */
abstract class DocumentModel : o.ResponseModel {
    var fileName: String = ""
    var mimeType: String = ""

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        fileName = parcel.readString() ?: ""
        mimeType = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(mimeType)
    }
}

/** A document at a web address ([content]), fetched with the [replacements] as request headers. */
class RemoteDocument : DocumentModel {
    var name: String = ""
    var content: String = ""
    var replacements: List<model.KeyValuePair>? = null

    constructor() : super()

    constructor(fileName: String, mimeType: String, content: String) : super() {
        this.fileName = fileName
        this.mimeType = mimeType
        this.content = content
    }

    constructor(parcel: Parcel) : super(parcel) {
        name = parcel.readString() ?: ""
        content = parcel.readString() ?: ""
        replacements = readList(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(name)
        dest.writeString(content)
        writeList(dest, replacements)
    }

    override fun toString() = "RemoteDocument"

    companion object {
        @JvmField
        val CREATOR = creator(::RemoteDocument)
    }
}

/** A document sent within the screen, Base64-encoded. */
class Base64Document : DocumentModel {
    var base64Data: String = ""

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        base64Data = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(base64Data)
    }

    override fun toString() = "Base64Document"

    companion object {
        @JvmField
        val CREATOR = creator(::Base64Document)
    }
}

/** Puts a document into the app's cache (`docs/`), where the viewer opens it. */
class DocumentSource(private val document: DocumentModel) {
    fun fetch(context: Context): File {
        val dir = cacheDir(context, true) ?: throw IOException("No cache directory for documents")
        return when (document) {
            is RemoteDocument -> {
                // Slashes are removed from the name so the file stays directly inside the directory.
                val file = File(dir, (document.name.ifEmpty { document.fileName }).replace("/", "").ifEmpty { "document" })
                val request = Request.Builder().url(document.content)
                document.replacements?.forEach { pair -> pair.label?.let { request.header(it, pair.value) } }
                client.newCall(request.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("The document could not be loaded (${response.code})")
                    file.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                }
                file
            }
            is Base64Document -> {
                val file = File(dir, document.fileName)
                file.writeBytes(Base64.decode(document.base64Data, Base64.DEFAULT))
                file
            }
            else -> throw IOException("Unsupported document")
        }
    }

    companion object {
        private val client = OkHttpClient()

        /** The documents' directory in the cache, made if [create]; null if it is not there. */
        fun cacheDir(context: Context, create: Boolean): File? {
            val file = File(context.cacheDir, "docs")
            if (create && !file.exists()) file.mkdirs()
            return file.takeIf { it.isDirectory }
        }
    }
}

private fun <T> readNullable(parcel: Parcel): T? = if (parcel.readInt() != 0) ParcelHelper.readParcelable<T>(parcel) else null

// A list as its size (-1 for none) and each item with its class name.
private fun <T> readList(parcel: Parcel): List<T>? {
    val size = parcel.readInt()
    return if (size < 0) null else List(size) { ParcelHelper.readParcelable<T>(parcel) }
}

private fun writeList(dest: Parcel, list: List<Parcelable>?) {
    dest.writeInt(list?.size ?: -1)
    list?.forEach {
        dest.writeString(it.javaClass.name)
        dest.writeParcelable(it, 0)
    }
}

private fun <T> creator(create: (Parcel) -> T): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = create(source)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<Any>(size) as Array<T>
}
