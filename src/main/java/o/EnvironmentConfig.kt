/*
 * Merges configuration values from two ConfigSource instances into one set of fixed properties.
 * Both sources are resolved through resolveSource, keyed by NameKey "services" and "environment",
 * from the host's scope or from the root scope of the environment's registry. Every property is an
 * Elvis chain: a non-null value from the services source wins, otherwise the environment source's
 * value, otherwise a literal default, so a source marks a value as unset by returning null. All
 * values are computed once, in declaration order, when the object is first initialized, so later
 * changes in either source are not reflected.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration

/**
 * As a Kotlin object, the property initializers below run once, top to bottom, on first access.
 * Any exception thrown while resolving a source or evaluating a fallback fails that
 * initialization.
 */
object EnvironmentConfig : AppHost {

    /**
     * This getter has no backing field and calls PlatformDefaults.context().get() on every access.
     * resolveSource reaches the registry through it.
     */
    override val environment: LayoutState
        get() = PlatformDefaults.context().get()

    /**
     * The lazy delegate defers resolution, but the eager vals below read this source during object
     * initialization, so in practice it is resolved then. The `as ConfigSource` cast in
     * resolveSource throws if resolve yields null or another type.
     */
    private val environmentSource: ConfigSource by lazy(PlatformDefaults.lazyMode()) { resolveSource(this, NameKey("environment")) }
    /**
     * Every chain reads this source first, so any non-null value here overrides the environment
     * source.
     */
    private val servicesSource: ConfigSource by lazy(PlatformDefaults.lazyMode()) { resolveSource(this, NameKey("services")) }

