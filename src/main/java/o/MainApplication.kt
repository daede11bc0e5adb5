package o

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.LaunchActivity
import common.AppSettings
import core.AppComponentHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The application: starts the dependency container the screens resolve their components from and
 * holds the app's preferences.
 */
open class MainApplication : Application(), AppComponentHolder {

    private val appComponent = object : AppComponentHolder.AppComponent {
        override fun mainActivityClass() = LaunchActivity::class.java
    }

    override fun appComponent(): AppComponentHolder.AppComponent = appComponent

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MainApplication)
            modules(module {
                single { AppSettings(androidContext()) }
            })
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    /**
     * Starts the app's flow over: the public home screen opens and every screen of the task below
     * it closes.
     */
    fun startOver(activity: Activity) {
        activity.startActivity(Intent(activity, appComponent.mainActivityClass()))
        activity.finishAffinity()
    }

    fun getPreferences(): SharedPreferences =
        getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        fun from(context: Context): MainApplication = context.applicationContext as MainApplication
    }
}
