/*
 * Exposes a ViewGroup's children as a lazy sequence whose iterator rechecks childCount on every
 * step.
 */
package o

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View> get() {
	val group = this
    return object : Sequence<View> {
        override fun iterator(): MutableIterator<View> = object : MutableIterator<View> {
            private var index = 0
            override fun hasNext() = index < group.childCount
            // Removes the last returned view and steps back, so next returns the view that shifted
            // into that slot.
            override fun remove() = group.removeViewAt(--index)
            override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }
    }
}
