/*
 * Receives a saved image's Uri, then sets the PNG MIME type and that stream on the share builder
 * before starting the built intent.
 */
package o

import android.content.Context
import android.net.Uri
import kotlin.jvm.internal.Lambda

class ShareImageLambda(
    private val imageShareIntent: ShareSupport.Builder,
    private val context: ShareHost
) : Lambda<Unit>(1), Function1<Uri, Unit> {

    override fun invoke(uri: Uri) {
        imageShareIntent.setMimeType("image/png")
        imageShareIntent.setStreamUri(uri)
        ContextActions.startIntent(context as Context, imageShareIntent.buildIntent())
    }
}