    // Each value prefers the services source, then the environment source, then a fixed default.
    val initViewTreeOwners: Boolean = servicesSource.initViewTreeOwners ?: environmentSource.initViewTreeOwners ?: false
    /**
     * Because `?:` short-circuits, environmentSource's getter runs only when the services value is
     * null. For example, services=false gives false even if environment=true.
     */
    val registerForActivityResult: Boolean = servicesSource.registerForActivityResult ?: environmentSource.registerForActivityResult ?: false
    val onSaveInstanceState: Boolean = servicesSource.onSaveInstanceState ?: environmentSource.onSaveInstanceState ?: false
    val onTrimMemory: Boolean = servicesSource.onTrimMemory ?: environmentSource.onTrimMemory ?: false
    /**
     * This is one of the few flags whose fallback is true, along with rating, addContentView,
     * onRetainCustomNonConfigurationInstance, setHasDecor, getOnBackPressedDispatcher and
     * removeOnPictureInPictureModeChangedListener. An explicit false from either source is still
     * kept, because only null falls through.
     */
    val mediaControllerExtraBinderRequestResultReceiver: Boolean = servicesSource.mediaControllerExtraBinderRequestResultReceiver ?: environmentSource.mediaControllerExtraBinderRequestResultReceiver ?: true
    val rating1: Boolean = servicesSource.rating1 ?: environmentSource.rating1 ?: false
    val mediaSessionQueueItem: Boolean = servicesSource.mediaSessionQueueItem ?: environmentSource.mediaSessionQueueItem ?: false
    val mediaBrowserItemReceiver: Boolean = servicesSource.mediaBrowserItemReceiver ?: environmentSource.mediaBrowserItemReceiver ?: false
    val mediaMetadata: Boolean = servicesSource.mediaMetadata ?: environmentSource.mediaMetadata ?: false
    val mediaBrowserMediaItem1: Boolean = servicesSource.mediaBrowserMediaItem1 ?: environmentSource.mediaBrowserMediaItem1 ?: false
    val mediaDescription1: Boolean = servicesSource.mediaDescription1 ?: environmentSource.mediaDescription1 ?: false
    val rating: Boolean = servicesSource.rating ?: environmentSource.rating ?: true
    val mediaMetadata1: Boolean = servicesSource.mediaMetadata1 ?: environmentSource.mediaMetadata1 ?: false
    val mediaBrowserMediaItem: Boolean = servicesSource.mediaBrowserMediaItem ?: environmentSource.mediaBrowserMediaItem ?: false
    val mediaBrowserSearchResultReceiver: Boolean = servicesSource.mediaBrowserSearchResultReceiver ?: environmentSource.mediaBrowserSearchResultReceiver ?: false
    val mediaDescription: Boolean = servicesSource.mediaDescription ?: environmentSource.mediaDescription ?: false
    val readFlag: Boolean = servicesSource.readFlag ?: environmentSource.readFlag ?: false
    val remoteAction: Boolean = servicesSource.remoteAction ?: environmentSource.remoteAction ?: false
    val writeFlag: Boolean = servicesSource.writeFlag ?: environmentSource.writeFlag ?: false
    val parcelableVolumeInfo: Boolean = servicesSource.parcelableVolumeInfo ?: environmentSource.parcelableVolumeInfo ?: false
    val playbackState: Boolean = servicesSource.playbackState ?: environmentSource.playbackState ?: false
    val mediaSessionToken1: Boolean = servicesSource.mediaSessionToken1 ?: environmentSource.mediaSessionToken1 ?: false
    val mediaSessionQueueItem1: Boolean = servicesSource.mediaSessionQueueItem1 ?: environmentSource.mediaSessionQueueItem1 ?: false
    val mediaBrowserCustomActionResultReceiver: Boolean = servicesSource.mediaBrowserCustomActionResultReceiver ?: environmentSource.mediaBrowserCustomActionResultReceiver ?: false
    val iconCompatParcelizer: Boolean = servicesSource.iconCompatParcelizer ?: environmentSource.iconCompatParcelizer ?: false
    val mediaSessionResultReceiverWrapper: Boolean = servicesSource.mediaSessionResultReceiverWrapper ?: environmentSource.mediaSessionResultReceiverWrapper ?: false
    val addOnContextAvailableListener: Boolean = servicesSource.addOnContextAvailableListener ?: environmentSource.addOnContextAvailableListener ?: false
    val addContentView: Boolean = servicesSource.addContentView ?: environmentSource.addContentView ?: true
    val onMultiWindowModeChanged: Boolean = servicesSource.onMultiWindowModeChanged ?: environmentSource.onMultiWindowModeChanged ?: false
    val onMenuItemSelected: Boolean = servicesSource.onMenuItemSelected ?: environmentSource.onMenuItemSelected ?: false
    val onRequestPermissionsResult: Boolean = servicesSource.onRequestPermissionsResult ?: environmentSource.onRequestPermissionsResult ?: false
    val onRetainCustomNonConfigurationInstance: Boolean = servicesSource.onRetainCustomNonConfigurationInstance ?: environmentSource.onRetainCustomNonConfigurationInstance ?: true
    val onCreatePanelMenu: Boolean = servicesSource.onCreatePanelMenu ?: environmentSource.onCreatePanelMenu ?: false
    val startIntentSenderForResult: Boolean = servicesSource.startIntentSenderForResult ?: environmentSource.startIntentSenderForResult ?: false
    val setContentView: Boolean = servicesSource.setContentView ?: environmentSource.setContentView ?: false
    val immLeaksCleaner: Boolean = servicesSource.immLeaksCleaner ?: environmentSource.immLeaksCleaner ?: false
    val onBackPressedCancellable: Boolean = servicesSource.onBackPressedCancellable ?: environmentSource.onBackPressedCancellable ?: false
    val setHasDecor: Boolean = servicesSource.setHasDecor ?: environmentSource.setHasDecor ?: true
    val addMenuProvider: Boolean = servicesSource.addMenuProvider ?: environmentSource.addMenuProvider ?: false
    val addOnConfigurationChangedListener: Boolean = servicesSource.addOnConfigurationChangedListener ?: environmentSource.addOnConfigurationChangedListener ?: false
    val getOnBackPressedDispatcher: Boolean = servicesSource.getOnBackPressedDispatcher ?: environmentSource.getOnBackPressedDispatcher ?: true
    val removeOnConfigurationChangedListener: Boolean = servicesSource.removeOnConfigurationChangedListener ?: environmentSource.removeOnConfigurationChangedListener ?: false
    val removeOnContextAvailableListener: Boolean = servicesSource.removeOnContextAvailableListener ?: environmentSource.removeOnContextAvailableListener ?: false
    val removeOnPictureInPictureModeChangedListener: Boolean = servicesSource.removeOnPictureInPictureModeChangedListener ?: environmentSource.removeOnPictureInPictureModeChangedListener ?: true
    /**
     * The Int values fall back to 6, 2 and 20000 respectively when neither source sets them.
     */
    val onRetainNonConfigurationInstance: Int = servicesSource.onRetainNonConfigurationInstance ?: environmentSource.onRetainNonConfigurationInstance ?: 6
    val addOnTrimMemoryListener: Int = servicesSource.addOnTrimMemoryListener ?: environmentSource.addOnTrimMemoryListener ?: 2
    /**
     * This must stay declared before mediaSessionToken, because that value falls back to this
     * field.
     */
    val mediaSessionResultReceiverWrapper1: Int = servicesSource.mediaSessionResultReceiverWrapper1 ?: environmentSource.mediaSessionResultReceiverWrapper1 ?: 20000
    /**
     * The fallback is the already-resolved value of mediaSessionResultReceiverWrapper1, not a
     * literal. If no source sets either value, both are 20000. If services sets the wrapper value
     * to 5000 and nobody sets mediaSessionToken, this becomes 5000. Moving this line above the
     * wrapper field would read the field before it is assigned.
     */
    val mediaSessionToken: Int = servicesSource.mediaSessionToken ?: environmentSource.mediaSessionToken ?: this.mediaSessionResultReceiverWrapper1
    val accessFlag: Boolean = servicesSource.accessFlag ?: environmentSource.accessFlag ?: false

