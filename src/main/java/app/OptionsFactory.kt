package app

import android.app.Application
import o.EngineOptions

abstract class OptionsFactory(val application: Application) {

    /**
     * Creates an [OptionsResult] from the given [options].
     */
    abstract fun create(options: EngineOptions): OptionsResult?
}
