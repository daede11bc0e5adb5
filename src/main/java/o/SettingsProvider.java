/*
 * Supplies the three values that CipherFileStore asks for: write returns a char array, while read
 * and IconCompatParcelizer return bytes decoded from Base64 text. Each value comes from a static
 * parseEventSignal field that is built once, during class initialization. Each field is made by
 * nesting a long chain of wrapper constructors around a seed from capFilesCount, wrapping the
 * result twice in ImmutableList, and calling addOnNewIntentListener. At call time a method asks
 * its field for chars with RemoteActionCompatParcelizer. The two byte methods then decode those
 * chars and overwrite the char buffer in a finally block. No instance state is involved, so the
 * three methods can be called in any order.
 */
package o;

import android.util.Base64;

/**
 * Has no fields or constructors of its own, so every instance returns results from the same three
 * static fields.
 */
public final class SettingsProvider extends CipherFileStore {
    /**
     * Assigned only by the first chain in the static block. It is the one field read by write.
     */
    private static final parseEventSignal keyOne;
    /**
     * Assigned last in the static block, after keyOne and keyTwo, even though it is declared
     * second. It is read only by IconCompatParcelizer.
     */
    private static final parseEventSignal keyThree;
    /**
     * Assigned second in the static block and read only by read.
     */
    private static final parseEventSignal keyTwo;

