/*
 * Bundles a Koin instance, a scope owner and optional parameters into one value that is passed to
 * read and open.
 */
package o

import org.koin.core.Koin as LayoutState
import org.koin.core.parameter.ParametersHolder as encodeFullDocumentImageNativeSet
import org.koin.core.scope.Scope as extractOwnerNativeSet

internal class allowBlurFilterNativeGet(
    val layoutState: LayoutState,
    val owner: extractOwnerNativeSet,
    val image: encodeFullDocumentImageNativeSet? = null
)
