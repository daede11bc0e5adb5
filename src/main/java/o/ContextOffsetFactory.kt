/*
 * Builds a context provider from the app component, reached by casting the owner's application
 * context to MainApplication.
 */
package o

import android.content.Context

object ContextOffsetFactory: (NativeOwner, NativeReader) -> ApplicationContextProvider {
    override fun invoke(p1: NativeOwner, p2: NativeReader): ApplicationContextProvider {
        return ApplicationContextProviderImpl(((OwnerContext.get(p1) as Context).applicationContext as MainApplication).appComponent())
    }
}
