/*
 * Abstract view-binding base with no observed local fields, exposing a nullable builder model.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class BuilderBinding protected constructor(
    interceptScrollForSuspendingScrollEffects: Any?,
    applyToCanvas: View,
    @JvmField val apply: BuilderModel?
) : ViewDataBinding(interceptScrollForSuspendingScrollEffects, applyToCanvas, 0)
