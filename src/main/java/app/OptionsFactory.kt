package app

import android.app.Application

abstract class OptionsFactory(val application: Application) {

    /**
     * Creates an [OptionsResult] from the given [options].
     */
    abstract fun create(options: EngineOptions): OptionsResult?
}
