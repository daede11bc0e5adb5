package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient

// What o.SharedFileWriter (the document share) and the barcode's share call, under their names.

/** A document to share: the screen's documents (app.DocumentModel), a URL or Base64 data. */
typealias ShareableContent = app.DocumentModel
typealias RemoteContent = app.RemoteDocument
typealias EmbeddedContent = app.Base64Document

/** The web address a remote document is fetched from. */
val RemoteContent.url: String get() = content

/** A Base64 document's data. */
val EmbeddedContent.data: String get() = base64Data

/** Content URIs for the app's files (the provider under `<package>.fileprovider`, res/xml/shared_files.xml). */
typealias FileUriProvider = androidx.core.content.FileProvider

/** An HTTP request (okhttp's), built by its address. */
object HttpRequest {
    class Builder {
        private val builder = okhttp3.Request.Builder()

        fun url(url: String) = apply { builder.url(url) }

        fun build(): okhttp3.Request = builder.build()
    }
}

typealias PreparedCall = core.HttpCall
typealias HttpCall = core.HttpCall

object HttpClients {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun client(): OkHttpClient = client
}

/** The directory of the files handed to other apps (`shared/` in the cache). */
object SharedFilesDir {
    @JvmStatic
    fun resolve(context: Context): File? =
        File(context.cacheDir, "shared").apply { mkdirs() }.takeIf { it.isDirectory }
}

/** The coroutine scope that ends with the owner's lifecycle. */
object LifecycleScopes {
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = MainScope().also { scope ->
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
    }
}

/** A share: a stream of a type, offered through the system's chooser. */
object ShareIntents {
    class Builder(activity: Activity) {
        private val builder = ShareCompat.IntentBuilder(activity)

        fun type(mimeType: String?) = apply { builder.setType(mimeType) }

        fun stream(uri: Uri) = apply { builder.setStream(uri) }

        fun intent(): Intent = builder.createChooserIntent()

        companion object {
            @JvmStatic
            fun from(activity: Activity) = Builder(activity)
        }
    }
}
