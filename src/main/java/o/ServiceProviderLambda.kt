package o

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda

// Resolves the presenter lazily from the scope of the given component.
class ServiceProviderLambda(private val callbacks: ComponentCallbacks) : Lambda<VerificationMethodPresenter>(0),
    Function0<VerificationMethodPresenter> {
    private val qualifier: ScopeQualifier? = null
    private val parameters: Function0<*>? = null

    /**
     * The qualifier and parameters fields are not passed; the presenter is looked up by type alone
     * in the component's scope.
     */
    override fun invoke(): VerificationMethodPresenter =
        scopeOf(callbacks).get(VerificationMethodPresenter::class, null, null)
}
