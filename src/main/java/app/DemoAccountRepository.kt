/*
 * Implements an account repository for a demo environment, where only login contacts the server.
 * Login fetches settings through ApiRequests, finds a demo download id and stores it under the
 * given key in SecureStorage. Logout clears that entry, and readStored reads it back. Login and
 * logout return failures as an Outcome carrying the error instead of throwing to the caller. The
 * session handler is created once per repository and shared across calls.
 */
package app

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration

import java.lang.reflect.Constructor

import javax.crypto.Cipher

import kotlin.jvm.internal.DefaultConstructorMarker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DemoAccountRepository(private val storage: SecureStorage, private val color: ApiClient) : AccountRepository<Account> {
    /**
     * Created once with the repository, so sessionHandler() returns the same instance every time.
     */
    private val sessionHandler: SessionHandler<Account> = DemoSessionHandler()

    override fun login(
        s: String,
        settings: SecretInput,
        settings1: SecretInput,
        s1: String?,
        scope: CoroutineScope
    ): Deferred<Outcome<Account>> {
        // Runs on the IO dispatcher because this path does network and storage work.
        return scope.async(Dispatchers.IO) {
            try {
                @Suppress("UNCHECKED_CAST")
                val deferred = ApiRequests.read(
                    color,
                    "action/fetchDemoUserData",
                    scope
                )() as Deferred<Outcome<List<Setting>>>
                val result = deferred.await()
                // An error from the settings request is rethrown so the outer catch turns it into
                // an error Outcome.
                result.error?.let { throw it }
                // Takes the first setting with key "login/demoUserDownloadId"; a null list or a
                // missing key leaves downloadId null.
                val downloadId = result.value
                    ?.firstOrNull { it.key == "login/demoUserDownloadId" }
                    ?.value
                if (downloadId != null) {
                    // Stores the id under the caller's key s, which readStored later reads.
                    storage.store(s, downloadId)
                    return@async Outcome(Account(s))
                }
                // The activation error type is only reachable through its cached constructor
                val error: Throwable
                try {
                    val args = arrayOf<Any?>(33, "Activation failed", null, 4, null)
                    // The constructor is cached on first use, so later failed logins skip the
                    // class lookup.
                    var constructor = ClassCache.constructors.get(-1152053776)
                    if (constructor == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        constructor = (ClassCache.loadClass(
                            61 - TextUtils.lastIndexOf("", '0', 0),
                            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6618).toChar(),
                            1494 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Throwable::class.java,
                            Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java
                        )
                        ClassCache.constructors.put(-1152053776, constructor)
                    }
                    error = (constructor as Constructor<*>).newInstance(*args) as Throwable
                } catch (e: Throwable) {
                    // Unwraps a wrapped cause when present, so the underlying exception reaches
                    // the outer catch.
                    throw e.cause ?: e
                }
                // Reached only when no download id was found; the outer catch turns it into an
                // error Outcome.
                throw error
            } catch (e: Exception) {
                // Only Exception is caught, so a Throwable that is not an Exception propagates out
                // of the deferred.
                Outcome<Account>(error = e)
            }
        }
    }

    override fun loginWithBiometrics(
        s: String,
        settings: SecretInput,
        settings1: SecretInput,
        cipher: Cipher?,
        scope: CoroutineScope
    ): Deferred<Outcome<Account>> {
        // Ignores the cipher and secret inputs and always succeeds with an Account for s.
        return scope.async {
            Outcome(Account(s))
        }
    }

    override fun logout(
        s: String,
        scope: CoroutineScope
    ): Deferred<Outcome<Unit>> {
        return scope.async {
            // Storing null under s clears the value saved at login.
            storage.store(s, null)
            Outcome(Unit)
        }
    }

    override fun readStored(s: String): String {
        return storage.read(s)
    }

    override fun resume(
        s: String,
        settings: SecretInput,
        scope: CoroutineScope
    ): Deferred<Outcome<Account>> {
        return scope.async {
            Outcome(Account(s))
        }
    }

    override fun getEnvironment(s: String): String {
        // Returns the same environment name for any key.
        return "demo"
    }

    override fun sessionHandler(): SessionHandler<Account> {
        return sessionHandler
    }
}
