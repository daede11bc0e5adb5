/*
 * Holds fixed tables of int values in nested holder classes and runs no other logic. Styleable
 * declares its int arrays as blank finals and fills them all in one static block. Its int fields
 * are literal constants. Constants gives its arrays field initializers and also carries a second
 * set of int constants, many of which reuse Styleable's names with different values. Every array
 * in the file lists its values in strictly ascending order, so adding a value in the middle moves
 * every value after it up one position. Holder has no members and exists only as a type.
 */
package o;

/**
 * Only the nested classes carry content, so code reaches the values through a qualified name such
 * as ResourceIds.Styleable.write.
 */
public final class ResourceIds {

    /**
     * The 29 array fields here and the many int fields below are separate groups, and a shared
     * name does not tie an int to an array. Both groups are public, so any code in the program can
     * read them without creating an instance.
     */
    public static final class Styleable {
        /**
         * Every array in this list is a blank final, so Java requires the static block to assign
         * each one exactly once. The block does assign all 29 array fields, though not in the
         * order they are declared here. Removing one of those assignments stops the class from
         * compiling.
         */
        public static final int[] addMenuProvider;
        public static final int[] getLifecycle;
        public static final int[] onCreate;
        public static final int[] onMultiWindowModeChanged;
        public static final int[] startActivityForResult;
        public static final int[] attachBaseContext;
        public static final int[] closeOptionsMenu;
        public static final int[] getResources;
        public static final int[] onContentChanged;
        public static final int[] onPrepareSupportNavigateUpTaskStack;
        public static final int[] onSupportActionModeStarted;
        public static final int[] onWindowStartingSupportActionMode;
        public static final int[] setStackedBackground;
        public static final int[] setTransitioning;
        public static final int[] setActionBarVisibilityCallback;
        public static final int[] setHasNonEmbeddedTabs;
        public static final int[] setInitialActivityCount;
        public static final int[] setCompoundDrawables;
        public static final int[] setAutoSizeTextTypeUniformWithConfiguration;
        /**
         * It receives 30 values in the static block, so its positions run from 0 to 29. Apart from
         * startActivityForResult, it is the only Styleable array long enough to have a position
         * 29.
         */
        public static final int[] getSupportBackgroundTintMode;
        public static final int[] setPrompt;
        public static final int[] setCompoundDrawablesWithIntrinsicBounds;
        public static final int[] setLastBaselineToBottomHeight;
        /**
         * The Constants class also declares a member named write, but there it is the int 7 and
         * not an array. The two names never clash, because each use is qualified by its nested
         * class.
         */
        public static final int[] write;
        /**
         * Only one value is stored here. Constants.read is a separate array with 90 values, so a
         * reference that drops its nested-class qualifier would get very different contents.
         */
        public static final int[] read;
        public static final int[] MediaSessionCompat$Token;
        public static final int[] PlaybackStateCompat;
        public static final int[] PlaybackStateCompat$CustomAction$1;
        /**
         * The name is kept exactly as declared. The field is filled at the static block's lambda
         * assignment with four values, and the first of them is also the third value of
         * setCompoundDrawables.
         */
        public static final int[] _lambda$new$0$androidx_activity_ComponentActivity;


