/*
 * Prepares prelogin state on construction: in the background it replaces the stored background
 * image with the cached copy at most once per 24 hours, starts image refreshes for both variants,
 * and records onboarding keys into two preference stores. Background work runs on the injected
 * scope and dispatcher, so initDone turns true while launched coroutines may still be running.
 * Most repository methods delegate directly to the session store, image source or prelogin files.
 */
package o

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.microblink.MicroblinkSDK
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreloginBackground(
    private val sessionStore: SessionStore,
    private val imageSource: ImageSource,
    private val imageCache: ImageCache,
    private val files: PreloginFiles,
    private val registry: Registry,
    private val host: HostContext,
    private val scope: CoroutineScope = GlobalScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PreloginRepository {
    /**
     * Set at the end of init after the synchronous steps; it does not wait for the launched
     * coroutines.
     */
    @JvmField
    var initDone: Boolean = false

    /**
     * Captured once from Startup.markLaunched() at construction and returned unchanged by
     * isFirstLaunch().
     */
    private val firstLaunch: Boolean

    init {
        // Load image if needed
        scope.launch(dispatcher) {
            if (isPreloginNeeded()) {
                val bitmap = withContext(dispatcher) { imageSource.fetch(FILENAME_IMAGE, true) }
                val image64 = imageCache.load()
                // When nothing is cached, or the bytes do not decode, persistedBitmap is null and
                // nothing is saved.
                val persistedBitmap = if (image64 != null) {
                    val decodedString = Base64.decode(image64, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                } else null
                // The file and timestamp are updated only when the cached image differs from the
                // fetched one; otherwise the timestamp stays as it was, so the check repeats on
                // the next construction.
                if (persistedBitmap != null && !persistedBitmap.sameAs(bitmap)) {
                    imageSource.save(image64, FILENAME_IMAGE, DIRECTORY_NAME, true)
                    sessionStore.saveTimestamp(System.currentTimeMillis())
                }
            }
        }

        val block = AppFlags.enabled
        // Any exception from the SDK call or registration is swallowed so the remaining init steps
        // still run and initDone is set.
        try {
            MicroblinkSDK.setShowTrialLicenseWarning(false)
            registry.register(AppState.registration)
        } catch (ignored: Exception) {
        }

        // Refresh image
        if (AppState.isRefreshEnabled() && !AppState.isRefreshBlocked()) {
            refreshImage(true)
            refreshImage(false)
        }

        if (AppState.shouldShowOnboarding()) {
            val localPrefs = host.primaryPrefs().open()
            val alreadySavedOption0 = host.keyFor(true).toString()
            val secondaryPrefsPrefs = host.secondaryPrefs().open()
            val alreadySavedOption1 = host.keyFor(false).toString()

            // A key is stored only if the variant is enabled, the rules allow storing, a feature
            // or fallback exists and the key is not yet present.
            val savedOnbarding0 = host.isEnabled(true) &&
                PrefsRules.shouldStore(localPrefs, host, host.keyFor(true).toString()) &&
                (host.hasPrimaryFeature() || host.hasPrimaryFallback()) &&
                !localPrefs.forContext(host).contains(alreadySavedOption0)
            val savedOnbarding1 = host.isEnabled(false) &&
                PrefsRules.shouldStore(secondaryPrefsPrefs, host, host.keyFor(false).toString()) &&
                (host.hasSecondaryFeature() || host.hasSecondaryFallback()) &&
                !secondaryPrefsPrefs.forContext(host).contains(alreadySavedOption1)

            if (savedOnbarding0) {
                localPrefs.store(host, alreadySavedOption0)
                localPrefs.track(alreadySavedOption0)
                sessionStore.markSaved(true, true)
            }
            if (savedOnbarding1) {
                secondaryPrefsPrefs.store(host, alreadySavedOption1)
                secondaryPrefsPrefs.track(alreadySavedOption1)
                sessionStore.markSaved(false, true)
            }

            // Commit to prefs if needed
            if (savedOnbarding0 || savedOnbarding1) {
                // One commit through localPrefs covers both stores, including when only the
                // secondary one changed.
                localPrefs.commit(host, false, false)
            }
        }

        initDone = true
        firstLaunch = Startup.markLaunched()
    }

    private fun isPreloginNeeded(): Boolean {
        // 86400000 ms = 24h
        // Run when no timestamp is stored or at least 24h have passed since it.
        val preloginTimestamp = sessionStore.lastTimestamp()
        // Example: a timestamp of 1,000 checked at 86,401,000 gives exactly 86,400,000, so this
        // returns true.
        return preloginTimestamp == 0L ||
                System.currentTimeMillis() - preloginTimestamp >= 86400000
    }

    private fun refreshImage(idk: Boolean) {
        // A variant already reporting refreshing is skipped; markRefreshed runs only when
        // imageCache.refresh returns true.
        if (!sessionStore.isRefreshing(idk)) {
            scope.launch(dispatcher) {
                val status = imageCache.refresh(idk)
                if (status) {
                    sessionStore.markRefreshed(idk, true)
                }
            }
        }
    }

    override fun isRatingEnabled(): Boolean = sessionStore.isRatingEnabled()

    override fun resetRating() {
        sessionStore.setFlag(false)
    }

    override fun isReady(): Boolean = sessionStore.isReady()

    /**
     * Independent of initDone: starts false and becomes true only through markInitialized().
     */
    private var preloginIsInitialized = false

    override fun isInitialized(): Boolean = preloginIsInitialized

    override fun markInitialized() {
        preloginIsInitialized = true
    }

    override fun isFirstLaunch(): Boolean = firstLaunch

    override fun isRatingEnabledFor(thing: Boolean): Boolean = sessionStore.isRatingEnabledFor(thing)

    override fun readKey(): String = files.readKey()

    override fun keep(filter: String) {
        files.keep(filter)
    }

    override fun entries(): List<ImageEntry> = files.entries()

    override suspend fun loadBitmap(): Bitmap? =
        withContext(dispatcher) { imageSource.fetch(FILENAME_IMAGE, true) }

    override fun clearCache() {
        // Fire-and-forget, so clearCache returns before the image file is removed.
        scope.launch(dispatcher) {
            imageSource.clear(listOf(FILENAME_IMAGE))
        }
    }

    override fun all() = files.all()

    override fun reset() {
        sessionStore.reset()
    }

    override fun pending() = files.pending()

    override fun cached() = files.cached()

    companion object {
        private const val FILENAME_IMAGE = "preloginBgImage.png"
        private const val DIRECTORY_NAME = "persistData"
    }
}
