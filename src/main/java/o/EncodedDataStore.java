/*
 * Builds three fixed parseEventSignal values once, at class load, each by wrapping a
 * capFilesCount.create() result in a long chain of objects, and hands them out through the
 * CipherFileStore overrides. write returns characters held in an instance holder that the
 * constructor builds from the caller's parseEventSignal followed by first. read and readSecondary
 * turn second and third into characters and Base64-decode them, overwriting the temporary
 * character arrays before returning. finalize releases the holder. Because static initialization
 * finishes before any constructor runs, first is always ready when the constructor appends it.
 */
package o;

import android.util.Base64;

/**
 * Declared final, so this store's behaviour cannot be overridden. Its three decoded values come
 * from the static fields, so every instance shares them, and only holder differs per instance.
 */
public final class EncodedDataStore extends CipherFileStore {
    /**
     * Per-instance value built in the constructor and read by write. finalize clears it to null;
     * after that, write would fail with a NullPointerException.
     */
    private parseEventSignal holder;

    @Override
    public final char[] write() {
        // Converts holder on each call, so every caller gets characters built from the constructor
        // argument and then first.
        return holder.toChars();
    }

    @Override
    public final byte[] read() {
        // Starts as null so the finally block can tell whether toChars returned an array before
        // any failure.
        char[] decoded = null;
        byte[] bytes;
        try {
            decoded = second.toChars();
            // Base64.DEFAULT accepts the standard alphabet with padding and line breaks. Malformed
            // input makes Base64.decode throw IllegalArgumentException. The finally block still
            // runs and the exception reaches the caller with nothing returned.
            bytes = Base64.decode(new String(decoded), Base64.DEFAULT);
        } finally {
            // Overwrite the decoded characters once they are no longer needed
            if (decoded != null) {
                // Fills every position with the character '0', so the decoded characters do not
                // stay in this array after the method ends, whether decoding succeeded or threw.
                for (int i = 0; i < decoded.length; i++) {
                    decoded[i] = '0';
                }
            }
        }
        // Reached only when decoding succeeded. bytes is the only copy handed back, and the caller
        // owns it.
        return bytes;
    }

    @Override
    public final byte[] readSecondary() {
        // Same sequence as read, but it decodes third instead of second. A change to the wiping or
        // decoding steps should be made in both methods.
        char[] decoded = null;
        byte[] bytes;
        try {
            decoded = third.toChars();
            // The same Base64.DEFAULT decoding as read. A decoding failure propagates after the
            // finally block has wiped the array.
            bytes = Base64.decode(new String(decoded), Base64.DEFAULT);
        } finally {
            // Overwrite the decoded characters once they are no longer needed
            if (decoded != null) {
                // Wipes the temporary characters exactly as read does, before the bytes are
                // returned or an exception leaves.
                for (int i = 0; i < decoded.length; i++) {
                    decoded[i] = '0';
                }
            }
        }
        return bytes;
    }

    @Override
    protected final void finalize() throws Throwable {
        // The superclass finalize runs first, and the holder is released afterwards.
        super.finalize();
        // The null check makes a second pass a no-op, and it also covers a holder that was never
        // assigned because construction failed.
        if (this.holder != null) {
            // Calls read on the holder's buffer before the reference is dropped. After this, the
            // instance no longer holds its value.
            this.holder.buffer.read();
            this.holder = null;
        }
    }

    /**
     * Delegates with a byte of 0. The two-argument constructor never reads that byte, so both
     * constructors build identical state.
     */
    public EncodedDataStore(parseEventSignal param) {
        this(param, (byte) 0);
    }


    /**
     * paramIgnore is not used anywhere in the body.
     */
    public EncodedDataStore(parseEventSignal param, byte paramIgnore) {
        // Has to be the first statement, as Java requires. The two flags go to CipherFileStore
        // unchanged.
        super(false, true);
        // Starts from an empty parseEventSignal. The result of each append is assigned back,
        // because the code uses the returned object, not the original one.
        this.holder = new parseEventSignal();
        // The caller's value goes in first and first goes in second. Swapping these two steps
        // changes the order of what write returns.
        this.holder = this.holder.append(param, true);
        this.holder = this.holder.append(first, true);
        // Runs only after holder has been fully assembled, so anything initialize triggers sees
        // the finished holder.
        initialize();
    }

    /**
     * Assigned exactly once, at the end of the first chain in the static block. It feeds every
     * instance's holder.
     */
    private static final parseEventSignal first;
    /**
     * Assigned at the end of the second chain. Only read decodes it.
     */
    private static final parseEventSignal second;
    /**
     * Assigned at the end of the third chain. Only readSecondary decodes it.
     */
    private static final parseEventSignal third;