        /**
         * Each int here is a static final field with a literal initializer, which makes it a
         * compile-time constant. Java copies such values into the code that reads them, so
         * changing a number here takes effect only after the callers are recompiled. Reading one
         * of these fields does not start class initialization, so it does not run the static
         * block.
         */
        public static final int TrueProvider = 0;
        public static final int IconCompatParcelizer = 0;
        public static final int ParcelableVolumeInfo = 0;
        public static final int ParcelableVolumeInfo$1 = 0;
        public static final int RemoteActionCompatParcelizer = 0;
        /**
         * The values are not unique. Dozens of fields in this class equal 0, 1, 2 or 3, so no int
         * here can serve as a key that identifies its field.
         */
        public static final int ResultReceiver$1 = 4;
        public static final int access$001 = 3;
        public static final int access$101 = 1;
        public static final int addContentView = 1;
        public static final int addOnConfigurationChangedListener = 1;
        public static final int addOnContextAvailableListener = 0;
        public static final int addOnMultiWindowModeChangedListener = 4;
        public static final int addOnNewIntentListener = 6;
        public static final int addOnPictureInPictureModeChangedListener = 2;
        public static final int addOnTrimMemoryListener = 3;
        /**
         * At 126 this is the largest int in Styleable. Only the startActivityForResult array, with
         * 127 values, has a position that high.
         */
        public static final int dispatchKeyEvent = 126;
        public static final int drawableStateChanged = 15;
        public static final int ensureViewModelStore = 5;
        public static final int findViewById = 1;
        public static final int getActivityResultRegistry = 3;
        public static final int getCustomSelectionActionModeCallback = 3;
        public static final int getDefaultViewModelCreationExtras = 7;
        public static final int getDefaultViewModelProviderFactory = 1;
        public static final int getDelegate = 3;
        public static final int getDrawerToggleDelegate = 2;
        public static final int getLastCustomNonConfigurationInstance = 2;
        public static final int getMenuInflater = 0;
        public static final int getOnBackPressedDispatcher = 2;
        public static final int getSavedStateRegistry = 0;
        public static final int getSuperCaller = 13;
        public static final int getSupportActionBar = 3;
        public static final int getSupportBackgroundTintList = 2;
        public static final int getSupportCompoundDrawablesTintList = 4;
        public static final int getSupportCompoundDrawablesTintMode = 0;
        public static final int getSupportImageTintList = 24;
        public static final int getSupportImageTintMode = 22;
        public static final int getSupportParentActivityIntent = 2;
        public static final int getText = 6;
        public static final int getTextClassifier = 5;
        public static final int getViewModelStore = 1;
        public static final int hasOverlappingRendering = 23;
        public static final int initDelegate = 0;
        public static final int initEmojiKeyListener = 8;
        public static final int initViewTreeOwners = 0;
        public static final int invalidateMenu = 3;
        public static final int invalidateOptionsMenu = 2;
        public static final int isEmojiCompatEnabled = 9;
        public static final int onActivityResult = 4;
        public static final int onBackPressed = 3;
        public static final int onConfigurationChanged = 2;
        public static final int onCreateInputConnection = 7;
        public static final int onCreatePanelMenu = 1;
        public static final int onCreateSupportNavigateUpTaskStack = 1;
        public static final int onDestroy = 1;
        public static final int onDragEvent = 13;
        public static final int onKeyDown = 3;
        public static final int onLocalesChanged = 4;
        public static final int onMenuItemSelected = 1;
        public static final int onMenuOpened = 5;
        public static final int onNewIntent = 5;
        public static final int onNightModeChanged = 0;
        public static final int onPanelClosed = 0;
        public static final int onPictureInPictureModeChanged = 2;
        public static final int onPostCreate = 0;
        public static final int onPostResume = 6;
        public static final int onPreparePanel = 3;
        public static final int onReceiveContent = 10;
        public static final int onRequestPermissionsResult = 4;
        public static final int onRetainCustomNonConfigurationInstance = 6;
        public static final int onRetainNonConfigurationInstance = 5;
        public static final int onSaveInstanceState = 7;
        public static final int onStart = 8;
        public static final int onStop = 7;
        public static final int onSupportActionModeFinished = 0;
        public static final int onSupportContentChanged = 1;
        public static final int onSupportNavigateUp = 5;
        public static final int onTextContextMenuItem = 11;
        public static final int onTitleChanged = 1;
        public static final int onTrimMemory = 10;
        public static final int openOptionsMenu = 3;
        public static final int peekAvailableContext = 11;
        public static final int performMenuItemShortcut = 0;
        public static final int registerForActivityResult = 9;
        public static final int removeMenuProvider = 8;
        public static final int removeOnConfigurationChangedListener = 12;
        public static final int removeOnContextAvailableListener = 13;
        public static final int removeOnMultiWindowModeChangedListener = 14;
        public static final int removeOnNewIntentListener = 15;
        public static final int removeOnPictureInPictureModeChangedListener = 18;
        public static final int removeOnTrimMemoryListener = 1;
        public static final int reportFullyDrawn = 19;
        public static final int setActionBarHideOffset = 0;
        public static final int setActivityChooserModel = 1;
        public static final int setAdapter = 20;
        public static final int setAllCaps = 9;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 13;
        public static final int setAutoSizeTextTypeWithDefaults = 3;
        public static final int setBackgroundDrawable = 2;
        public static final int setBackgroundResource = 2;
        public static final int setButtonDrawable = 2;
        public static final int setCheckMarkDrawable = 0;
        public static final int setCheckable = 1;
        public static final int setChecked = 8;
        public static final int setCompoundDrawablesRelative = 4;
        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds = 2;
        public static final int setContentHeight = 1;
        /**
         * At 86 this value is too large for any Styleable array except startActivityForResult. The
         * next largest array, getSupportBackgroundTintMode, stops at position 29.
         */
        public static final int setContentView = 86;
        public static final int setCustomSelectionActionModeCallback = 6;
        public static final int setCustomView = 8;
        public static final int setDefaultActionButtonContentDescription = 3;
        public static final int setDropDownBackgroundResource = 3;
        /**
         * At 29 this is the largest value in the run of small setter-named ints. Only
         * getSupportBackgroundTintMode and startActivityForResult have a position 29.
         */
        public static final int setDropDownHorizontalOffset = 29;
        public static final int setDropDownVerticalOffset = 25;
        public static final int setDropDownWidth = 26;
        public static final int setEmojiCompatEnabled = 2;
        public static final int setExpandActivityOverflowButtonContentDescription = 0;
        public static final int setExpandActivityOverflowButtonDrawable = 16;
        public static final int setExpandedActionViewsExclusive = 7;
        public static final int setExpandedFormat = 10;
        public static final int setFilters = 12;
        public static final int setFirstBaselineToTopHeight = 1;
        public static final int setForceShowIcon = 4;
        public static final int setGroupDividerEnabled = 19;
        /**
         * With 125 this belongs to the top block of values from 116 to 126, together with the
         * entries that start at ActivityResult$1. That block takes every value in the range
         * exactly once.
         */
        public static final int setHasDecor = 125;
        public static final int setHideOnContentScrollEnabled = 0;
        public static final int setIcon = 7;
        public static final int setImageBitmap = 12;
        public static final int setImageDrawable = 17;
        public static final int setImageLevel = 16;
        public static final int setImageResource = 18;
        public static final int setImageURI = 15;
        public static final int setItemInvoker = 12;
        public static final int setKeyListener = 4;
        public static final int setLineHeight = 2;
        public static final int setLogo = 1;
        public static final int setMenu = 4;
        public static final int setMenuCallbacks = 6;
        public static final int setMenuPrepared = 5;
        public static final int setOnDismissListener = 0;
        public static final int setOnMenuItemClickListener = 12;
        public static final int setOverflowIcon = 14;
        public static final int setOverflowReserved = 11;
        public static final int setOverlayMode = 3;
        public static final int setPadding = 6;
        public static final int setPopupBackgroundDrawable = 27;
        public static final int setPopupBackgroundResource = 28;
        public static final int setPopupCallback = 20;
        public static final int setPopupTheme = 13;
        public static final int setPrecomputedText = 1;
        public static final int setPresenter = 15;
        public static final int setPrimaryBackground = 22;
        public static final int setProvider = 1;
        public static final int setShortcut = 18;
        public static final int setShowingForActionMode = 1;
        public static final int setSplitBackground = 21;
        public static final int setSubtitle = 2;
        public static final int setSupportActionBar = 4;
        public static final int setSupportAllCaps = 10;
        public static final int setSupportBackgroundTintList = 5;
        public static final int setSupportBackgroundTintMode = 10;
        public static final int setSupportButtonTintList = 5;
        public static final int setSupportButtonTintMode = 4;
        public static final int setSupportCheckMarkTintList = 14;
        public static final int setSupportCheckMarkTintMode = 12;
        public static final int setSupportCompoundDrawablesTintList = 8;
        public static final int setSupportCompoundDrawablesTintMode = 7;
        public static final int setSupportImageTintList = 19;
        public static final int setSupportImageTintMode = 21;
        public static final int setSupportProgress = 13;
        public static final int setSupportProgressBarIndeterminate = 2;
        public static final int setSupportProgressBarIndeterminateVisibility = 15;
        public static final int setSupportProgressBarVisibility = 14;
        public static final int setTabContainer = 0;
        public static final int setTextAppearance = 11;
        public static final int setTextClassifier = 14;
        public static final int setTextFuture = 0;
        public static final int setTextMetricsParamsCompat = 0;
        public static final int setTextSize = 11;
        public static final int setTheme = 16;
        public static final int setTitle = 17;
        public static final int setTitleOptional = 7;
        public static final int setTypeface = 4;
        public static final int setUiOptions = 2;
        public static final int setVisibility = 5;
        public static final int setWindowCallback = 8;
        public static final int setWindowTitle = 9;
        public static final int startIntentSenderForResult = 0;
        public static final int startSupportActionMode = 9;
        public static final int supportInvalidateOptionsMenu = 11;
        public static final int supportNavigateUpTo = 5;
        public static final int supportRequestWindowFeature = 3;
        public static final int supportShouldUpRecreateTask = 0;
        /**
         * The ints from here to the keyed-lambda entry are not in numeric order. Reading them as a
         * group, the ten entries from ActivityResult$1 down to
         * OnBackPressedDispatcher$LifecycleOnBackPressedCancellable cover 116 to 124, and
         * setHasDecor and dispatchKeyEvent above supply 125 and 126.
         */
        public static final int ActivityResult$1 = 122;
        public static final int ActivityResultRegistry$1 = 123;
        public static final int ComponentActivity$3 = 119;
        public static final int ComponentActivity$4 = 118;
        public static final int ComponentActivity$5 = 117;
        public static final int ImmLeaksCleaner = 120;
        public static final int IntentSenderRequest$1 = 121;
        public static final int Keep = 124;
        public static final int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 116;
        /**
         * The name is kept as declared. This int, 6, is unrelated to the array field whose name
         * differs from it only in its lambda number.
         */
        public static final int _lambda$new$1$androidx_activity_ComponentActivity = 6;
        /**
         * The media-named ints that follow also appear in Constants with different numbers. For
         * example, MediaDescriptionCompat is 10 here and 15 there, so a caller must choose the
         * nested class on purpose.
         */
        public static final int BackPressedOwner = 28;
        public static final int BarBounds = 7;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 1;
        public static final int MediaBrowserCompat$ItemReceiver = 9;
        public static final int MediaBrowserCompat$MediaItem = 3;
        public static final int MediaBrowserCompat$SearchResultReceiver = 2;
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 20;
        public static final int MediaDescriptionCompat = 10;
        public static final int MediaDescriptionCompat$1 = 12;
        public static final int MediaMetadataCompat = 13;
        public static final int MediaMetadataCompat$1 = 14;
        public static final int MediaSessionCompat$QueueItem = 22;
        public static final int MediaSessionCompat$QueueItem$1 = 25;
        public static final int MediaSessionCompat$ResultReceiverWrapper = 26;
        public static final int MediaSessionCompat$ResultReceiverWrapper$1 = 27;
        public static final int PlaybackStateCompat$1 = 2;
        public static final int PlaybackStateCompat$CustomAction = 5;
        public static final int PresenterRunnable = 10;
        public static final int RatingCompat = 17;
        public static final int RatingCompat$1 = 15;

