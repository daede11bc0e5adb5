package common

import android.app.Activity
import android.content.Context

/**
 * The app's registry of screens: where navigation starts for an activated app.
 */
class AppRegistry private constructor() {

    private val navigation = Navigation()

    fun navigation(): Navigation = navigation

    class Navigation {
        // An activated app starts at the PIN login, o.LoginActivity. It is named rather than
        // referenced while that screen is not in the build.
        @Suppress("UNCHECKED_CAST")
        fun startActivityClass(): Class<out Activity> = Class.forName("o.LoginActivity") as Class<out Activity>
    }

    companion object {
        private var instance: AppRegistry? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppRegistry = instance ?: AppRegistry().also { instance = it }
    }
}
