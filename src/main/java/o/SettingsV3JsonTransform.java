/*
 * Supplies three fixed values to the CipherFileStore contract, each from a parseEventSignal that
 * the static initializer assembles once when the class is initialized. write hands back the
 * characters from writeSource unchanged. read and IconCompatParcelizer each take characters from
 * their own source, Base64-decode them into bytes and then overwrite the character array. Each
 * source is built through its own sequence of wrapper constructors, starting from a separate call
 * to capFilesCount.MediaBrowserCompat$CustomActionResultReceiver() and ending in
 * addOnNewIntentListener. Because the fields are static and final, every instance of this class
 * draws on the same three sources.
 */
package o;

import android.util.Base64;
import java.util.Arrays;

/**
 * Has no instance fields, so every result comes from the overridden methods and the three static
 * sources below.
 */
public final class SettingsV3JsonTransform extends CipherFileStore {
    /**
     * Feeds IconCompatParcelizer, and is assigned last in the static initializer.
     */
    private static final parseEventSignal iconSource;
    /**
     * Feeds read, and is assigned second in the static initializer, after writeSource.
     */
    private static final parseEventSignal readSource;
    /**
     * Feeds write, and is the first of the three fields to be assigned.
     */
    private static final parseEventSignal writeSource;

    @Override
    public final char[] write() {
        // The characters go back exactly as the source produced them, with no decoding and no
        // overwrite here, so any clearing of the returned array is left to the caller.
        return writeSource.RemoteActionCompatParcelizer();
    }

    @Override
    public final byte[] read() {
        // The source is asked again on every call; no decoded or raw value is cached in this
        // class.
        char[] read = readSource.RemoteActionCompatParcelizer();
        // The try/finally makes the overwrite run whether decoding returns normally or throws, for
        // example the IllegalArgumentException that Base64.decode raises on malformed input.
        try {
            // Flag 0 is Base64.DEFAULT, the standard alphabet; for example the characters "aGk="
            // would decode to the two bytes 0x68 0x69. If the source returned null, new
            // String(read) throws NullPointerException before decoding starts.
            return Base64.decode(new String(read), 0);
        } finally {
            // overwrite the plain characters once they are decoded
            if (read != null) {
                // Fills with the digit character '0', not '\0', and leaves the array length
                // unchanged; the null check keeps the finally block from raising a second
                // NullPointerException on top of the one from new String.
                Arrays.fill(read, '0');
            }
        }
    }

    /**
     * Follows the same decode-then-overwrite steps as read, but draws on iconSource; a change to
     * one of the two methods usually belongs in the other as well.
     */
    @Override
    public final byte[] IconCompatParcelizer() {
        char[] chars = iconSource.RemoteActionCompatParcelizer();
        // As in read, the finally block runs the overwrite even when Base64.decode throws.
        try {
            return Base64.decode(new String(chars), 0);
        } finally {
            // overwrite the plain characters once they are decoded
            if (chars != null) {
                // Runs only after the String copy has been made and decoded, so overwriting here
                // does not affect the returned bytes.
                Arrays.fill(chars, '0');
            }
        }
    }

    @Override
    protected final void finalize() throws Throwable {
        // Only delegates to the superclass, so this override adds no cleanup of its own, and there
        // is no instance state to release.
        super.finalize();
    }

