/*
 * Supplies the three character sources that a CipherFileStore subclass must provide. All three are
 * built once, in the static initializer, by nesting dozens of wrapper objects and turning the
 * outermost one into a CharSource with ImmutableList.build(). write returns one source's chars as
 * they are, while read and readSecondary Base64-decode theirs into bytes and then overwrite the
 * char array. The sources are static and shared by every instance, and they are ready before any
 * method can run. If any stage throws during construction, the class fails to initialize, and
 * every later use of the class fails too.
 */
package o;

import android.util.Base64;

public final class SettingsRequest extends CipherFileStore {
    /**
     * Consumed by readSecondary alone, which decodes its chars as Base64; the third chain below
     * builds it.
     */
    private static final CharSource secondarySource;
    /**
     * Consumed by write alone, which returns its chars undecoded; the first chain builds it.
     */
    private static final CharSource writeSource;
    /**
     * Consumed by read alone, which decodes its chars as Base64; the second chain builds it.
     */
    private static final CharSource readSource;

    // Each source is assembled from a chain of wrapping stages seeded by a fresh KeyFactory.
    static {
        // First of three independent chains. Each constructor takes the previous stage as its only
        // argument, so the nesting order is the sequence that determines the produced chars, and
        // inserting, removing or reordering any line changes the result. The local variable names
        // are arbitrary labels and say nothing about what a stage does.
        KeyFactory count = KeyFactory.create();
        // Several classes appear many times in this chain; each occurrence is a separate object
        // wrapping a different inner stage, so the repeats cannot be merged.
        CrashlyticsReport$Session$Application$Organization organization = new CrashlyticsReport$Session$Application$Organization(count);
        CrashlyticsReport$Session$Event event = new CrashlyticsReport$Session$Event(organization);
        StaticSessionData data = new StaticSessionData(event);
        StaticSessionData$OsData data1 = new StaticSessionData$OsData(data);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame frame = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(data1);
        synthesizeNativeReportFile file = new synthesizeNativeReportFile(frame);
        parseEventApp app = new parseEventApp(file);
        EventSignalForwarder eventForwarder = new EventSignalForwarder(app);
        trimEvents events = new trimEvents(eventForwarder);
        parseApp app1 = new parseApp(events);
        CrashlyticsReport$Session$Event event1 = new CrashlyticsReport$Session$Event(app1);
        AlertSignalForwarder alertForwarder = new AlertSignalForwarder(event1);
        getEventNameWithoutPriority priority = new getEventNameWithoutPriority(alertForwarder);
        CrashlyticsReportJsonTransform transform = new CrashlyticsReportJsonTransform(priority);
        EventSignalForwarder eventForwarder1 = new EventSignalForwarder(transform);
        synthesizeNativeReportFile file1 = new synthesizeNativeReportFile(eventForwarder1);
        trimEvents events1 = new trimEvents(file1);
        parseDevice device = new parseDevice(events1);
        ConnectionSignalForwarder connectionForwarder = new ConnectionSignalForwarder(device);
        finalizeReports reports = new finalizeReports(connectionForwarder);
        CrashlyticsReport$Session$Event$Device$Builder builder = new CrashlyticsReport$Session$Event$Device$Builder(reports);
        CrashlyticsReport$Session$Event$Application$Execution$Builder builder1 = new CrashlyticsReport$Session$Event$Application$Execution$Builder(builder);
        ConnectionSignalForwarder connectionForwarder1 = new ConnectionSignalForwarder(builder1);
        parseApp app2 = new parseApp(connectionForwarder1);
        CrashlyticsReport$Session$Event$Application$Execution execution = new CrashlyticsReport$Session$Event$Application$Execution(app2);
        CrashlyticsReport$Session$Application$Organization organization1 = new CrashlyticsReport$Session$Application$Organization(execution);
        getAllFinalizedReportFiles files = new getAllFinalizedReportFiles(organization1);
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread = new CrashlyticsReport$Session$Event$Application$Execution$Thread(files);
        StatusSignalForwarder statusForwarder = new StatusSignalForwarder(thread);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame frame1 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(statusForwarder);
        synthesizeReport report = new synthesizeReport(frame1);
        CrashlyticsReportJsonTransform transform1 = new CrashlyticsReportJsonTransform(report);
        StaticSessionData$OsData data2 = new StaticSessionData$OsData(transform1);
        PingSignalForwarder pingForwarder = new PingSignalForwarder(data2);
        parseCustomAttribute attribute = new parseCustomAttribute(pingForwarder);
        CrashlyticsReport$Session$Device device1 = new CrashlyticsReport$Session$Device(attribute);
        retainAll all = new retainAll(device1);
        CrashlyticsReport$Session$Event$Application$Execution$Builder builder2 = new CrashlyticsReport$Session$Event$Application$Execution$Builder(all);
        getAllFinalizedReportFiles files1 = new getAllFinalizedReportFiles(builder2);
        CrashlyticsReport$Session$Event$Application$Execution$Builder builder3 = new CrashlyticsReport$Session$Event$Application$Execution$Builder(files1);
        TimerSignalForwarder timerForwarder = new TimerSignalForwarder(builder3);
        parseApp app3 = new parseApp(timerForwarder);
        CrashlyticsReport$Session$Event$Device device2 = new CrashlyticsReport$Session$Event$Device(app3);
        getStartTimestampMillis millis = new getStartTimestampMillis(device2);
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread1 = new CrashlyticsReport$Session$Event$Application$Execution$Thread(millis);
        CrashlyticsReport$Session$Builder builder4 = new CrashlyticsReport$Session$Builder(thread1);
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread2 = new CrashlyticsReport$Session$Event$Application$Execution$Thread(builder4);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame frame2 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(thread2);
        getEventNameWithoutPriority priority1 = new getEventNameWithoutPriority(frame2);
        parseDevice device3 = new parseDevice(priority1);
        toArray array = new toArray(device3);
        CrashlyticsReport$Session$Event$Device$Builder builder5 = new CrashlyticsReport$Session$Event$Device$Builder(array);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder6 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(builder5);
        writeTextFile file2 = new writeTextFile(builder6);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder builder7 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(file2);
        EventSignalForwarder eventForwarder2 = new EventSignalForwarder(builder7);
        CrashlyticsReport$Session$Event event2 = new CrashlyticsReport$Session$Event(eventForwarder2);
        getStartTimestampMillis millis1 = new getStartTimestampMillis(event2);
        CrashlyticsReport$Session$Event$Application$Execution execution1 = new CrashlyticsReport$Session$Event$Application$Execution(millis1);
        parseDevice device4 = new parseDevice(execution1);
        AlertSignalForwarder alertForwarder1 = new AlertSignalForwarder(device4);
        getAllFinalizedReportFiles files2 = new getAllFinalizedReportFiles(alertForwarder1);
        CrashlyticsReport$Session$Event$Application$Execution execution2 = new CrashlyticsReport$Session$Event$Application$Execution(files2);
        CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder builder8 = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(execution2);
        loadFinalizedReports reports1 = new loadFinalizedReports(builder8);
        getOpenSessionIds ids = new getOpenSessionIds(reports1);
        getOpenSessionIds ids1 = new getOpenSessionIds(ids);
        deleteAllReports reports2 = new deleteAllReports(ids1);
        CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder builder9 = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(reports2);
        parseEventApp app4 = new parseEventApp(builder9);
        parseApp app5 = new parseApp(app4);
        CrashlyticsReport$Session$Event$Application$Execution$Exception exception = new CrashlyticsReport$Session$Event$Application$Execution$Exception(app5);
        isNormalPriorityEventFile file3 = new isNormalPriorityEventFile(exception);
        loadFinalizedReports reports3 = new loadFinalizedReports(file3);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder10 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(reports3);
        getEventNameWithoutPriority priority2 = new getEventNameWithoutPriority(builder10);
        ConnectionSignalForwarder connectionForwarder2 = new ConnectionSignalForwarder(priority2);
        AlertSignalForwarder alertForwarder2 = new AlertSignalForwarder(connectionForwarder2);
        CrashlyticsReport$Session$Device$Builder builder11 = new CrashlyticsReport$Session$Device$Builder(alertForwarder2);
        CrashlyticsReport$Session$Event$Application$Execution execution3 = new CrashlyticsReport$Session$Event$Application$Execution(builder11);
        CrashlyticsReport$Session$Event event3 = new CrashlyticsReport$Session$Event(execution3);
        getStartTimestampMillis millis2 = new getStartTimestampMillis(event3);
        parseEventDevice device5 = new parseEventDevice(millis2);
        parseAppExitInfo info = new parseAppExitInfo(device5);
        synthesizeReportFile file4 = new synthesizeReportFile(info);
        deleteAllReports reports4 = new deleteAllReports(file4);
        // The finished first chain is wrapped twice in ImmutableList, and build() on the outer
        // list produces the CharSource; this same double-wrap-then-build ending closes all three
        // chains.
        ImmutableList list = new ImmutableList(reports4);
        ImmutableList immutableList = new ImmutableList(list);
        // Assigned before the second chain starts, so writeSource is set first; the three static
        // fields are assigned in the order write, read, secondary.
        writeSource = immutableList.build();
        // Second chain, started from its own KeyFactory.create() result, so it shares no stage
        // object with the first chain; its output feeds readSource.
        KeyFactory count1 = KeyFactory.create();
        CrashlyticsReport$Session$Event$Application$Builder builder12 = new CrashlyticsReport$Session$Event$Application$Builder(count1);
        CrashlyticsReport$Session$Event$Application$Builder builder13 = new CrashlyticsReport$Session$Event$Application$Builder(builder12);
        generateEventFilename filename = new generateEventFilename(builder13);
        parseEventDevice device6 = new parseEventDevice(filename);
        persistReport report1 = new persistReport(device6);
        CrashlyticsReport$Session$Event$Application$Execution$Exception exception1 = new CrashlyticsReport$Session$Event$Application$Execution$Exception(report1);
        CrashlyticsReport$Session$Device$Builder builder14 = new CrashlyticsReport$Session$Device$Builder(exception1);
        writeTextFile file5 = new writeTextFile(builder14);
        CrashlyticsReport$Session$Application$Organization organization2 = new CrashlyticsReport$Session$Application$Organization(file5);
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread3 = new CrashlyticsReport$Session$Event$Application$Execution$Thread(organization2);
        StaticSessionData data3 = new StaticSessionData(thread3);
        StatusSignalForwarder statusForwarder1 = new StatusSignalForwarder(data3);
        PingSignalForwarder pingForwarder1 = new PingSignalForwarder(statusForwarder1);
        getUuidUtf8Bytes bytes = new getUuidUtf8Bytes(pingForwarder1);
        EventSignalForwarder eventForwarder3 = new EventSignalForwarder(bytes);
        CrashlyticsReport$Session$Event$Application application = new CrashlyticsReport$Session$Event$Application(eventForwarder3);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder15 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(application);
        getIdentifierUtf8Bytes bytes1 = new getIdentifierUtf8Bytes(builder15);
        finalizeReports reports5 = new finalizeReports(bytes1);
        readTextFile file6 = new readTextFile(reports5);
        hasFinalizedReports reports6 = new hasFinalizedReports(file6);
        StatusSignalForwarder statusForwarder2 = new StatusSignalForwarder(reports6);
        ImmutableList list1 = new ImmutableList(statusForwarder2);
        ImmutableList immutableList2 = new ImmutableList(list1);
        // The second CharSource is complete here, and its chars are later treated as Base64 text
        // by read.
        readSource = immutableList2.build();
        // Third chain, again seeded by a separate KeyFactory.create() call and built from a
        // shorter nesting; its output feeds secondarySource.
        KeyFactory count2 = KeyFactory.create();
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread4 = new CrashlyticsReport$Session$Event$Application$Execution$Thread(count2);
        CrashlyticsReport$Session$Event$Application$Execution execution4 = new CrashlyticsReport$Session$Event$Application$Execution(thread4);
        CrashlyticsReport$Session$Device device7 = new CrashlyticsReport$Session$Device(execution4);
        loadFinalizedReports reports7 = new loadFinalizedReports(device7);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder16 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(reports7);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal = new CrashlyticsReport$Session$Event$Application$Execution$Signal(builder16);
        isNormalPriorityEventFile file7 = new isNormalPriorityEventFile(signal);
        persistReport report2 = new persistReport(file7);
        oldestEventFileFirst first = new oldestEventFileFirst(report2);
        isHighPriorityEventFile file8 = new isHighPriorityEventFile(first);
        getAllFinalizedReportFiles files3 = new getAllFinalizedReportFiles(file8);
        readTextFile file9 = new readTextFile(files3);
        getOpenSessionIds ids2 = new getOpenSessionIds(file9);
        isHighPriorityEventFile file10 = new isHighPriorityEventFile(ids2);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder builder17 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(file10);
        CrashlyticsReport$Session$Builder builder18 = new CrashlyticsReport$Session$Builder(builder17);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder19 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(builder18);
        parseDevice device8 = new parseDevice(builder19);
        finalizeReports reports8 = new finalizeReports(device8);
        EventSignalForwarder eventForwarder4 = new EventSignalForwarder(reports8);
        getStartTimestampMillis millis3 = new getStartTimestampMillis(eventForwarder4);
        parseEventApp app6 = new parseEventApp(millis3);
        ImmutableList list2 = new ImmutableList(app6);
        ImmutableList immutableList3 = new ImmutableList(list2);
        // The last static assignment; once it runs, every method below has a non-null source to
        // read.
        secondarySource = immutableList3.build();
    }