    // each value is built by wrapping a chain of step objects and then resolving it
    static {
        // The chain seed. The second and third chains call this factory again instead of reusing
        // count. If any constructor or call in this block throws, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class fail too.
        capFilesCount count = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
        // Each constructor takes the object built just before it as its only argument. The order
        // of these lines is therefore the nesting order, and the last object wraps all the earlier
        // ones. Moving or dropping a line changes what every later step wraps.
        isNormalPriorityEventFile file = new isNormalPriorityEventFile(count);
        CrashlyticsReport$Session$Event$Device$Builder builder = new CrashlyticsReport$Session$Event$Device$Builder(file);
        synthesizeNativeReportFile file1 = new synthesizeNativeReportFile(builder);
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread = new CrashlyticsReport$Session$Event$Application$Execution$Thread(file1);
        CrashlyticsReport$FilesPayload payload = new CrashlyticsReport$FilesPayload(thread);
        synthesizeNativeReportFile file2 = new synthesizeNativeReportFile(payload);
        CrashlyticsReport$Session$Event$Log log = new CrashlyticsReport$Session$Event$Log(file2);
        readTextFile file3 = new readTextFile(log);
        trimEvents events = new trimEvents(file3);
        StatusSignalForwarder status = new StatusSignalForwarder(events);
        readTextFile file4 = new readTextFile(status);
        isHighPriorityEventFile file5 = new isHighPriorityEventFile(file4);
        finalizeReports reports = new finalizeReports(file5);
        CrashlyticsReport$Session$Application$Organization organization = new CrashlyticsReport$Session$Application$Organization(reports);
        deleteAllReports reports1 = new deleteAllReports(organization);
        CrashlyticsReport$Session$Event$Application$Execution execution = new CrashlyticsReport$Session$Event$Application$Execution(reports1);
        parseDevice device = new parseDevice(execution);
        getOpenSessionIds ids = new getOpenSessionIds(device);
        getIdentifierUtf8Bytes bytes = new getIdentifierUtf8Bytes(ids);
        setIdentifierFromUtf8Bytes bytes1 = new setIdentifierFromUtf8Bytes(bytes);
        isHighPriorityEventFile file6 = new isHighPriorityEventFile(bytes1);
        getAllFinalizedReportFiles files = new getAllFinalizedReportFiles(file6);
        CrashlyticsReport$Session$Application$Organization organization1 = new CrashlyticsReport$Session$Application$Organization(files);
        parseApp app = new parseApp(organization1);
        CrashlyticsReport$Session$Event$Application application = new CrashlyticsReport$Session$Event$Application(app);
        hasFinalizedReports reports2 = new hasFinalizedReports(application);
        CrashlyticsReport$Session$Device$Builder builder1 = new CrashlyticsReport$Session$Device$Builder(reports2);
        AlertSignalForwarder alert = new AlertSignalForwarder(builder1);
        toArray array = new toArray(alert);
        oldestEventFileFirst first = new oldestEventFileFirst(array);
        CrashlyticsReportJsonTransform transform = new CrashlyticsReportJsonTransform(first);
        StaticSessionData$OsData data = new StaticSessionData$OsData(transform);
        CrashlyticsReport$Session$Application$Organization organization2 = new CrashlyticsReport$Session$Application$Organization(data);
        parseApp app1 = new parseApp(organization2);
        deleteAllReports reports3 = new deleteAllReports(app1);
        toArray array1 = new toArray(reports3);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal = new CrashlyticsReport$Session$Event$Application$Execution$Signal(array1);
        finalizeReports reports4 = new finalizeReports(signal);
        parseDevice device1 = new parseDevice(reports4);
        CrashlyticsReport$Session$Event$Application$Execution$Builder builder2 = new CrashlyticsReport$Session$Event$Application$Execution$Builder(device1);
        getOpenSessionIds ids1 = new getOpenSessionIds(builder2);
        CrashlyticsReport$Session$Application$Organization organization3 = new CrashlyticsReport$Session$Application$Organization(ids1);
        persistReport report = new persistReport(organization3);
        StaticSessionData$OsData data1 = new StaticSessionData$OsData(report);
        CrashlyticsReport$Session$Event$Device$Builder builder3 = new CrashlyticsReport$Session$Event$Device$Builder(data1);
        parseArray array2 = new parseArray(builder3);
        parseEventDevice device2 = new parseEventDevice(array2);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame frame = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(device2);
        parseCustomAttribute attribute = new parseCustomAttribute(frame);
        parseEventBinaryImage image = new parseEventBinaryImage(attribute);
        CrashlyticsReport$Session$Event$Log log1 = new CrashlyticsReport$Session$Event$Log(image);
        getUuidUtf8Bytes bytes2 = new getUuidUtf8Bytes(log1);
        EventSignalForwarder event = new EventSignalForwarder(bytes2);
        synthesizeReport report1 = new synthesizeReport(event);
        CrashlyticsReport$Session$Device$Builder builder4 = new CrashlyticsReport$Session$Device$Builder(report1);
        CrashlyticsReport$Session$Event$Application application1 = new CrashlyticsReport$Session$Event$Application(builder4);
        trimEvents events1 = new trimEvents(application1);
        parseAppExitInfo info = new parseAppExitInfo(events1);
        trimEvents events2 = new trimEvents(info);
        getOpenSessionIds ids2 = new getOpenSessionIds(events2);
        StaticSessionData$OsData data2 = new StaticSessionData$OsData(ids2);
        getOpenSessionIds ids3 = new getOpenSessionIds(data2);
        CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder builder5 = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(ids3);
        CrashlyticsReport$Session$Event$Device device3 = new CrashlyticsReport$Session$Event$Device(builder5);
        oldestEventFileFirst first1 = new oldestEventFileFirst(device3);
        getOpenSessionIds ids4 = new getOpenSessionIds(first1);
        ResetSignalForwarder reset = new ResetSignalForwarder(ids4);
        toArray array3 = new toArray(reset);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder6 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(array3);
        trimEvents events3 = new trimEvents(builder6);
        generateEventFilename filename = new generateEventFilename(events3);
        CrashlyticsReport$Session$Application application2 = new CrashlyticsReport$Session$Application(filename);
        synthesizeNativeReportFile file7 = new synthesizeNativeReportFile(application2);
        parseEventDevice device4 = new parseEventDevice(file7);
        deleteAllReports reports5 = new deleteAllReports(device4);
        getAllFinalizedReportFiles files1 = new getAllFinalizedReportFiles(reports5);
        persistReport report2 = new persistReport(files1);
        NoticeSignalForwarder notice = new NoticeSignalForwarder(report2);
        getOpenSessionIds ids5 = new getOpenSessionIds(notice);
        CrashlyticsReport$Session$Device$Builder builder7 = new CrashlyticsReport$Session$Device$Builder(ids5);
        CrashlyticsReport$Session$Application$Organization organization4 = new CrashlyticsReport$Session$Application$Organization(builder7);
        getIdentifierUtf8Bytes bytes3 = new getIdentifierUtf8Bytes(organization4);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder builder8 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(bytes3);
        getOpenSessionIds ids6 = new getOpenSessionIds(builder8);
        parseDevice device5 = new parseDevice(ids6);
        isNormalPriorityEventFile file8 = new isNormalPriorityEventFile(device5);
        // The first chain ends here. Its last step is wrapped in ImmutableList, and that list is
        // then wrapped in a second ImmutableList before resolution.
        ImmutableList list = new ImmutableList(file8);
        // addOnNewIntentListener turns the doubly wrapped chain into the parseEventSignal that is
        // stored once in the static final field.
        keyOne = new ImmutableList(list).addOnNewIntentListener();
        // The second chain starts again from the factory call and shares no intermediate objects
        // with the first chain.
        capFilesCount count1 = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
        isNormalPriorityEventFile file9 = new isNormalPriorityEventFile(count1);
        generateEventFilename filename1 = new generateEventFilename(file9);
        trimEvents events4 = new trimEvents(filename1);
        CrashlyticsReport$Session$Device$Builder builder9 = new CrashlyticsReport$Session$Device$Builder(events4);
        writeTextFile file10 = new writeTextFile(builder9);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder builder10 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(file10);
        CrashlyticsReport$Session$Event$Log log2 = new CrashlyticsReport$Session$Event$Log(builder10);
        CrashlyticsReport$Session$Device$Builder builder11 = new CrashlyticsReport$Session$Device$Builder(log2);
        parseDevice device6 = new parseDevice(builder11);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal1 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(device6);
        PingSignalForwarder ping = new PingSignalForwarder(signal1);
        parseEventDevice device7 = new parseEventDevice(ping);
        getStartTimestampMillis millis = new getStartTimestampMillis(device7);
        parseCustomAttribute attribute1 = new parseCustomAttribute(millis);
        deleteAllReports reports6 = new deleteAllReports(attribute1);
        synthesizeNativeReportFile file11 = new synthesizeNativeReportFile(reports6);
        getOpenSessionIds ids7 = new getOpenSessionIds(file11);
        trimEvents events5 = new trimEvents(ids7);
        CrashlyticsReport$Session$Builder builder12 = new CrashlyticsReport$Session$Builder(events5);
        getAllFinalizedReportFiles files2 = new getAllFinalizedReportFiles(builder12);
        oldestEventFileFirst first2 = new oldestEventFileFirst(files2);
        parseApp app2 = new parseApp(first2);
        ImmutableList list1 = new ImmutableList(app2);
        // Same double-ImmutableList-then-resolve ending as for keyOne, here producing keyTwo.
        keyTwo = new ImmutableList(list1).addOnNewIntentListener();
        // The third chain starts from its own seed. Its steps are independent of the two chains
        // above.
        capFilesCount count2 = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
        parseEventDevice device8 = new parseEventDevice(count2);
        AlertSignalForwarder alert1 = new AlertSignalForwarder(device8);
        CrashlyticsReportJsonTransform transform1 = new CrashlyticsReportJsonTransform(alert1);
        EventSignalForwarder event1 = new EventSignalForwarder(transform1);
        isHighPriorityEventFile file12 = new isHighPriorityEventFile(event1);
        CrashlyticsReport$Session$Event$Device$Builder builder13 = new CrashlyticsReport$Session$Event$Device$Builder(file12);
        AlertSignalForwarder alert2 = new AlertSignalForwarder(builder13);
        persistReport report3 = new persistReport(alert2);
        trimEvents events6 = new trimEvents(report3);
        deleteAllReports reports7 = new deleteAllReports(events6);
        getOpenSessionIds ids8 = new getOpenSessionIds(reports7);
        CrashlyticsReport$Session$Device$Builder builder14 = new CrashlyticsReport$Session$Device$Builder(ids8);
        getOpenSessionIds ids9 = new getOpenSessionIds(builder14);
        readTextFile file13 = new readTextFile(ids9);
        trimEvents events7 = new trimEvents(file13);
        CrashlyticsReportJsonTransform transform2 = new CrashlyticsReportJsonTransform(events7);
        CrashlyticsReport$Session$Application$Organization organization5 = new CrashlyticsReport$Session$Application$Organization(transform2);
        parseDevice device9 = new parseDevice(organization5);
        getEventNameWithoutPriority priority = new getEventNameWithoutPriority(device9);
        parseEventApp app3 = new parseEventApp(priority);
        oldestEventFileFirst first3 = new oldestEventFileFirst(app3);
        parseEventApp app4 = new parseEventApp(first3);
        ImmutableList list2 = new ImmutableList(app4);
        // keyThree is resolved last, so all three fields are set before any method of the class
        // can run.
        keyThree = new ImmutableList(list2).addOnNewIntentListener();
    }

