package o

import android.content.ComponentCallbacks

/**
 * Looks up the [UserSession] for the given component callbacks
 */
class UserSessionProvider(private val callbacks : ComponentCallbacks) : () -> UserSession {
    /**
     * Looks the session up on every call, passing null for both extra arguments.
     */
    override fun invoke(): UserSession = callbacks.dependencies().get(UserSession::class, null, null)
}
