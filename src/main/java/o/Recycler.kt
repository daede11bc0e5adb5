/*
 * Turns RecyclerView.Adapter's callbacks into abstract methods: each final override forwards
 * unchanged to createHolder, bindHolder, itemType or itemCount, so a subclass implements just
 * those four, over Holder, a plain ViewHolder.
 */
package o

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's adapter and view holder under the member names the app's adapters use. */
class Recycler private constructor() {

    abstract class Adapter<HOLDER : Holder> : RecyclerView.Adapter<HOLDER>() {
        abstract fun createHolder(parent: ViewGroup, viewType: Int): HOLDER

        abstract fun bindHolder(holder: HOLDER, position: Int)

        abstract fun itemType(position: Int): Int

        abstract fun itemCount(): Int

        /**
         * These overrides are final and cannot be replaced, so the four abstract methods are a
         * subclass's only hooks.
         */
        final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HOLDER = createHolder(parent, viewType)

        final override fun onBindViewHolder(holder: HOLDER, position: Int) = bindHolder(holder, position)

        final override fun getItemViewType(position: Int): Int = itemType(position)

        final override fun getItemCount(): Int = itemCount()
    }

    open class Holder(view: View) : RecyclerView.ViewHolder(view)
}
