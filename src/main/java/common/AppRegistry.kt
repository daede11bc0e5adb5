package common

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import o.LoginActivity
import o.ResetPinChooseIdFragment
import o.TokenErrorHandler

/**
 * The app's registry of screens: where navigation starts for an activated app.
 */
class AppRegistry private constructor() {

    private val navigation = Navigation()

    fun navigation(): Navigation = navigation

    class Navigation {
        // An activated app starts at the PIN login.
        fun startActivityClass(): Class<out Activity> = loginActivityClass()

        fun loginActivityClass(): Class<out Activity> = LoginActivity::class.java

        fun tokenErrorHandler(activity: Activity): TokenErrorHandler = TokenErrorHandler(activity)

        /** The first step of the PIN reset. */
        fun forgotPinFragment(): Fragment = ResetPinChooseIdFragment()
    }

    companion object {
        private var instance: AppRegistry? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AppRegistry = instance ?: AppRegistry().also { instance = it }
    }
}
