package o;

/**
 * Holds only compile-time constants and nested holders, so it is final and never carries state of
 * its own.
 */
public final class ResourceIds
{
    /** Styleable attribute indices and the attribute id arrays they index into. */
    public static final class Constants
    {
        /**
         * Each int here is a position within one of the int arrays below, not an attribute id, so
         * the value must be below the length of the array it is used with. For example, 2 is valid
         * for an array of 2 entries only as index 0 or 1, so it fits a 5-entry array but not a
         * 2-entry one.
         */
        public static final int PresenterRunnable = 2;
        public static final int ActivityResult$1 = 6;
        public static final int ActivityResultRegistry$1 = 5;
        public static final int TrueProvider = 3;
        public static final int ComponentActivity$3 = 4;
        public static final int ComponentActivity$4 = 1;
        public static final int ComponentActivity$5 = 8;
        public static final int ImmLeaksCleaner = 13;
        public static final int IntentSenderRequest$1 = 7;
        public static final int Keep = 24;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 10;
        public static final int MediaBrowserCompat$ItemReceiver = 0;
        public static final int MediaBrowserCompat$MediaItem = 16;
        public static final int MediaBrowserCompat$MediaItem$1 = 14;
        public static final int MediaBrowserCompat$SearchResultReceiver = 9;
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 41;
        public static final int MediaDescriptionCompat = 15;
        public static final int MediaDescriptionCompat$1 = 38;
        public static final int MediaMetadataCompat = 19;
        public static final int MediaMetadataCompat$1 = 18;
        public static final int MediaSessionCompat$QueueItem = 45;
        public static final int MediaSessionCompat$QueueItem$1 = 44;
        public static final int MediaSessionCompat$ResultReceiverWrapper = 42;
        public static final int MediaSessionCompat$ResultReceiverWrapper$1 = 43;
        public static final int MediaSessionCompat$Token = 48;
        public static final int MediaSessionCompat$Token$1 = 50;
        public static final int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 26;
        public static final int ParcelableVolumeInfo = 46;
        public static final int ParcelableVolumeInfo$1 = 47;
        public static final int PlaybackStateCompat = 49;
        public static final int PlaybackStateCompat$1 = 54;
        public static final int PlaybackStateCompat$CustomAction = 53;
        public static final int PlaybackStateCompat$CustomAction$1 = 55;
        public static final int RatingCompat = 40;
        public static final int RatingCompat$1 = 39;
        public static final int RemoteActionCompatParcelizer = 8;
        public static final int ResultReceiver$1 = 51;
        public static final int access$001 = 52;
        public static final int access$101 = 36;
        public static final int addContentView = 60;
        public static final int addMenuProvider = 59;
        public static final int addOnConfigurationChangedListener = 57;
        public static final int addOnContextAvailableListener = 56;
        public static final int addOnMultiWindowModeChangedListener = 62;
        public static final int addOnNewIntentListener = 65;
        public static final int addOnPictureInPictureModeChangedListener = 64;
        public static final int addOnTrimMemoryListener = 61;
        public static final int attachBaseContext = 21;
        public static final int closeOptionsMenu = 3;
        /**
         * Index 0 names the first entry of whichever array it is paired with. Reading it against a
         * different array silently returns an unrelated attribute instead of failing.
         */
        public static final int dispatchKeyEvent = 0;
        public static final int drawableStateChanged = 35;
        public static final int ensureViewModelStore = 63;
        public static final int findViewById = 18;
        public static final int getActivityResultRegistry = 68;
        public static final int getCustomSelectionActionModeCallback = 39;
        public static final int getDefaultViewModelCreationExtras = 69;
        public static final int getDefaultViewModelProviderFactory = 70;
        public static final int getDelegate = 16;
        public static final int getDrawerToggleDelegate = 15;
        public static final int getLastCustomNonConfigurationInstance = 67;
        public static final int getLifecycle = 66;
        public static final int getMenuInflater = 19;
        public static final int getOnBackPressedDispatcher = 74;
        public static final int getResources = 14;
        public static final int getSavedStateRegistry = 73;
        public static final int getSuperCaller = 34;
        public static final int getSupportActionBar = 28;
        public static final int getSupportBackgroundTintList = 42;
        public static final int getSupportBackgroundTintMode = 40;
        public static final int getSupportCompoundDrawablesTintList = 38;
        public static final int getSupportCompoundDrawablesTintMode = 41;
        public static final int getSupportImageTintList = 1;
        /**
         * This shares its name with the array setSupportImageTintMode further down, but they
         * differ in case and in type. This one is an index, and 61 is well past that array's 6
         * entries, so it must be used with a longer array.
         */
        public static final int getSupportImageTintMode = 61;
        public static final int getSupportParentActivityIntent = 27;
        public static final int getText = 45;
        public static final int getTextClassifier = 44;
        public static final int getViewModelStore = 72;
        public static final int hasOverlappingRendering = 0;
        public static final int initDelegate = 20;
        public static final int initEmojiKeyListener = 43;
        public static final int initViewTreeOwners = 58;
        public static final int invalidateMenu = 75;
        public static final int invalidateOptionsMenu = 17;
        public static final int isEmojiCompatEnabled = 47;
        public static final int _lambda$new$0$androidx_activity_ComponentActivity = 71;
        public static final int _lambda$new$1$androidx_activity_ComponentActivity = 79;
        public static final int onActivityResult = 77;
        public static final int onBackPressed = 80;
        public static final int onConfigurationChanged = 76;
        public static final int onContentChanged = 25;
        public static final int onCreate = 78;
        public static final int onCreateInputConnection = 46;
        public static final int onCreatePanelMenu = 82;
        public static final int onCreateSupportNavigateUpTaskStack = 2;
        public static final int onDestroy = 32;
        public static final int onDragEvent = 48;
        public static final int onKeyDown = 29;
        public static final int onLocalesChanged = 31;
        public static final int onMenuItemSelected = 81;
        public static final int onMenuOpened = 30;
        public static final int onMultiWindowModeChanged = 83;
        public static final int onNewIntent = 84;
        public static final int onNightModeChanged = 33;
        public static final int onPanelClosed = 85;
        public static final int onPictureInPictureModeChanged = 89;
        public static final int onPostCreate = 54;
        public static final int onPostResume = 56;
        public static final int onPreparePanel = 87;
        public static final int onPrepareSupportNavigateUpTaskStack = 52;
        public static final int onReceiveContent = 55;
        public static final int onRetainCustomNonConfigurationInstance = 86;
        public static final int onRetainNonConfigurationInstance = 88;
        public static final int onSaveInstanceState = 1;
        public static final int onStart = 53;
        /**
         * Several indices here reach past 100 (up to 108). They can only be used with arrays of at
         * least that length plus one; most arrays below are far shorter.
         */
        public static final int onStop = 55;
        public static final int onSupportActionModeFinished = 58;
        public static final int onSupportActionModeStarted = 61;
        public static final int onSupportContentChanged = 60;
        public static final int onSupportNavigateUp = 59;
        public static final int onTextContextMenuItem = 50;
        public static final int onTitleChanged = 57;
        public static final int onWindowStartingSupportActionMode = 62;
        public static final int openOptionsMenu = 66;
        public static final int peekAvailableContext = 28;
        public static final int performMenuItemShortcut = 22;
        public static final int registerForActivityResult = 0;
        public static final int removeMenuProvider = 15;
        public static final int removeOnConfigurationChangedListener = 23;
        public static final int removeOnContextAvailableListener = 24;
        public static final int removeOnMultiWindowModeChangedListener = 22;
        public static final int removeOnNewIntentListener = 21;
        public static final int removeOnPictureInPictureModeChangedListener = 20;
        public static final int removeOnTrimMemoryListener = 27;
        public static final int reportFullyDrawn = 16;
        public static final int setActionBarHideOffset = 97;
        public static final int setActionBarVisibilityCallback = 100;
        public static final int setAdapter = 62;
        public static final int setAllCaps = 16;
        public static final int setAllowStacking = 7;
        public static final int setAttachListener = 8;
        public static final int setAutoSizeTextTypeUniformWithConfiguration = 23;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 24;
        public static final int setAutoSizeTextTypeWithDefaults = 21;
        public static final int setBackgroundDrawable = 1;
        public static final int setBackgroundResource = 76;
        public static final int setBaselineAligned = 2;
        public static final int setButtonDrawable = 28;
        public static final int setCheckMarkDrawable = 26;
        public static final int setCheckable = 74;
        public static final int setChecked = 81;
        public static final int setCompoundDrawables = 7;
        public static final int setCompoundDrawablesRelative = 3;
        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds = 1;
        public static final int setContentHeight = 88;
        public static final int setContentView = 18;
        public static final int setCustomSelectionActionModeCallback = 0;
        public static final int setCustomView = 96;
        public static final int setDecorPadding = 4;
        public static final int setDefaultActionButtonContentDescription = 8;
        public static final int setDividerDrawable = 1;
        public static final int setDividerPadding = 3;
        public static final int setDropDownBackgroundResource = 11;
        public static final int setDropDownHorizontalOffset = 3;
        public static final int setDropDownVerticalOffset = 2;
        public static final int setDropDownWidth = 5;
        public static final int setEmojiCompatEnabled = 9;
        public static final int setExpandActivityOverflowButtonContentDescription = 2;
        public static final int setExpandActivityOverflowButtonDrawable = 8;
        public static final int setExpandedActionViewsExclusive = 0;
        public static final int setExpandedFormat = 78;
        public static final int setFilters = 20;
        public static final int setFirstBaselineToTopHeight = 0;
        public static final int setForceShowIcon = 84;
        public static final int setGravity = 2;
        public static final int setGroupDividerEnabled = 85;
        public static final int setHasDecor = 23;
        public static final int setHasNonEmbeddedTabs = 98;
        public static final int setHideOnContentScrollEnabled = 101;
        public static final int setHorizontalGravity = 4;
        public static final int setIcon = 79;
        public static final int setImageBitmap = 54;
        public static final int setImageDrawable = 60;
        public static final int setImageLevel = 57;
        public static final int setImageResource = 59;
        public static final int setImageURI = 56;
        public static final int setInitialActivityCount = 6;
        public static final int setItemInvoker = 77;
        public static final int setKeyListener = 10;
        public static final int setLastBaselineToBottomHeight = 6;
        public static final int setLogo = 99;
        public static final int setMeasureWithLargestChildEnabled = 3;
        public static final int setMenu = 106;
        public static final int setMenuPrepared = 104;
        public static final int setOnDismissListener = 4;
        public static final int setOnFitSystemWindowsListener = 9;
        public static final int setOnMenuItemClickListener = 7;
        public static final int setOrientation = 1;
        public static final int setOverflowIcon = 6;
        public static final int setOverflowReserved = 3;
        public static final int setOverlayMode = 102;
        public static final int setPadding = 80;
        public static final int setPopupBackgroundResource = 4;
        public static final int setPopupCallback = 82;
        public static final int setPopupTheme = 5;
        public static final int setPrecomputedText = 0;
        public static final int setPresenter = 4;
        public static final int setPrimaryBackground = 87;
        public static final int setPrompt = 4;
        public static final int setProvider = 5;
        public static final int setSelector = 5;
        public static final int setShortcut = 83;
        public static final int setShowDividers = 0;
        public static final int setShowingForActionMode = 107;
        public static final int setSplitBackground = 91;
        public static final int setStackedBackground = 89;
        public static final int setSubtitle = 93;
        public static final int setSupportActionBar = 63;
        public static final int setSupportAllCaps = 22;
        public static final int setSupportBackgroundTintList = 12;
        public static final int setSupportBackgroundTintMode = 17;
        public static final int setSupportButtonTintList = 29;
        public static final int setSupportButtonTintMode = 27;
        public static final int setSupportCheckMarkTintList = 33;
        public static final int setSupportCheckMarkTintMode = 37;
        public static final int setSupportCompoundDrawablesTintList = 18;
        public static final int setSupportCompoundDrawablesTintMode = 19;
        public static final int setSupportImageTintList = 58;
        public static final int setSupportProgress = 64;
        public static final int setSupportProgressBarIndeterminate = 65;
        public static final int setSupportProgressBarIndeterminateVisibility = 68;
        public static final int setSupportProgressBarVisibility = 71;
        public static final int setTabContainer = 94;
        public static final int setTextAppearance = 13;
        public static final int setTextClassifier = 49;
        public static final int setTextFuture = 1;
        public static final int setTextMetricsParamsCompat = 10;
        public static final int setTextSize = 25;
        public static final int setTheme = 69;
        public static final int setTitle = 86;
        public static final int setTitleOptional = 92;
        public static final int setTransitioning = 95;
        public static final int setTypeface = 0;
        public static final int setUiOptions = 103;
        public static final int setVisibility = 90;
        public static final int setWindowCallback = 108;
        public static final int setWindowTitle = 1;
        public static final int startActivityForResult = 19;
        public static final int startIntentSenderForResult = 17;
        public static final int startSupportActionMode = 70;
        public static final int supportInvalidateOptionsMenu = 67;
        public static final int supportNavigateUpTo = 72;
        public static final int supportRequestWindowFeature = 75;
        public static final int supportShouldUpRecreateTask = 73;
        public static final int write = 7;
        /**
         * Attribute id arrays are kept in ascending order. Android's styled-attribute lookup
         * expects this, and the index constants above depend on each id staying at its position.
         * Inserting, removing or reordering an entry shifts every later index and breaks callers
         * that read by constant.
         */
        public static final int[] IconCompatParcelizer = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 2130968692, 2130968693, 2130968694, 2130968758, 2130968867, 2130968962, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969461, 2130969462, 2130969508, 2130969515, 2130969804, 2130969806, 2130969829 };
        /**
         * This array overlaps heavily with the one above but differs in several entries. The same
         * attribute id therefore sits at different positions in the two, and an index valid for
         * one cannot be reused for the other.
         */
        public static final int[] read = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968692, 2130968693, 2130968694, 2130968758, 2130968864, 2130968867, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969188, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249 };
        /**
         * Only 2 entries, so the only valid indices are 0 and 1.
         */
        public static final int[] onRequestPermissionsResult = { 2130968869, 2130969520 };
        /**
         * This is a superset of the first array with extra ids inserted in the middle. Because of
         * those insertions, entries after the first insertion point shift by one or more positions
         * compared with the first array.
         */
        public static final int[] onTrimMemory = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 2130968692, 2130968693, 2130968694, 2130968758, 2130968867, 2130968943, 2130968962, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969461, 2130969462, 2130969508, 2130969515, 2130969804, 2130969806 };
        /**
         * Contains only higher-range ids, 9 entries, so valid indices run from 0 to 8.
         */
        public static final int[] setMenuCallbacks = { 2130968665, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968924, 2130968925 };
        /**
         * 67 entries in ascending order. The final few ids jump well past the shared run that
         * precedes them, so any addition in that gap must keep the order.
         */
        public static final int[] setActivityChooserModel = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968692, 2130968693, 2130968694, 2130968758, 2130968867, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969353, 2130969357, 2130969429, 2130969434 };
        /**
         * 6 entries, so valid indices are 0 to 5. The same-named int constant above holds 61 and
         * is an index for some other array, not for this one.
         */
        public static final int[] setSupportImageTintMode = { 2130968648, 2130968962, 2130969460, 2130969462, 2130969508, 2130969804 };
        /**
         * 5 entries mixing both ranges, lower values first, so valid indices are 0 to 4.
         */
        public static final int[] setPopupBackgroundDrawable = { 16842972, 16843551, 2130969227, 2130969461, 2130969829 };
        /**
         * 2 entries, so valid indices are 0 and 1.
         */
        public static final int[] setCompoundDrawablesWithIntrinsicBounds = { 16842960, 2130968868 };
        /**
         * Contains only lower-range ids, 11 entries, so valid indices are 0 to 10.
         */
        public static final int[] setLineHeight = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
        /**
         * 5 entries, so valid indices are 0 to 4. The first id also appears in the array two lines
         * up, at index 1 there and index 0 here.
         */
        public static final int[] setBaselineAlignedChildIndex = { 2130968868, 2130969548, 2130969549, 2130969550, 2130969551 };
    }

    /**
     * Empty holder that only groups names under this class.
     */
    public static final class Holder
    {
        /**
         * The private constructor blocks instantiation, so the class can only serve as a
         * namespace.
         */
        private Holder() { }
    }
}