    /**
     * Evaluating this chain still calls the services getter, and the environment getter too when
     * the services getter returns null.
     */
    init {
        // This value is read from the sources but not kept.
        servicesSource.removeOnMultiWindowModeChangedListener ?: environmentSource.removeOnMultiWindowModeChangedListener
    }

    /**
     * The String values fall back to literals: an empty string here, "-" for onPreparePanel, and
     * "Android" for peekAvailableContext. A source returning an empty string counts as set, since
     * only null falls through.
     */
    val playbackCustomActionName: String = servicesSource.playbackCustomActionName ?: environmentSource.playbackCustomActionName ?: ""
    val onPreparePanel: String = servicesSource.onPreparePanel ?: environmentSource.onPreparePanel ?: "-"
    /**
     * When neither source supplies a list, a new empty list is used, so callers never see null.
     */
    val playbackStateList: List<String> = servicesSource.playbackStateList ?: environmentSource.playbackStateList ?: emptyList()
    val componentActivity5: Boolean = servicesSource.componentActivity5 ?: environmentSource.componentActivity5 ?: false
    val componentActivity3: Boolean = servicesSource.componentActivity3 ?: environmentSource.componentActivity3 ?: false
    val playbackCustomAction: Boolean = servicesSource.playbackCustomAction ?: environmentSource.playbackCustomAction ?: false
    val ensureViewModelStore: Boolean = servicesSource.ensureViewModelStore ?: environmentSource.ensureViewModelStore ?: false
    /**
     * This is the only String fallback that is a word rather than empty or "-".
     */
    val peekAvailableContext: String = servicesSource.peekAvailableContext ?: environmentSource.peekAvailableContext ?: "Android"
    val keep: String = servicesSource.keep ?: environmentSource.keep ?: ""
    val addOnPictureInPictureModeChangedListener: String = servicesSource.addOnPictureInPictureModeChangedListener ?: environmentSource.addOnPictureInPictureModeChangedListener ?: ""
    val addOnNewIntentListener: String = servicesSource.addOnNewIntentListener ?: environmentSource.addOnNewIntentListener ?: ""

    /**
     * This fallback runs only when both sources return null. The class comes from ClassKey.lookup
     * with three arguments computed at call time from TextUtils and ViewConfiguration. The public
     * static field named "MediaBrowserCompat$ItemReceiver" is read with get(null), which is how
     * static fields are read by reflection. getField throws if that field is absent, and the cast
     * throws if the value is not an Enum. Either failure aborts the object's initialization.
     */
    val reportFullyDrawn: Enum<*> =
        servicesSource.reportFullyDrawn ?: environmentSource.reportFullyDrawn ?: (ClassKey.lookup(
            16 - TextUtils.indexOf("", '0'),
            (22347 - TextUtils.getOffsetAfter("", 0)).toChar(),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 7772
        ) as Class<*>).getField("MediaBrowserCompat\$ItemReceiver").get(null) as Enum<*>