    // Each source is built by wrapping a fresh capFilesCount in a fixed chain of stages.
    static {
        // The first chain runs from here to the writeSource assignment. The innermost object is
        // created first, and each later constructor receives the object made just before it. The
        // last constructor called therefore produces the outermost wrapper.
        capFilesCount count = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
        // Only the capFilesCount instance from the line above is passed in; no other object enters
        // this chain from outside it.
        $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs lambda = new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(count);
        parseDevice device = new parseDevice(lambda);
        synthesizeReport report = new synthesizeReport(device);
        CrashlyticsReport$Session$Device$Builder builder = new CrashlyticsReport$Session$Device$Builder(report);
        ImmutableList list = new ImmutableList(builder);
        parseCustomAttribute attribute = new parseCustomAttribute(list);
        CrashlyticsReport$FilesPayload payload = new CrashlyticsReport$FilesPayload(attribute);
        synthesizeReport report1 = new synthesizeReport(payload);
        getAllFinalizedReportFiles files = new getAllFinalizedReportFiles(report1);
        CrashlyticsReport$Session$Event$Application$Execution$Thread thread = new CrashlyticsReport$Session$Event$Application$Execution$Thread(files);
        $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc lambda1 = new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(thread);
        trimEvents events = new trimEvents(lambda1);
        CrashlyticsReport$Session$Device$Builder builder1 = new CrashlyticsReport$Session$Device$Builder(events);
        CrashlyticsReport$Session$Event$Application$Execution$Exception exception = new CrashlyticsReport$Session$Event$Application$Execution$Exception(builder1);
        getOpenSessionIds ids = new getOpenSessionIds(exception);
        // Two consecutive getOpenSessionIds wraps are two separate layers, each taking the
        // previous one. The same holds for the repeated types at 109 and 110, so they cannot be
        // merged into one without changing the nesting.
        getOpenSessionIds ids1 = new getOpenSessionIds(ids);
        CrashlyticsReport$Session$Event$Log log = new CrashlyticsReport$Session$Event$Log(ids1);
        deleteAllReports reports = new deleteAllReports(log);
        parseCustomAttribute attribute1 = new parseCustomAttribute(reports);
        writeTextFile file = new writeTextFile(attribute1);
        ImmutableList list1 = new ImmutableList(file);
        parseEventDevice device1 = new parseEventDevice(list1);
        getIdentifierUtf8Bytes bytes = new getIdentifierUtf8Bytes(device1);
        isNormalPriorityEventFile file1 = new isNormalPriorityEventFile(bytes);
        $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE lambda2 = new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(file1);
        getStartTimestampMillis millis = new getStartTimestampMillis(lambda2);
        setIdentifierFromUtf8Bytes bytes1 = new setIdentifierFromUtf8Bytes(millis);
        trimEvents events1 = new trimEvents(bytes1);
        parseEventDevice device2 = new parseEventDevice(events1);
        CrashlyticsReport$Session$Application$Organization organization = new CrashlyticsReport$Session$Application$Organization(device2);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder2 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(organization);
        isNormalPriorityEventFile file2 = new isNormalPriorityEventFile(builder2);
        CrashlyticsReport$Session$Application application = new CrashlyticsReport$Session$Application(file2);
        parseDevice device3 = new parseDevice(application);
        CrashlyticsReport$Session$Device$Builder builder3 = new CrashlyticsReport$Session$Device$Builder(device3);
        isHighPriorityEventFile file3 = new isHighPriorityEventFile(builder3);
        CrashlyticsReport$Session$Event event = new CrashlyticsReport$Session$Event(file3);
        trimEvents events2 = new trimEvents(event);
        StaticSessionData$DeviceData data = new StaticSessionData$DeviceData(events2);
        CrashlyticsReport$Session$Event$Application$Execution execution = new CrashlyticsReport$Session$Event$Application$Execution(data);
        parseArray array = new parseArray(execution);
        CrashlyticsReport$Session$Application$Organization organization1 = new CrashlyticsReport$Session$Application$Organization(array);
        $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE lambda3 = new $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE(organization1);
        finalizeReports reports1 = new finalizeReports(lambda3);
        parseEventDevice device4 = new parseEventDevice(reports1);
        CrashlyticsReport$Session$Device$Builder builder4 = new CrashlyticsReport$Session$Device$Builder(device4);
        $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE lambda4 = new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(builder4);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal = new CrashlyticsReport$Session$Event$Application$Execution$Signal(lambda4);
        getOpenSessionIds ids2 = new getOpenSessionIds(signal);
        getStartTimestampMillis millis1 = new getStartTimestampMillis(ids2);
        CrashlyticsReport$Session$Event$Application$Builder builder5 = new CrashlyticsReport$Session$Event$Application$Builder(millis1);
        $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE lambda5 = new $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE(builder5);
        CrashlyticsReport$Session$Event$Application$Execution$BinaryImage image = new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(lambda5);
        hasFinalizedReports reports2 = new hasFinalizedReports(image);
        CrashlyticsReport$Session$Device$Builder builder6 = new CrashlyticsReport$Session$Device$Builder(reports2);
        getEventNameWithoutPriority priority = new getEventNameWithoutPriority(builder6);
        getOpenSessionIds ids3 = new getOpenSessionIds(priority);
        CrashlyticsReport$Session$Device$Builder builder7 = new CrashlyticsReport$Session$Device$Builder(ids3);
        getOpenSessionIds ids4 = new getOpenSessionIds(builder7);
        getOpenSessionIds ids5 = new getOpenSessionIds(ids4);
        StaticSessionData data1 = new StaticSessionData(ids5);
        getUuidUtf8Bytes bytes2 = new getUuidUtf8Bytes(data1);
        synthesizeNativeReportFile file4 = new synthesizeNativeReportFile(bytes2);
        parseDevice device5 = new parseDevice(file4);
        parseCustomAttribute attribute2 = new parseCustomAttribute(device5);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder builder8 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(attribute2);
        isNormalPriorityEventFile file5 = new isNormalPriorityEventFile(builder8);
        trimEvents events3 = new trimEvents(file5);
        synthesizeReportFile file6 = new synthesizeReportFile(events3);
        getOpenSessionIds ids6 = new getOpenSessionIds(file6);
        getIdentifierUtf8Bytes bytes3 = new getIdentifierUtf8Bytes(ids6);
        CrashlyticsReport$Session$Event$Application$Builder builder9 = new CrashlyticsReport$Session$Event$Application$Builder(bytes3);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal1 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(builder9);
        parseEventBinaryImage image1 = new parseEventBinaryImage(signal1);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal2 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(image1);
        parseEventDevice device6 = new parseEventDevice(signal2);
        synthesizeReport report2 = new synthesizeReport(device6);
        parseEventDevice device7 = new parseEventDevice(report2);
        CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder builder10 = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(device7);
        CrashlyticsReport$Session$Event$Device$Builder builder11 = new CrashlyticsReport$Session$Event$Device$Builder(builder10);
        parseDevice device8 = new parseDevice(builder11);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal3 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(device8);
        getOpenSessionIds ids7 = new getOpenSessionIds(signal3);
        CrashlyticsReport$Session$Device$Builder builder12 = new CrashlyticsReport$Session$Device$Builder(ids7);
        getIdentifierUtf8Bytes bytes4 = new getIdentifierUtf8Bytes(builder12);
        isNormalPriorityEventFile file7 = new isNormalPriorityEventFile(bytes4);
        ImmutableList list2 = new ImmutableList(file7);
        // The chain closes with two ImmutableList layers, and addOnNewIntentListener then yields
        // the parseEventSignal stored in writeSource. The chains for readSource and iconSource end
        // in the same way.
        writeSource = new ImmutableList(list2).addOnNewIntentListener();
        // The second chain calls the factory again rather than reusing count, and it refers to no
        // object from the first chain.
        capFilesCount count1 = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal4 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(count1);
        parseDevice device9 = new parseDevice(signal4);
        getOpenSessionIds ids8 = new getOpenSessionIds(device9);
        CrashlyticsReport$Session$Device$Builder builder13 = new CrashlyticsReport$Session$Device$Builder(ids8);
        hasFinalizedReports reports3 = new hasFinalizedReports(builder13);
        CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder builder14 = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(reports3);
        getUuidUtf8Bytes bytes5 = new getUuidUtf8Bytes(builder14);
        synthesizeReport report3 = new synthesizeReport(bytes5);
        StaticSessionData data2 = new StaticSessionData(report3);
        isNormalPriorityEventFile file8 = new isNormalPriorityEventFile(data2);
        getUuidUtf8Bytes bytes6 = new getUuidUtf8Bytes(file8);
        toArray array1 = new toArray(bytes6);
        getOpenSessionIds ids9 = new getOpenSessionIds(array1);
        CrashlyticsReport$Session$Event$Application$Execution$BinaryImage image2 = new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(ids9);
        StaticSessionData data3 = new StaticSessionData(image2);
        getUuidUtf8Bytes bytes7 = new getUuidUtf8Bytes(data3);
        writeTextFile file9 = new writeTextFile(bytes7);
        toArray array2 = new toArray(file9);
        CrashlyticsReport$Session$Event$Log log1 = new CrashlyticsReport$Session$Event$Log(array2);
        CrashlyticsReport$Session$Application application1 = new CrashlyticsReport$Session$Application(log1);
        getUuidUtf8Bytes bytes8 = new getUuidUtf8Bytes(application1);
        CrashlyticsReport$Session$Device device10 = new CrashlyticsReport$Session$Device(bytes8);
        ImmutableList list3 = new ImmutableList(device10);
        // After this line, readSource holds the parseEventSignal that read consumes.
        readSource = new ImmutableList(list3).addOnNewIntentListener();
        // The third chain, for iconSource, again starts from its own factory call and is much
        // shorter than the first chain.
        capFilesCount count2 = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
        synthesizeNativeReportFile file10 = new synthesizeNativeReportFile(count2);
        CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder builder15 = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(file10);
        CrashlyticsReport$Session$Event$Application$Execution$Signal signal5 = new CrashlyticsReport$Session$Event$Application$Execution$Signal(builder15);
        synthesizeReport report4 = new synthesizeReport(signal5);
        StaticSessionData data4 = new StaticSessionData(report4);
        CrashlyticsReport$Session$Event$Device device11 = new CrashlyticsReport$Session$Event$Device(data4);
        getOpenSessionIds ids10 = new getOpenSessionIds(device11);
        getUuidUtf8Bytes bytes9 = new getUuidUtf8Bytes(ids10);
        CrashlyticsReport$Session$Device$Builder builder16 = new CrashlyticsReport$Session$Device$Builder(bytes9);
        toArray array3 = new toArray(builder16);
        getUuidUtf8Bytes bytes10 = new getUuidUtf8Bytes(array3);
        getStartTimestampMillis millis2 = new getStartTimestampMillis(bytes10);
        parseCustomAttribute attribute3 = new parseCustomAttribute(millis2);
        CrashlyticsReport$Session$Device$Builder builder17 = new CrashlyticsReport$Session$Device$Builder(attribute3);
        // CrashlyticsReportJsonTransform appears only in this chain, wrapping builder17 like any
        // other stage.
        CrashlyticsReportJsonTransform transform = new CrashlyticsReportJsonTransform(builder17);
        toArray array4 = new toArray(transform);
        CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder18 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(array4);
        getUuidUtf8Bytes bytes11 = new getUuidUtf8Bytes(builder18);
        getOpenSessionIds ids11 = new getOpenSessionIds(bytes11);
        toArray array5 = new toArray(ids11);
        CrashlyticsReport$Session$Device$Builder builder19 = new CrashlyticsReport$Session$Device$Builder(array5);
        CrashlyticsReport$Session$Event$Application$Builder builder20 = new CrashlyticsReport$Session$Event$Application$Builder(builder19);
        ImmutableList list4 = new ImmutableList(builder20);
        // Once this final assignment completes, all three final fields are set and class
        // initialization finishes. If any constructor or addOnNewIntentListener call above throws,
        // the JVM reports ExceptionInInitializerError, and any later use of the class fails with
        // NoClassDefFoundError.
        iconSource = new ImmutableList(list4).addOnNewIntentListener();
    }
}
