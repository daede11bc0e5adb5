/*
 * Supplies a ValueSource in which every member answers null, so each setting comes out unset
 * whatever its declared type: Boolean, Int, String, List<String>, Double, Enum<*> or
 * pdf417NativeSet. The object holds no fields and reads nothing, so every call returns the same
 * result, calls need no particular order, and one shared instance serves all callers. Code that
 * reads from it must treat null as "no value" and choose its own default rather than expect false,
 * zero or an empty collection.
 */
package o

/** A value source that leaves every value unset. */
object NullValues : ValueSource {
    /**
     * Boolean? keeps three states apart: true, false and unset. Returning null here reports unset,
     * so a caller that tests the result with == true treats it as false, while one that tests ==
     * false does not.
     */
    override fun RemoteActionCompatParcelizer(): Boolean? {
        return null
    }

    override fun write(): Boolean? {
        return null
    }

    override fun read(): Boolean? {
        return null
    }

    override fun `MediaBrowserCompat$CustomActionResultReceiver`(): Boolean? {
        return null
    }

    override fun IconCompatParcelizer(): Boolean? {
        return null
    }

    override fun MediaDescriptionCompat(): Boolean? {
        return null
    }

    override fun `MediaBrowserCompat$SearchResultReceiver`(): Boolean? {
        return null
    }

    override fun `MediaBrowserCompat$MediaItem`(): Boolean? {
        return null
    }

    override fun `MediaBrowserCompat$MediaItem$1`(): Boolean? {
        return null
    }

    override fun `MediaBrowserCompat$ItemReceiver`(): Boolean? {
        return null
    }

    override fun `MediaDescriptionCompat$1`(): Boolean? {
        return null
    }

    override fun `MediaMetadataCompat$1`(): Boolean? {
        return null
    }

    override fun RatingCompat(): Boolean? {
        return null
    }

    override fun MediaMetadataCompat(): Boolean? {
        return null
    }

    override fun `RatingCompat$1`(): Boolean? {
        return null
    }

    override fun `MediaSessionCompat$QueueItem`(): Boolean? {
        return null
    }

    /**
     * Typed Int? rather than Boolean?. A caller that assigns the result to a non-null Int must use
     * ?: or a null check, because forcing it with !! would throw a NullPointerException.
     */
    override fun `MediaSessionCompat$ResultReceiverWrapper$1`(): Int? {
        return null
    }

    override fun `MediaSessionCompat$QueueItem$1`(): Boolean? {
        return null
    }

    override fun `MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`(): Boolean? {
        return null
    }

    override fun `MediaSessionCompat$ResultReceiverWrapper`(): Boolean? {
        return null
    }

    override fun `MediaSessionCompat$Token$1`(): Boolean? {
        return null
    }

    /**
     * Shares the Int? type of addOnTrimMemoryListener and onRetainNonConfigurationInstance, so all
     * three need the same null handling on the calling side.
     */
    override fun `MediaSessionCompat$Token`(): Int? {
        return null
    }

    override fun ParcelableVolumeInfo(): Boolean? {
        return null
    }

    override fun PlaybackStateCompat(): Boolean? {
        return null
    }

    override fun `ParcelableVolumeInfo$1`(): Boolean? {
        return null
    }

    override fun `ResultReceiver$1`(): Boolean? {
        return null
    }

    /**
     * A String? result of null differs from any text, including an empty string. String templates
     * render it as the word null, so callers that format it should check for null first.
     */
    override fun `PlaybackStateCompat$CustomAction$1`(): String? {
        return null
    }

    override fun `PlaybackStateCompat$CustomAction`(): Boolean? {
        return null
    }

    override fun `_access$001`(): Boolean? {
        return null
    }

    /**
     * Returns null rather than an empty list, so a caller that iterates it needs ?.forEach or
     * orEmpty(). getLastCustomNonConfigurationInstance follows the same rule.
     */
    override fun `PlaybackStateCompat$1`(): List<String>? {
        return null
    }

    override fun addMenuProvider(): Boolean? {
        return null
    }

    override fun addOnConfigurationChangedListener(): Boolean? {
        return null
    }

    override fun initViewTreeOwners(): Boolean? {
        return null
    }

    override fun addOnContextAvailableListener(): Boolean? {
        return null
    }

    override fun addContentView(): Boolean? {
        return null
    }

    override fun addOnTrimMemoryListener(): Int? {
        return null
    }

    override fun addOnNewIntentListener(): String? {
        return null
    }

