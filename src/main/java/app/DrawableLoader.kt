package app

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.CoroutineScope

/**
 * The result is delivered through the callback, and the scope is passed in so the caller owns any
 * loading work.
 */
fun interface DrawableLoader<DATA_TYPE> {
    fun loadDrawable(data: DATA_TYPE, context: Context, scope: CoroutineScope, callback: (Drawable) -> Unit)

    companion object {
        /** The resource drawable the bindings show, loaded as AppCompat loads it. */
        @JvmStatic
        fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
    }
}
