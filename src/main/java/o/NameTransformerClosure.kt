/*
 * Declares one contract: hand a click to an optional View.OnClickListener, returning a Boolean.
 */
package o

import android.view.View

interface NameTransformerClosure {

    fun dispatchClick(listener: View.OnClickListener?): Boolean
}