    override fun ensureViewModelStore(): Boolean? {
        return null
    }

    override fun addOnPictureInPictureModeChangedListener(): String? {
        return null
    }

    override fun addOnMultiWindowModeChangedListener(): Boolean? {
        return null
    }

    override fun getDefaultViewModelCreationExtras(): String? {
        return null
    }

    override fun getLastCustomNonConfigurationInstance(): List<String>? {
        return null
    }

    /**
     * A Double? of null is neither 0.0 nor NaN, so arithmetic on it needs a null check first.
     * getLifecycle below behaves the same way.
     */
    override fun getActivityResultRegistry(): Double? {
        return null
    }

    override fun getLifecycle(): Double? {
        return null
    }

    /**
     * The only member typed pdf417NativeSet?. No instance is created or looked up, so callers get
     * no object to work with from this source.
     */
    override fun getDefaultViewModelProviderFactory(): pdf417NativeSet? {
        return null
    }

    override fun getSavedStateRegistry(): String? {
        return null
    }

    override fun invalidateMenu(): Boolean? {
        return null
    }

    override fun getViewModelStore(): Boolean? {
        return null
    }

    override fun `_lambda$new$0$androidx_activity_ComponentActivity`(): Boolean? {
        return null
    }

    override fun getOnBackPressedDispatcher(): Boolean? {
        return null
    }

    override fun onConfigurationChanged(): Boolean? {
        return null
    }

    override fun `_lambda$new$1$androidx_activity_ComponentActivity`(): Boolean? {
        return null
    }

    override fun onBackPressed(): Boolean? {
        return null
    }

    override fun onCreate(): Boolean? {
        return null
    }

    override fun onActivityResult(): Boolean? {
        return null
    }

    override fun onNewIntent(): String? {
        return null
    }

    override fun onPanelClosed(): Boolean? {
        return null
    }

    override fun onCreatePanelMenu(): Boolean? {
        return null
    }

    override fun onMenuItemSelected(): Boolean? {
        return null
    }

    override fun onMultiWindowModeChanged(): Boolean? {
        return null
    }

    override fun onRetainCustomNonConfigurationInstance(): Boolean? {
        return null
    }

    override fun onRequestPermissionsResult(): Boolean? {
        return null
    }

    override fun onPictureInPictureModeChanged(): Boolean? {
        return null
    }

    override fun onPreparePanel(): String? {
        return null
    }

    /**
     * Int? again. A caller comparing the result with < or > must resolve the null first, because
     * Kotlin does not allow ordering comparisons on a nullable Int.
     */
    override fun onRetainNonConfigurationInstance(): Int? {
        return null
    }

    override fun peekAvailableContext(): String? {
        return null
    }

    override fun registerForActivityResult(): Boolean? {
        return null
    }

    override fun onTrimMemory(): Boolean? {
        return null
    }

    override fun onSaveInstanceState(): Boolean? {
        return null
    }

    override fun removeMenuProvider(): Boolean? {
        return null
    }

    override fun removeOnPictureInPictureModeChangedListener(): Boolean? {
        return null
    }

    override fun removeOnContextAvailableListener(): Boolean? {
        return null
    }

    override fun removeOnNewIntentListener(): Boolean? {
        return null
    }

    override fun removeOnMultiWindowModeChangedListener(): String? {
        return null
    }

    override fun removeOnConfigurationChangedListener(): Boolean? {
        return null
    }

    override fun startActivityForResult(): Boolean? {
        return null
    }

    /**
     * The star projection Enum<*>? lets null fit any enum type. A caller receives no constant and
     * must handle null before reading name or ordinal.
     */
    override fun `reportFullyDrawn$36ae1748`(): Enum<*>? {
        return null
    }

    override fun removeOnTrimMemoryListener(): Boolean? {
        return null
    }

    override fun startIntentSenderForResult(): Boolean? {
        return null
    }

    override fun setContentView(): Boolean? {
        return null
    }

    override fun ImmLeaksCleaner(): Boolean? {
        return null
    }

    override fun `ComponentActivity$5`(): Boolean? {
        return null
    }

    override fun `ComponentActivity$3`(): Boolean? {
        return null
    }

    override fun `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`(): Boolean? {
        return null
    }

    override fun `ComponentActivity$4`(): Boolean? {
        return null
    }

    override fun setHasDecor(): Boolean? {
        return null
    }

    /**
     * Like every other override here it takes no arguments, so nothing from the caller can change
     * the outcome and each call returns null.
     */
    override fun Keep(): String? {
        return null
    }
}