    @Override // o.CipherFileStore
    public final char[] write() {
        // Unlike read and readSecondary, this returns the source's chars directly, with no Base64
        // decoding and no overwrite afterwards. Whatever array toChars hands back goes to the
        // caller, and this method does not clear it.
        return writeSource.toChars();
    }

    @Override // o.CipherFileStore
    public final byte[] read() {
        // Starts as null so the finally block can tell whether toChars returned an array; if
        // toChars throws, there is nothing to overwrite and the loop is skipped.
        char[] cArr = null;
        try {
            // Fetches the second chain's output on each call; nothing is cached between calls.
            cArr = readSource.toChars();
            // Flag 0 is Base64.DEFAULT, so the text is decoded with the standard alphabet and
            // padding. Every 4 input chars yield 3 bytes, so 8 chars without padding give 6 bytes
            // and 8 chars ending in one '=' give 5. Malformed padding makes Android's decoder
            // throw IllegalArgumentException, which still passes through the finally block.
            byte[] decode = Base64.decode(new String(cArr), 0);
            // The finally block runs before the caller receives this array. The decoded bytes are
            // a separate array from cArr, so overwriting the chars does not alter the returned
            // value.
            return decode;
        } finally {
            // Overwrite the plain chars once they are no longer needed.
            if (cArr != null) {
                // Visits every index from 0 to length minus 1 and writes the character '0', not
                // the NUL char, so the array keeps its length but loses its former contents.
                for (int i = 0; i < cArr.length; i++) {
                    cArr[i] = '0';
                }
            }
        }
    }

    /**
     * Same decode-then-overwrite pattern as read, differing only in reading secondarySource
     * instead of readSource.
     */
    @Override // o.CipherFileStore
    public final byte[] readSecondary() {
        // Null until toChars succeeds, for the same reason as in read: a throw from toChars leaves
        // nothing to overwrite.
        char[] cArr = null;
        try {
            // Pulls the third chain's output afresh on each call.
            cArr = secondarySource.toChars();
            // Decodes with Base64.DEFAULT as in read. An empty char array would produce an empty
            // String, and decoding that yields a zero-length byte array.
            byte[] decode = Base64.decode(new String(cArr), 0);
            // Returned only after the finally block below has overwritten cArr; the byte array
            // itself is untouched.
            return decode;
        } finally {
            // Overwrite the plain chars once they are no longer needed.
            if (cArr != null) {
                // Overwrites each position with '0', whether the method is returning normally or
                // propagating an exception from decode.
                for (int i = 0; i < cArr.length; i++) {
                    cArr[i] = '0';
                }
            }
        }
    }

    @Override // java.lang.Object
    protected final void finalize() throws Throwable {
        // Does nothing beyond the superclass finalize; declaring it final here stops any subclass
        // from overriding finalization.
        super.finalize();
    }
}
