package o

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: they run in the language the user chose.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext((newBase.applicationContext as? MainApplication)?.localized(newBase) ?: newBase)
    }
}
