/*
 * Gets or creates a Koin scope keyed by the fragment's scope id and class, then links it to the
 * host activity's scope only when the fragment has an activity and that scope already exists.
 */
package o

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class CustomFieldCreator(
    private val generator: Fragment
) : (Koin) -> Scope {
    override fun invoke(source: Koin): Scope {
        val internal: Scope =
            source.getOrCreateScope(generator.getScopeId(), TypeQualifier(generator::class), null)
        val pinned: Scope? = generator.getActivity()
            ?.let { it.getKoin().getScopeOrNull(it.getScopeId()) }
        if (pinned != null) {
            internal.linkTo(pinned)
        }
        return internal
    }
}
