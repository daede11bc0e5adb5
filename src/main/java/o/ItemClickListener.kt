/*
 * Forwards each click to SelectorLambda.onItemClick with the stored callback and item, ignoring
 * the clicked view.
 */
package o

import android.view.View

class ItemClickListener constructor(
        private val callback: SelectorLambda?,
        private val item: Item?
) : View.OnClickListener {

    override fun onClick(view: View) {
        SelectorLambda.onItemClick(callback, item)
    }
}
