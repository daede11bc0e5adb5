/*
 * Each call to invoke looks up a SettingsRepository through callbacks.write().write, passing null
 * for both extra arguments.
 */
package o

import android.content.ComponentCallbacks

class ComponentKoinLookup(private val callbacks: ComponentCallbacks) : Function0<Any?> {
    private var extra: extractExpiryDateNativeSet? = null
    private var parameters: Function0<*>? = null

    public override fun invoke(): Any? {
        return callbacks.write().write(SettingsRepository::class, null, null)
    }
}