    /**
     * Note that the counterpart removeOnMultiWindowModeChangedListener is only evaluated in the
     * init block and is not stored.
     */
    val addOnMultiWindowModeChangedListener: Boolean = servicesSource.addOnMultiWindowModeChangedListener ?: environmentSource.addOnMultiWindowModeChangedListener ?: false
    /**
     * This is the only property without a default, so it stays null when both sources return null.
     */
    val getSavedStateRegistry: String? = servicesSource.getSavedStateRegistry ?: environmentSource.getSavedStateRegistry

    // Resolves a source from the host's own scope when it has one, else from the root scope.
    private fun resolveSource(host: AppHost, key: LookupKey): ConfigSource =
        (if (host is ScopedHost) host.scope else host.environment.registry.rootScope)
            .resolve(ConfigSource::class, key, null) as ConfigSource

    /**
     * Declares no members of its own. It only gives ConfigSource a distinct subtype that can be
     * used as a separate type.
     */
    interface DefaultConfigSource : ConfigSource

    /**
     * Every property is nullable, and null is what tells EnvironmentConfig to fall through to the
     * next source or to its default. An implementation should return null, not a placeholder, for
     * values it does not define.
     */
    interface ConfigSource : ConfigProvider.Source {
        /**
         * EnvironmentConfig reads each member below once per source during initialization. A
         * getter that changes its answer afterwards has no effect on the stored values.
         */
        val initViewTreeOwners: Boolean?
        val registerForActivityResult: Boolean?
        val onSaveInstanceState: Boolean?
        val onTrimMemory: Boolean?
        val mediaControllerExtraBinderRequestResultReceiver: Boolean?
        val rating1: Boolean?
        val mediaSessionQueueItem: Boolean?
        val mediaMetadata: Boolean?
        val mediaBrowserItemReceiver: Boolean?
        val mediaMetadata1: Boolean?
        val mediaBrowserMediaItem1: Boolean?
        val rating: Boolean?
        val mediaDescription1: Boolean?
        val mediaBrowserMediaItem: Boolean?
        val mediaBrowserSearchResultReceiver: Boolean?
        val mediaDescription: Boolean?
        val readFlag: Boolean?
        val remoteAction: Boolean?
        val writeFlag: Boolean?
        val parcelableVolumeInfo: Boolean?
        val playbackState: Boolean?
        val mediaSessionToken1: Boolean?
        val mediaSessionQueueItem1: Boolean?
        val mediaSessionResultReceiverWrapper: Boolean?
        val mediaBrowserCustomActionResultReceiver: Boolean?
        val iconCompatParcelizer: Boolean?
        val addOnContextAvailableListener: Boolean?
        val addContentView: Boolean?
        val onMultiWindowModeChanged: Boolean?
        val onMenuItemSelected: Boolean?
        val onRequestPermissionsResult: Boolean?
        val onRetainCustomNonConfigurationInstance: Boolean?
        val onCreatePanelMenu: Boolean?
        val startIntentSenderForResult: Boolean?
        val setContentView: Boolean?
        val immLeaksCleaner: Boolean?
        val onBackPressedCancellable: Boolean?
        val setHasDecor: Boolean?
        val addMenuProvider: Boolean?
        val addOnConfigurationChangedListener: Boolean?
        val getOnBackPressedDispatcher: Boolean?
        val removeOnConfigurationChangedListener: Boolean?
        val removeOnContextAvailableListener: Boolean?
        val removeOnPictureInPictureModeChangedListener: Boolean?
        val onRetainNonConfigurationInstance: Int?
        val addOnTrimMemoryListener: Int?
        val mediaSessionResultReceiverWrapper1: Int?
        val mediaSessionToken: Int?
        val accessFlag: Boolean?
        val playbackCustomActionName: String?
        val onPreparePanel: String?
        val playbackStateList: List<String>?
        val componentActivity5: Boolean?
        val componentActivity3: Boolean?
        val playbackCustomAction: Boolean?
        val ensureViewModelStore: Boolean?
        val peekAvailableContext: String?
        val keep: String?
        val addOnPictureInPictureModeChangedListener: String?
        val addOnNewIntentListener: String?
        val reportFullyDrawn: Enum<*>?
        val addOnMultiWindowModeChangedListener: Boolean?
        val removeOnMultiWindowModeChangedListener: String?
        val getSavedStateRegistry: String?
    }
}