        static {
            // This array holds 29 values, at positions 0 to 28. It shares the six-value run from
            // 2130968871 to 2130968876 and four later values with getSupportBackgroundTintMode.
            write = new int[] { 2130968674, 2130968681, 2130968682, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968923, 2130968950, 2130968951, 2130968982, 2130969094, 2130969101, 2130969107, 2130969108, 2130969113, 2130969131, 2130969154, 2130969279, 2130969472, 2130969528, 2130969537, 2130969538, 2130969644, 2130969648, 2130969768, 2130969781 };
            // This is a one-element array, so its only valid position is 0.
            read = new int[] { 16842931 };
            // This is a one-element array, and its single value also appears in
            // Constants.IconCompatParcelizer, Constants.read and Constants.onTrimMemory.
            MediaSessionCompat$Token = new int[] { 16843071 };
            // Five of its six values also appear in write. Only 2130968809 is unique to this
            // array.
            PlaybackStateCompat = new int[] { 2130968674, 2130968681, 2130968809, 2130969094, 2130969648, 2130969781 };
            // It holds two values, at positions 0 and 1.
            PlaybackStateCompat$CustomAction$1 = new int[] { 2130969006, 2130969137 };
            // This array has eight values. Its first value, 16842994, is also the middle value of
            // setLastBaselineToBottomHeight.
            addMenuProvider = new int[] { 16842994, 2130968734, 2130968735, 2130969267, 2130969268, 2130969467, 2130969594, 2130969599 };
            // It holds four values, in ascending order like the others.
            getLifecycle = new int[] { 16843033, 2130969618, 2130969766, 2130969767 };
            _lambda$new$0$androidx_activity_ComponentActivity = new int[] { 16843074, 2130969762, 2130969763, 2130969764 };
            // All seven values here are smaller than the values that begin with 2130968, so the
            // array keeps ascending order without any of them.
            onCreate = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
            // This array has 22 values. It ends with the same 2130969069 and 2130969078, and the
            // same 2130969691 and 2130969740, as setAutoSizeTextTypeUniformWithConfiguration, with
            // two other values placed between those pairs.
            onMultiWindowModeChanged = new int[] { 16842804, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968986, 2130969038, 2130969069, 2130969078, 2130969180, 2130969260, 2130969691, 2130969740 };
            // At 127 values this is the longest array in Styleable, with positions 0 to 126. It is
            // the only Styleable array whose length covers every Styleable int constant.
            startActivityForResult = new int[] { 16842839, 16842926, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968636, 2130968638, 2130968639, 2130968640, 2130968641, 2130968666, 2130968708, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968737, 2130968738, 2130968762, 2130968772, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968846, 2130968848, 2130968860, 2130968886, 2130968946, 2130968947, 2130968948, 2130968953, 2130968958, 2130968975, 2130968976, 2130968979, 2130968980, 2130968981, 2130969107, 2130969127, 2130969263, 2130969264, 2130969265, 2130969266, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969500, 2130969501, 2130969502, 2130969527, 2130969529, 2130969542, 2130969544, 2130969545, 2130969546, 2130969571, 2130969574, 2130969575, 2130969576, 2130969611, 2130969612, 2130969656, 2130969714, 2130969716, 2130969717, 2130969718, 2130969720, 2130969721, 2130969722, 2130969723, 2130969729, 2130969730, 2130969783, 2130969784, 2130969786, 2130969787, 2130969828, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846 };
            // This is a one-element array, and its only valid position is 0.
            attachBaseContext = new int[] { 2130968642 };
            // This array and getResources each start with one small value followed by three larger
            // ones. Their first values differ by one, 16843016 against 16843015.
            closeOptionsMenu = new int[] { 16843016, 2130968759, 2130968760, 2130968761 };
            getResources = new int[] { 16843015, 2130968732, 2130968739, 2130968740 };
            // It holds nine values. It shares 2130968951 with write and 2130968927's neighbour
            // 16842927 with getSupportBackgroundTintMode, whose first value is the same.
            onContentChanged = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968951, 2130968956, 2130969423, 2130969590 };
            // It holds two adjacent values, so its positions are 0 and 1.
            onPrepareSupportNavigateUpTaskStack = new int[] { 16843436, 16843437 };
            // Five of its six values also appear in onWindowStartingSupportActionMode. The
            // exception is 16843232, which that array does not contain.
            onSupportActionModeStarted = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
            // This array has 23 values, running from 16842754 up to 2130969789. Values 16843233 to
            // 16843237 sit between ones it shares with onSupportActionModeStarted.
            onWindowStartingSupportActionMode = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968612, 2130968632, 2130968634, 2130968644, 2130968870, 2130969121, 2130969122, 2130969482, 2130969588, 2130969789 };
            // Six adjacent values, from 16843052 to 16843057, fill positions 1 to 6.
            setStackedBackground = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969534, 2130969638 };
            // It holds three values. Its first value, 16843126, also opens the second position of
            // setInitialActivityCount.
            setTransitioning = new int[] { 16843126, 16843465, 2130969490 };
            // It holds two values, at positions 0 and 1.
            setActionBarVisibilityCallback = new int[] { 2130969492, 2130969498 };
            // This array has 17 values, at positions 0 to 16.
            setHasNonEmbeddedTabs = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968802, 2130968863, 2130968938, 2130969085, 2130969124, 2130969187, 2130969539, 2130969540, 2130969569, 2130969570, 2130969643, 2130969652, 2130969830 };
            // It holds five values. Its last value, 2130969528, also appears in write and in
            // getSupportBackgroundTintMode.
            setInitialActivityCount = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969528 };
            // This array has 14 values. Its third value, 16843074, is the same as the first value
            // of the keyed-lambda array.
            setCompoundDrawables = new int[] { 16843044, 16843045, 16843074, 2130969593, 2130969617, 2130969654, 2130969655, 2130969657, 2130969756, 2130969757, 2130969758, 2130969794, 2130969801, 2130969802 };
            // This array has 16 values. Its last four match four values of
            // onMultiWindowModeChanged, in the same order.
            setAutoSizeTextTypeUniformWithConfiguration = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969069, 2130969078, 2130969691, 2130969740 };
            // This is the array of 30 values described at its declaration. Positions 5 to 10 hold
            // the same six values that write holds at positions 3 to 8.
            getSupportBackgroundTintMode = new int[] { 16842927, 16843072, 2130968733, 2130968810, 2130968811, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130969279, 2130969281, 2130969350, 2130969424, 2130969469, 2130969470, 2130969528, 2130969644, 2130969646, 2130969647, 2130969768, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969779, 2130969780 };
            // It holds five values, at positions 0 to 4.
            setPrompt = new int[] { 16842752, 16842970, 2130969494, 2130969497, 2130969747 };
            // Constants has an array with the same name but different contents, 16842960 and
            // 2130968868. The two are unrelated apart from the name, so the nested-class qualifier
            // decides which one a reference gets.
            setCompoundDrawablesWithIntrinsicBounds = new int[] { 16842964, 2130968683, 2130968684 };
            // Three values, at positions 0 to 2. They are all smaller than any value beginning
            // with 2130968.
            setLastBaselineToBottomHeight = new int[] { 16842960, 16842994, 16842995 };
        }
    }

    /** Styleable attribute indices and the attribute id arrays they index into. */
    public static final class Constants {
        /**
         * Like Styleable's ints, these are compile-time constants that callers inline. Most names
         * also appear in Styleable with another value, such as TrueProvider, which is 0 there and
         * 3 here, so a static import of both classes would make those names ambiguous.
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
        /**
         * At 24, Keep differs from Styleable's 124 for the same name. This shows that the two
         * classes do not share numbers.
         */
        public static final int Keep = 24;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 10;
        public static final int MediaBrowserCompat$ItemReceiver = 0;
        public static final int MediaBrowserCompat$MediaItem = 16;
        public static final int MediaBrowserCompat$MediaItem$1 = 14;
        public static final int MediaBrowserCompat$SearchResultReceiver = 9;
        /**
         * The values in this media block run up to 55 and are not listed in numeric order. For
         * example, MediaSessionCompat$Token here is the int 48, while in Styleable the same name
         * is a one-element array.
         */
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
        /**
         * Several numbers repeat across different names in this class, so no value here identifies
         * a single field. For example, 55 belongs to both onReceiveContent and onStop, and 61 to
         * both addOnTrimMemoryListener and getSupportImageTintMode.
         */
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
         * This is 0 here and 126 in Styleable, so the same name gives very different numbers
         * depending on the nested class.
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
        public static final int getSupportImageTintMode = 61;
        public static final int getSupportParentActivityIntent = 27;
        public static final int getText = 45;
        public static final int getTextClassifier = 44;
        public static final int getViewModelStore = 72;
        /**
         * The value 0 repeats many times in this class, as with hasOverlappingRendering,
         * registerForActivityResult and dispatchKeyEvent.
         */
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
        /**
         * The values here go up to 101, and later entries reach 108. They are far larger than in
         * Styleable's matching names, such as setActionBarHideOffset, which is 0 there.
         */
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
        /**
         * At 106, this sits just below the class maximum of 108, which is held by
         * setWindowCallback.
         */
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
        /**
         * At 108 this is the largest int in Constants. It equals the last position of
         * IconCompatParcelizer, which has 109 values, and it is two below the length of
         * onTrimMemory, which has 111.
         */
        public static final int setWindowCallback = 108;
        public static final int setWindowTitle = 1;
        public static final int startActivityForResult = 19;
        public static final int startIntentSenderForResult = 17;
        public static final int startSupportActionMode = 70;
        public static final int supportInvalidateOptionsMenu = 67;
        public static final int supportNavigateUpTo = 72;
        public static final int supportRequestWindowFeature = 75;
        public static final int supportShouldUpRecreateTask = 73;
        /**
         * Styleable.write is a 29-value array. This int, 7, shares only the name with it.
         */
        public static final int write = 7;
        /**
         * Unlike Styleable's arrays, these are filled by field initializers, which still run once,
         * in textual order, during class initialization. This array holds 109 values at positions
         * 0 to 108. That includes 42 consecutive values from 2130969196 to 2130969237, followed by
         * a gap before 2130969239.
         */
        public static final int[] IconCompatParcelizer = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 2130968692, 2130968693, 2130968694, 2130968758, 2130968867, 2130968962, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969461, 2130969462, 2130969508, 2130969515, 2130969804, 2130969806, 2130969829 };
        /**
         * This array has 90 values. It shares long runs with IconCompatParcelizer but adds, for
         * example, 16842965 to 16842969, 2130969188 and 2130969249, and it leaves out some of that
         * array's values.
         */
        public static final int[] read = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968692, 2130968693, 2130968694, 2130968758, 2130968864, 2130968867, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969188, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249 };
        /**
         * It holds two values, at positions 0 and 1.
         */
        public static final int[] onRequestPermissionsResult = { 2130968869, 2130969520 };
        /**
         * This array has 111 values. It matches IconCompatParcelizer except that it adds 16843189,
         * 16843190 and 2130968943 and drops 2130969829, giving 109 + 3 − 1 = 111.
         */
        public static final int[] onTrimMemory = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 2130968692, 2130968693, 2130968694, 2130968758, 2130968867, 2130968943, 2130968962, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969461, 2130969462, 2130969508, 2130969515, 2130969804, 2130969806 };
        /**
         * It holds nine values. Most are consecutive, but there is a gap at 2130968923, which is
         * one of write's values.
         */
        public static final int[] setMenuCallbacks = { 2130968665, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968924, 2130968925 };
        /**
         * This array has 67 values. Its 2130969196 run stops at 2130969226 and starts again at
         * 2130969228, so 2130969227 is missing, unlike in IconCompatParcelizer.
         */
        public static final int[] setActivityChooserModel = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968692, 2130968693, 2130968694, 2130968758, 2130968867, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969353, 2130969357, 2130969429, 2130969434 };
        /**
         * All six values also appear in IconCompatParcelizer except 2130969460.
         */
        public static final int[] setSupportImageTintMode = { 2130968648, 2130968962, 2130969460, 2130969462, 2130969508, 2130969804 };
        /**
         * All five values also appear in IconCompatParcelizer, so this array is a strict subset of
         * it.
         */
        public static final int[] setPopupBackgroundDrawable = { 16842972, 16843551, 2130969227, 2130969461, 2130969829 };
        /**
         * This array has the same name as Styleable's three-value array but holds different
         * contents. Its second value also opens setBaselineAlignedChildIndex.
         */
        public static final int[] setCompoundDrawablesWithIntrinsicBounds = { 16842960, 2130968868 };
        /**
         * All eleven values also appear in IconCompatParcelizer, and nine of them are its
         * consecutive run from 16843552 to 16843560.
         */
        public static final int[] setLineHeight = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
        /**
         * It holds five values. Its first value, 2130968868, is also in
         * setCompoundDrawablesWithIntrinsicBounds above, and the other four are consecutive.
         */
        public static final int[] setBaselineAlignedChildIndex = { 2130968868, 2130969548, 2130969549, 2130969550, 2130969551 };
    }

    /**
     * Holder declares no fields or methods, so it carries no data and serves only as a type.
     */
    public static final class Holder {
        /**
         * The private constructor means that only code inside ResourceIds, whose nested classes
         * share private access, can create an instance.
         */
        private Holder() { }
    }
}
