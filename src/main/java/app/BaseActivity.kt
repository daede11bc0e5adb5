package app

import android.os.Bundle

/**
 * Base of the app's single-layout screens: shows the screen's layout, then lets the screen set
 * itself up. STATE names the state the screen works with.
 */
abstract class BaseActivity<STATE> : o.BaseActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initialize(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initialize(savedInstanceState)
    }
}