    /**
     * Unlike read and IconCompatParcelizer, this method does no decoding and no overwrite step.
     * The caller gets the char array exactly as keyOne.RemoteActionCompatParcelizer yields it.
     */
    @Override
    public final char[] write() {
        return keyOne.RemoteActionCompatParcelizer();
    }

    /**
     * Produces bytes from keyTwo in three steps: fetch its chars, Base64-decode them as a String,
     * then blank the char buffer in finally.
     */
    @Override
    public final byte[] read() {
        // Starting at null lets the finally block tell whether RemoteActionCompatParcelizer
        // returned an array before something failed.
        char[] chars = null;
        try {
            // new String(chars) copies the characters into the String, so the later overwrite does
            // not change the text being decoded. Flag 0 is Base64.DEFAULT. If the text is not
            // valid Base64, decode throws IllegalArgumentException, and the finally block still
            // runs before the exception leaves the method.
            chars = keyTwo.RemoteActionCompatParcelizer();
            // decode the Base64 text
            return Base64.decode(new String(chars), 0);
        } finally {
            // chars stays null only when RemoteActionCompatParcelizer threw, and then there is
            // nothing to overwrite.
            if (chars != null) {
                for (int i = 0; i < chars.length; i++) {
                    // Every element is set to the character '0', not to '\0'. For example, a
                    // four-char buffer ends as "0000". The decoded byte array was already built
                    // from the String copy, so the returned result is unaffected.
                    chars[i] = '0';
                }
            }
        }
    }

    /**
     * Follows the same fetch, decode and overwrite sequence as read, but draws its chars from
     * keyThree instead of keyTwo.
     */
    @Override
    public final byte[] IconCompatParcelizer() {
        char[] chars = null;
        try {
            // As in read, the String copy is what gets decoded, so clearing chars afterwards
            // cannot change the returned bytes.
            chars = keyThree.RemoteActionCompatParcelizer();
            // decode the Base64 text
            return Base64.decode(new String(chars), 0);
        } finally {
            // The null guard covers a throw from keyThree.RemoteActionCompatParcelizer, which
            // leaves chars unassigned.
            if (chars != null) {
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = '0';
                }
            }
        }
    }

    /**
     * Only delegates to super.finalize and adds no work of its own. The static fields are shared
     * by every instance and are not touched when an instance is finalized.
     */
    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }
}
