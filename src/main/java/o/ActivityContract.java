/*
 * Declares a set of methods with no bodies, so all behaviour comes from implementing classes.
 * Seven members return a String and the rest return nothing. Many names are overloaded and told
 * apart only by their parameters: read has eight signatures and write has five, taking strings,
 * booleans, lists, a WebView or an item of the nested write type. Several names match activity
 * lifecycle, menu and view-model hooks, yet every one of those is declared here as void with no
 * parameters.
 */
package o;

import android.webkit.WebView;

import java.util.List;

public interface ActivityContract {
    void IconCompatParcelizer();

    void IconCompatParcelizer(String str, String str2);

    /**
     * IconCompatParcelizer and write both declare this string, list and flag signature, and the
     * list accepts any subtype of nativeIsCasePostprocessorEnabled.
     */
    void IconCompatParcelizer(String str, List<? extends nativeIsCasePostprocessorEnabled> list, boolean z);

    /**
     * Six members take an item of the nested write type: IconCompatParcelizer,
     * MediaBrowserCompat$CustomActionResultReceiver, MediaBrowserCompat$MediaItem,
     * RemoteActionCompatParcelizer, read and write.
     */
    void IconCompatParcelizer(AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread$Builder.write item);

    void IconCompatParcelizer(boolean z, boolean z2);

    void MediaBrowserCompat$CustomActionResultReceiver();

    void MediaBrowserCompat$CustomActionResultReceiver(String str);

    void MediaBrowserCompat$CustomActionResultReceiver(AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread$Builder.write item);

    void MediaBrowserCompat$CustomActionResultReceiver(boolean z, boolean z2);

    String MediaBrowserCompat$ItemReceiver();

    void MediaBrowserCompat$MediaItem();

    void MediaBrowserCompat$MediaItem(AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread$Builder.write item);

    String MediaBrowserCompat$MediaItem$1();

    void MediaBrowserCompat$SearchResultReceiver();

    void MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver();

    void MediaDescriptionCompat();

    String MediaDescriptionCompat$1();

    String MediaMetadataCompat();

    String MediaMetadataCompat$1();

    void MediaSessionCompat$QueueItem();

    void MediaSessionCompat$QueueItem$1();

    void MediaSessionCompat$ResultReceiverWrapper();

    void MediaSessionCompat$ResultReceiverWrapper$1();

    void MediaSessionCompat$Token();

    void MediaSessionCompat$Token$1();

    void ParcelableVolumeInfo();

    void ParcelableVolumeInfo$1();

    void PlaybackStateCompat();

    void PlaybackStateCompat$1();

    void PlaybackStateCompat$CustomAction();

    void PlaybackStateCompat$CustomAction$1();

    void RatingCompat();

    String RatingCompat$1();

    void RemoteActionCompatParcelizer();

    void RemoteActionCompatParcelizer(String str, String str2);

    void RemoteActionCompatParcelizer(AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread$Builder.write item);

    void ResultReceiver$1();

    void _access$001();

    void addContentView();

    void addMenuProvider();

    void addOnConfigurationChangedListener();

    void addOnContextAvailableListener();

    void addOnMultiWindowModeChangedListener();

    void addOnNewIntentListener();

    void addOnPictureInPictureModeChangedListener();

    void addOnTrimMemoryListener();

    void ensureViewModelStore();

    void getActivityResultRegistry();

    void getDefaultViewModelCreationExtras();

    void getDefaultViewModelProviderFactory();

    void getLastCustomNonConfigurationInstance();

    void getLifecycle();

    void getSavedStateRegistry();

    void getViewModelStore();

    void initViewTreeOwners();

    void invalidateMenu();

    void read();

    /**
     * The only member whose parameter is a platform view type.
     */
    void read(WebView webView);

    void read(String str);

    /**
     * read takes a list of MontenegroAccountParserTemplate$Result values, while the write overload
     * further down takes a single one.
     */
    void read(List<? extends MontenegroAccountParserTemplate$Result> list);

    void read(AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread$Builder.write item);

    void read(setProcessName process, List<String> list);

    void read(boolean z);

    void read(boolean z, boolean z2);

    /**
     * The only write overload with a result, and its two flags are its sole input.
     */
    String write(boolean z, boolean z2);

    void write();

    void write(String str, List<? extends nativeIsCasePostprocessorEnabled> list, boolean z);

    void write(AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread$Builder.write item);

    void write(MontenegroAccountParserTemplate$Result result);
}
