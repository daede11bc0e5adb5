package o

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import org.koin.core.logger.Logger

/**
 * Observer to react on lifecycle events. It closes the scope on destroy and drops the reference to it.
 */
internal class ScopeLifecycleObserver(private val logger: Logger, private val provider: ScopeProvider) : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy(owner: LifecycleOwner) {
    logger.debug("Closing scope: ${provider.scope} for ${provider.owner}")
    // Only closes a scope that is still open, so a scope already closed elsewhere is not closed
    // twice.
    if (provider.scope?.closed == false) {
      provider.scope?.close()
    }
    // Dropping the reference makes later property reads fail instead of returning a closed scope.
    provider.scope = null
  }
}
