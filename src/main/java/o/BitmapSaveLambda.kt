/*
 * Returns a pending bitmap save from ImageStorage, with the file name built from the shareable
 * image's fileName plus ".png"; context must be a Context at runtime.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred

class BitmapSaveLambda(
    private val context: ShareHost,
    private val image: Bitmap,
    private val setUri: ShareableImage
) : Lambda<Deferred<Resource<Uri>>>(0), Function0<Deferred<Resource<Uri>>> {

    override fun invoke(): Deferred<Resource<Uri>> {
        return ImageStorage.saveBitmapAsync(context as Context, image, setUri.fileName + ".png")
    }
}
