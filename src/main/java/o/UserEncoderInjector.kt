package o

import android.content.ComponentCallbacks

// Resolves the dependency lazily from the scope of the given component.
class UserEncoderInjector(private val callbacks: ComponentCallbacks) : () -> Any? {
    /**
     * Neither qualifier nor default is read; get always receives null for both.
     */
    private var qualifier: ScopeQualifier? = null
    private var default: (() -> Any?)? = null

    /**
     * Looks up the encoder on every call, from the scope current at that time.
     */
    override fun invoke(): Any? = callbacks.componentScope()
        .get(AutoCrashlyticsReportEncoder.CrashlyticsReportSessionUserEncoder::class, null, null)
}
