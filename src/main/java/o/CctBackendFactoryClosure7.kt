/*
 * Adapts a position-only callback to a two-argument one, passing the position through and dropping
 * the message.
 */
package o

import androidx.databinding.ViewDataBinding

internal class CctBackendFactoryClosure7(
    private val callback: (Position<ViewDataBinding>) -> Unit
) : (Position<ViewDataBinding>, String) -> Unit {
    override fun invoke(position: Position<ViewDataBinding>, message: String) {
        callback(position)
    }
}
