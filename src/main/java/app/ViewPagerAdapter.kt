/*
 * Pager adapter over a caller-filled views list that adds and removes pages in the container on
 * demand. Because it returns POSITION_NONE, notifyDataSetChanged recreates every page.
 */
package app

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

internal class ViewPagerAdapter<T: View>: PagerAdapter() {
    val views: MutableList<T> = ArrayList()

    override fun getCount(): Int = views.size

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = views.get(position)
        collection.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE
        return -2
    }
}
