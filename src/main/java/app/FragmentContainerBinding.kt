/*
 * Looks up the fragment frame's toolbar, title text and page container by id from a root view. The
 * constructor is private, so bind is the only way to make one, and a root missing any of the ids
 * fails there.
 */
package app

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import o.ViewsBinding
import hr.telleza.android.jimba.mUCI.si.R

/** Binding of the fragments' frame (fragment_container): toolbar with its title, and the page's container. */
class FragmentContainerBinding private constructor(root: View) : ViewsBinding(root) {

    @JvmField
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)

    @JvmField
    val titleText: TextView = ViewCompat.requireViewById(root, R.id.titleText)

    @JvmField
    val container: FrameLayout = ViewCompat.requireViewById(root, R.id.container)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentContainerBinding = FragmentContainerBinding(view)
    }
}
