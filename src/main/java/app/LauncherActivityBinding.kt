package app

import android.view.View
import o.ViewsBinding

/** Binding of LauncherActivity's layout (activity_launcher): its root only; it has no variables. */
class LauncherActivityBinding private constructor(root: View) : ViewsBinding(root) {

    companion object {
        @JvmStatic
        fun bind(view: View): LauncherActivityBinding = LauncherActivityBinding(view)
    }
}