    // Each chain of wrappers yields one encoded value.
    static {
        // Each chain starts from a fresh capFilesCount.create() result and passes every object
        // into the constructor of the next. The resulting value therefore depends on every class
        // used, on their order and on repeats such as the three nested
        // CrashlyticsReport$Session$Event$Application wrappers. Removing, adding or reordering any
        // line changes the value.
        capFilesCount length = capFilesCount.create();
        CrashlyticsReport$Session$Event$Application$Execution execution = new CrashlyticsReport$Session$Event$Application$Execution(length);
        parseEventDevice parseEventDevice = new parseEventDevice(execution);
        CrashlyticsReport$Session$Builder builder = new CrashlyticsReport$Session$Builder(parseEventDevice);
        CrashlyticsReportJsonTransform jsonTransform = new CrashlyticsReportJsonTransform(builder);
        CrashlyticsReport$Session$Device device = new CrashlyticsReport$Session$Device(jsonTransform);
        synthesizeNativeReportFile nativeReportFile = new synthesizeNativeReportFile(device);
        persistReport report = new persistReport(nativeReportFile);
        setIdentifierFromUtf8Bytes setidentifier = new setIdentifierFromUtf8Bytes(report);
        CrashlyticsReport$Session$Event$Application$Execution$Builder editor = new CrashlyticsReport$Session$Event$Application$Execution$Builder(setidentifier);
        CrashlyticsReport$Session$Event$Application$Execution$BinaryImage binaryImage = new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(editor);
        persistReport report1 = new persistReport(binaryImage);
        parseEventApp app = new parseEventApp(report1);
        hasFinalizedReports finalized = new hasFinalizedReports(app);
        CrashlyticsReport$Session$Event$Device device1 = new CrashlyticsReport$Session$Event$Device(finalized);
        CrashlyticsReport$Session$Event event = new CrashlyticsReport$Session$Event(device1);
        parseDevice parseDevice = new parseDevice(event);
        parseEventDevice parseEventDevice1 = new parseEventDevice(parseDevice);
        writeTextFile textFile = new writeTextFile(parseEventDevice1);
        parseEventApp app1 = new parseEventApp(textFile);
        parseAppExitInfo appinfo = new parseAppExitInfo(app1);
        CrashlyticsReport$Session$Application$Organization organization = new CrashlyticsReport$Session$Application$Organization(appinfo);
        AlertSignalForwarder alertForwarder = new AlertSignalForwarder(organization);
        StatusSignalForwarder statusForwarder = new StatusSignalForwarder(alertForwarder);
        finalizeReports finalize = new finalizeReports(statusForwarder);
        CrashlyticsReport$Session$Event$Log log = new CrashlyticsReport$Session$Event$Log(finalize);
        PingSignalForwarder pingForwarder = new PingSignalForwarder(log);
        getEventNameWithoutPriority eventName = new getEventNameWithoutPriority(pingForwarder);
        persistReport report2 = new persistReport(eventName);
        CrashlyticsReport$Session$Device$Builder editor1 = new CrashlyticsReport$Session$Device$Builder(report2);
        EventSignalForwarder eventForwarder = new EventSignalForwarder(editor1);
        generateEventFilename eventFilename = new generateEventFilename(eventForwarder);
        CrashlyticsReport$FilesPayload filesPayload = new CrashlyticsReport$FilesPayload(eventFilename);
        StaticSessionData$OsData osData = new StaticSessionData$OsData(filesPayload);
        parseApp parseApp = new parseApp(osData);
        getEventNameWithoutPriority eventName1 = new getEventNameWithoutPriority(parseApp);
        writeTextFile textFile1 = new writeTextFile(eventName1);
        synthesizeNativeReportFile nativeReportFile1 = new synthesizeNativeReportFile(textFile1);
        toArray array = new toArray(nativeReportFile1);
        StaticSessionData$DeviceData deviceData = new StaticSessionData$DeviceData(array);
        StaticSessionData staticSessionData = new StaticSessionData(deviceData);
        getAllFinalizedReportFiles reportFiles = new getAllFinalizedReportFiles(staticSessionData);
        CrashlyticsReport$Session$Event$Device device2 = new CrashlyticsReport$Session$Event$Device(reportFiles);
        deleteAllReports allReports = new deleteAllReports(device2);
        ConnectionSignalForwarder connectionForwarder = new ConnectionSignalForwarder(allReports);
        CrashlyticsReport$Session$Event$Application$Execution$BinaryImage binaryImage1 = new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(connectionForwarder);
        CrashlyticsReport$Session$Event event1 = new CrashlyticsReport$Session$Event(binaryImage1);
        loadFinalizedReports reports = new loadFinalizedReports(event1);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder editor2 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(reports);
        CrashlyticsReport$Session$Event$Application event1Application = new CrashlyticsReport$Session$Event$Application(editor2);
        // The same wrapper applied three times in a row is part of the sequence. Collapsing the
        // repeats would change the value.
        CrashlyticsReport$Session$Event$Application event1Application1 = new CrashlyticsReport$Session$Event$Application(event1Application);
        CrashlyticsReport$Session$Event$Application event1Application2 = new CrashlyticsReport$Session$Event$Application(event1Application1);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal = new CrashlyticsReport$Session$Event$Application$Execution$Signal(event1Application2);
        ConnectionSignalForwarder connectionForwarder1 = new ConnectionSignalForwarder(signal);
        parseEventApp app2 = new parseEventApp(connectionForwarder1);
        parseDevice parseDevice1 = new parseDevice(app2);
        parseCustomAttribute customAttribute = new parseCustomAttribute(parseDevice1);
        getUuidUtf8Bytes uuidutf8 = new getUuidUtf8Bytes(customAttribute);
        CrashlyticsReportJsonTransform jsonTransform1 = new CrashlyticsReportJsonTransform(uuidutf8);
        getOpenSessionIds openSessionIds = new getOpenSessionIds(jsonTransform1);
        CrashlyticsReport$Session$Event$Application$Execution execution1 = new CrashlyticsReport$Session$Event$Application$Execution(openSessionIds);
        readTextFile textFile2 = new readTextFile(execution1);
        parseEventDevice eventDevice = new parseEventDevice(textFile2);
        parseEventDevice parseEventDevice2 = new parseEventDevice(eventDevice);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder editor3 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(parseEventDevice2);
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread = new CrashlyticsReport$Session$Event$Application$Execution$Thread(editor3);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder editor4 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(thread);
        CrashlyticsReport$Session$Event event2 = new CrashlyticsReport$Session$Event(editor4);
        readTextFile textFile3 = new readTextFile(event2);
        CrashlyticsReport$Session$Device$Builder editor5 = new CrashlyticsReport$Session$Device$Builder(textFile3);
        getUuidUtf8Bytes uuidutf81 = new getUuidUtf8Bytes(editor5);
        parseEventBinaryImage parseEventBinaryImage = new parseEventBinaryImage(uuidutf81);
        synthesizeReportFile reportFile = new synthesizeReportFile(parseEventBinaryImage);
        PingSignalForwarder pingForwarder1 = new PingSignalForwarder(reportFile);
        finalizeReports finalize1 = new finalizeReports(pingForwarder1);
        generateEventFilename eventFilename1 = new generateEventFilename(finalize1);
        CrashlyticsReport$Session$Event$Device$Builder editor6 = new CrashlyticsReport$Session$Event$Device$Builder(eventFilename1);
        CrashlyticsReport$Session$Device device3 = new CrashlyticsReport$Session$Device(editor6);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal1 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(device3);
        CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder editor7 = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(signal1);
        isHighPriorityEventFile priorityEventFile = new isHighPriorityEventFile(editor7);
        CrashlyticsReport$Session$Builder builder1 = new CrashlyticsReport$Session$Builder(priorityEventFile);
        parseEventBinaryImage parseEventBinaryImage1 = new parseEventBinaryImage(builder1);
        StatusSignalForwarder statusForwarder1 = new StatusSignalForwarder(parseEventBinaryImage1);
        CrashlyticsReport$Session$Event$Device device4 = new CrashlyticsReport$Session$Event$Device(statusForwarder1);
        generateEventFilename eventFilename2 = new generateEventFilename(device4);
        StatusSignalForwarder statusForwarder2 = new StatusSignalForwarder(eventFilename2);
        // Every chain ends the same way: two nested ImmutableList wrappers, then
        // addOnNewIntentListener turns the chain into the parseEventSignal that is stored.
        ImmutableList list = new ImmutableList(statusForwarder2);
        // Once this assignment completes, the first chain's objects are no longer referenced by
        // any local variable.
        first = new ImmutableList(list)
                .addOnNewIntentListener();

        // The second chain starts over from its own capFilesCount.create() result and shares no
        // objects with the first chain.
        capFilesCount length1 = capFilesCount.create();
        toArray array1 = new toArray(length1);
        CrashlyticsReport$Session$Event$Device device5 = new CrashlyticsReport$Session$Event$Device(array1);
        CrashlyticsReport$Session$Device$Builder editor8 = new CrashlyticsReport$Session$Device$Builder(device5);
        EventSignalForwarder eventForwarder1 = new EventSignalForwarder(editor8);
        StatusSignalForwarder statusForwarder3 = new StatusSignalForwarder(eventForwarder1);
        TimerSignalForwarder timerForwarder = new TimerSignalForwarder(statusForwarder3);
        hasFinalizedReports finalized1 = new hasFinalizedReports(timerForwarder);
        CrashlyticsReport$Session$Application sessionApplication = new CrashlyticsReport$Session$Application(finalized1);
        ConnectionSignalForwarder connectionForwarder2 = new ConnectionSignalForwarder(sessionApplication);
        parseCustomAttribute customAttribute1 = new parseCustomAttribute(connectionForwarder2);
        getStartTimestampMillis timestampMillis = new getStartTimestampMillis(customAttribute1);
        CrashlyticsReport$Session$Event$Application$Builder editor9 = new CrashlyticsReport$Session$Event$Application$Builder(timestampMillis);
        synthesizeReport report3 = new synthesizeReport(editor9);
        CrashlyticsReportJsonTransform reportJsonTransform = new CrashlyticsReportJsonTransform(report3);
        CrashlyticsReport$Session$Event$Application application = new CrashlyticsReport$Session$Event$Application(reportJsonTransform);
        CrashlyticsReport$FilesPayload filesPayload1 = new CrashlyticsReport$FilesPayload(application);
        StaticSessionData$OsData osData1 = new StaticSessionData$OsData(filesPayload1);
        CrashlyticsReport$Session$Event$Log log1 = new CrashlyticsReport$Session$Event$Log(osData1);
        retainAll all = new retainAll(log1);
        loadFinalizedReports reports1 = new loadFinalizedReports(all);
        getIdentifierUtf8Bytes identifierUtf8Bytes = new getIdentifierUtf8Bytes(reports1);
        parseEventApp app3 = new parseEventApp(identifierUtf8Bytes);
        ImmutableList list1 = new ImmutableList(app3);
        // read decodes this value on every call and rebuilds nothing, so the chain's cost is paid
        // once per class load.
        second = new ImmutableList(list1)
                .addOnNewIntentListener();

        // The third and shortest chain also starts from its own capFilesCount.create() result.
        capFilesCount length2 = capFilesCount.create();
        StatusSignalForwarder statusForwarder4 = new StatusSignalForwarder(length2);
        CrashlyticsReport$Session$Event$Device device6 = new CrashlyticsReport$Session$Event$Device(statusForwarder4);
        parseEventBinaryImage parseEventBinaryImage2 = new parseEventBinaryImage(device6);
        oldestEventFileFirst oldestEventFileFirst = new oldestEventFileFirst(parseEventBinaryImage2);
        synthesizeNativeReportFile nativeReportFile2 = new synthesizeNativeReportFile(oldestEventFileFirst);
        finalizeReports finalize2 = new finalizeReports(nativeReportFile2);
        ConnectionSignalForwarder connectionForwarder3 = new ConnectionSignalForwarder(finalize2);
        CrashlyticsReport$Session$Event$Application application1 = new CrashlyticsReport$Session$Event$Application(connectionForwarder3);
        CrashlyticsReport$Session$Event$Application$Builder editor10 = new CrashlyticsReport$Session$Event$Application$Builder(application1);
        CrashlyticsReport$Session$Device$Builder editor11 = new CrashlyticsReport$Session$Device$Builder(editor10);
        parseArray parseArray = new parseArray(editor11);
        CrashlyticsReport$Session$Device$Builder editor12 = new CrashlyticsReport$Session$Device$Builder(parseArray);
        StaticSessionData$OsData osData2 = new StaticSessionData$OsData(editor12);
        CrashlyticsReport$Session$Device device7 = new CrashlyticsReport$Session$Device(osData2);
        // retainAll appears twice in this chain, around toArray and the Signal wrapper. Each
        // occurrence is a separate wrapper step in the sequence.
        retainAll retainAll = new retainAll(device7);
        toArray array2 = new toArray(retainAll);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal2 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(array2);
        retainAll retainAll1 = new retainAll(signal2);
        getEventNameWithoutPriority utf8BytesNoPriority = new getEventNameWithoutPriority(retainAll1);
        CrashlyticsReport$Session$Event$Application$Execution$BinaryImage binaryImage2 = new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(utf8BytesNoPriority);
        finalizeReports finalize3 = new finalizeReports(binaryImage2);
        CrashlyticsReport$Session$Event$Device device8 = new CrashlyticsReport$Session$Event$Device(finalize3);
        ImmutableList list2 = new ImmutableList(device8);
        // Last of the three final assignments. If any constructor in the block throws, class
        // initialization fails and EncodedDataStore cannot be used.
        third = new ImmutableList(list2)
                .addOnNewIntentListener();
    }
}
