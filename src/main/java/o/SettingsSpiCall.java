/*
 * Supplies three values through the CipherFileStore overrides: one as a char array and two as byte
 * arrays decoded from Base64 text. Each value comes from its own parseEventSignal, built once in
 * the static initializer by nesting a long series of constructor calls over the result of a
 * capFilesCount factory call. write() returns the first source's characters directly. read() and
 * IconCompatParcelizer() fetch characters from the second and third sources, decode them, and then
 * overwrite the character buffer in a finally block. The sources are static final and shared by
 * every instance, so no setup call is needed before using any of the three methods.
 */
package o;

import android.util.Base64;

/**
 * Overrides write(), read(), IconCompatParcelizer() and finalize() from its superclass line and
 * keeps no instance fields, so all instances behave identically.
 */
public final class SettingsSpiCall extends CipherFileStore {
  /**
   * Source for write(). It is assigned once, at the end of the first chain in the static block,
   * and its characters are returned without decoding.
   */
  private static final parseEventSignal plainSource;
  
  /**
   * Source for read(). read() passes its characters straight to Base64.decode, so this source must
   * yield valid Base64 text or read() throws.
   */
  private static final parseEventSignal encodedSource;
  
  /**
   * Source for IconCompatParcelizer(). It is built by the third and shortest chain and is consumed
   * the same way as encodedSource.
   */
  private static final parseEventSignal secondEncodedSource;
  
  static {
    // Runs once, when the class is initialised. If any factory call or constructor here throws,
    // initialisation fails with ExceptionInInitializerError, and later uses of SettingsSpiCall
    // raise NoClassDefFoundError. Each line passes the object made on the line before into the
    // next constructor, so the order of the lines defines the nesting. Moving, dropping or
    // repeating a link yields a different final object.
    capFilesCount count = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
    $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE e = new $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE(count);
    readTextFile file = new readTextFile(e);
    $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE e1 = new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(file);
    oldestEventFileFirst first = new oldestEventFileFirst(e1);
    CrashlyticsReport$Session$Application$Organization organization = new CrashlyticsReport$Session$Application$Organization(first);
    getOpenSessionIds ids = new getOpenSessionIds(organization);
    parseDevice device = new parseDevice(ids);
    parseEventDevice device1 = new parseEventDevice(device);
    isNormalPriorityEventFile file1 = new isNormalPriorityEventFile(device1);
    synthesizeNativeReportFile file2 = new synthesizeNativeReportFile(file1);
    CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder builder = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(file2);
    CrashlyticsReport$Session$Event$Device device2 = new CrashlyticsReport$Session$Event$Device(builder);
    // readTextFile appeared earlier in this chain, and getOpenSessionIds and parseDevice also
    // recur. Searching by type name finds several links, so an edit must target the right depth in
    // the nest.
    readTextFile file3 = new readTextFile(device2);
    getOpenSessionIds ids1 = new getOpenSessionIds(file3);
    parseCustomAttribute attribute = new parseCustomAttribute(ids1);
    CrashlyticsReport$Session$Device$Builder builder1 = new CrashlyticsReport$Session$Device$Builder(attribute);
    synthesizeReport report = new synthesizeReport(builder1);
    CrashlyticsReport$Session$Application application = new CrashlyticsReport$Session$Application(report);
    oldestEventFileFirst first1 = new oldestEventFileFirst(application);
    CrashlyticsReport$Session$Event$Application$Execution execution = new CrashlyticsReport$Session$Event$Application$Execution(first1);
    parseDevice device3 = new parseDevice(execution);
    CrashlyticsReport$Session$Device$Builder builder2 = new CrashlyticsReport$Session$Device$Builder(device3);
    trimEvents events = new trimEvents(builder2);
    parseDevice device4 = new parseDevice(events);
    deleteAllReports reports = new deleteAllReports(device4);
    $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE lambda = new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(reports);
    hasFinalizedReports reports1 = new hasFinalizedReports(lambda);
    retainAll all = new retainAll(reports1);
    StaticSessionData$DeviceData data = new StaticSessionData$DeviceData(all);
    hasFinalizedReports reports2 = new hasFinalizedReports(data);
    getOpenSessionIds ids2 = new getOpenSessionIds(reports2);
    CrashlyticsReport$Session$Application$Organization organization1 = new CrashlyticsReport$Session$Application$Organization(ids2);
    StaticSessionData$OsData data1 = new StaticSessionData$OsData(organization1);
    getAllFinalizedReportFiles files = new getAllFinalizedReportFiles(data1);
    CrashlyticsReport$Session$Event$Application$Execution$Builder builder3 = new CrashlyticsReport$Session$Event$Application$Execution$Builder(files);
    getEventNameWithoutPriority priority = new getEventNameWithoutPriority(builder3);
    synthesizeReport report1 = new synthesizeReport(priority);
    CrashlyticsReport$Session$Device$Builder builder4 = new CrashlyticsReport$Session$Device$Builder(report1);
    hasFinalizedReports reports3 = new hasFinalizedReports(builder4);
    CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame frame = new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(reports3);
    $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE e2 = new $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE(frame);
    CrashlyticsReport$Session$Event$Application application1 = new CrashlyticsReport$Session$Event$Application(e2);
    CrashlyticsReport$Session$Event$Log log = new CrashlyticsReport$Session$Event$Log(application1);
    CrashlyticsReport$Session$Event$Application$Execution$Thread thread = new CrashlyticsReport$Session$Event$Application$Execution$Thread(log);
    StaticSessionData data2 = new StaticSessionData(thread);
    parseDevice device5 = new parseDevice(data2);
    $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc lambda1 = new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(device5);
    CrashlyticsReport$FilesPayload payload = new CrashlyticsReport$FilesPayload(lambda1);
    CrashlyticsReport$Session$Event$Application$Execution$Thread thread1 = new CrashlyticsReport$Session$Event$Application$Execution$Thread(payload);
    toArray array = new toArray(thread1);
    CrashlyticsReport$Session$Application application2 = new CrashlyticsReport$Session$Application(array);
    $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs lambda2 = new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(application2);
    oldestEventFileFirst first2 = new oldestEventFileFirst(lambda2);
    parseApp app = new parseApp(first2);
    getIdentifierUtf8Bytes bytes = new getIdentifierUtf8Bytes(app);
    CrashlyticsReport$Session$Device device6 = new CrashlyticsReport$Session$Device(bytes);
    CrashlyticsReport$Session$Event$Log log1 = new CrashlyticsReport$Session$Event$Log(device6);
    CrashlyticsReport$Session$Event$Application application3 = new CrashlyticsReport$Session$Event$Application(log1);
    parseEventBinaryImage image = new parseEventBinaryImage(application3);
    hasFinalizedReports reports4 = new hasFinalizedReports(image);
    CrashlyticsReport$Session$Application$Organization organization2 = new CrashlyticsReport$Session$Application$Organization(reports4);
    getIdentifierUtf8Bytes bytes1 = new getIdentifierUtf8Bytes(organization2);
    getEventNameWithoutPriority priority1 = new getEventNameWithoutPriority(bytes1);
    CrashlyticsReportJsonTransform transform = new CrashlyticsReportJsonTransform(priority1);
    getStartTimestampMillis millis = new getStartTimestampMillis(transform);
    CrashlyticsReport$Session$Event$Log log2 = new CrashlyticsReport$Session$Event$Log(millis);
    CrashlyticsReport$Session$Event$Application application4 = new CrashlyticsReport$Session$Event$Application(log2);
    getOpenSessionIds ids3 = new getOpenSessionIds(application4);
    parseDevice device7 = new parseDevice(ids3);
    CrashlyticsReport$Session$Device$Builder builder5 = new CrashlyticsReport$Session$Device$Builder(device7);
    CrashlyticsReport$FilesPayload payload1 = new CrashlyticsReport$FilesPayload(builder5);
    persistReport report2 = new persistReport(payload1);
    parseArray array1 = new parseArray(report2);
    setIdentifierFromUtf8Bytes bytes2 = new setIdentifierFromUtf8Bytes(array1);
    hasFinalizedReports reports5 = new hasFinalizedReports(bytes2);
    getStartTimestampMillis millis1 = new getStartTimestampMillis(reports5);
    $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE e3 = new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(millis1);
    finalizeReports reports6 = new finalizeReports(e3);
    CrashlyticsReport$Session$Device$Builder builder6 = new CrashlyticsReport$Session$Device$Builder(reports6);
    getOpenSessionIds ids4 = new getOpenSessionIds(builder6);
    parseDevice device8 = new parseDevice(ids4);
    CrashlyticsReport$Session$Event$Application$Execution$Builder builder7 = new CrashlyticsReport$Session$Event$Application$Execution$Builder(device8);
    CrashlyticsReport$Session$Event$Application$Execution$Exception e4 = new CrashlyticsReport$Session$Event$Application$Execution$Exception(builder7);
    parseAppExitInfo info = new parseAppExitInfo(e4);
    CrashlyticsReport$Session$Application application5 = new CrashlyticsReport$Session$Application(info);
    trimEvents events1 = new trimEvents(application5);
    // The chain closes with two ImmutableList wrappers, the outer one built from the inner.
    // Calling addOnNewIntentListener() on the outer wrapper produces the parseEventSignal stored
    // in plainSource.
    ImmutableList list = new ImmutableList(events1);
    plainSource = new ImmutableList(list).addOnNewIntentListener();
    // The second chain starts from its own factory call rather than reusing count. It ends with
    // the same double ImmutableList wrap and feeds encodedSource.
    capFilesCount count1 = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
    retainAll all1 = new retainAll(count1);
    $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE e5 = new $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE(all1);
    CrashlyticsReport$Session$Application$Organization organization3 = new CrashlyticsReport$Session$Application$Organization(e5);
    getIdentifierUtf8Bytes bytes3 = new getIdentifierUtf8Bytes(organization3);
    isHighPriorityEventFile file4 = new isHighPriorityEventFile(bytes3);
    getOpenSessionIds ids5 = new getOpenSessionIds(file4);
    getStartTimestampMillis millis2 = new getStartTimestampMillis(ids5);
    getOpenSessionIds ids6 = new getOpenSessionIds(millis2);
    trimEvents events2 = new trimEvents(ids6);
    hasFinalizedReports reports7 = new hasFinalizedReports(events2);
    parseDevice device9 = new parseDevice(reports7);
    CrashlyticsReportJsonTransform transform1 = new CrashlyticsReportJsonTransform(device9);
    $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE e6 = new $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE(transform1);
    synthesizeReport report3 = new synthesizeReport(e6);
    setIdentifierFromUtf8Bytes bytes4 = new setIdentifierFromUtf8Bytes(report3);
    persistReport report4 = new persistReport(bytes4);
    CrashlyticsReport$Session$Application application6 = new CrashlyticsReport$Session$Application(report4);
    getOpenSessionIds ids7 = new getOpenSessionIds(application6);
    hasFinalizedReports reports8 = new hasFinalizedReports(ids7);
    CrashlyticsReport$Session$Device$Builder builder8 = new CrashlyticsReport$Session$Device$Builder(reports8);
    CrashlyticsReport$Session$Application application7 = new CrashlyticsReport$Session$Application(builder8);
    isNormalPriorityEventFile file5 = new isNormalPriorityEventFile(application7);
    ImmutableList list1 = new ImmutableList(file5);
    encodedSource = new ImmutableList(list1).addOnNewIntentListener();
    // The third chain also starts from a fresh factory call and closes the same way, feeding
    // secondEncodedSource. Its three chains are independent, so changing one leaves the other two
    // sources as they were.
    capFilesCount count2 = capFilesCount.MediaBrowserCompat$CustomActionResultReceiver();
    CrashlyticsReport$Session$Event event = new CrashlyticsReport$Session$Event(count2);
    CrashlyticsReport$Session$Builder builder9 = new CrashlyticsReport$Session$Builder(event);
    $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE e7 = new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(builder9);
    CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder builder10 = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(e7);
    CrashlyticsReport$Session$Application$Organization organization4 = new CrashlyticsReport$Session$Application$Organization(builder10);
    parseDevice device10 = new parseDevice(organization4);
    CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder builder11 = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(device10);
    synthesizeReport report5 = new synthesizeReport(builder11);
    CrashlyticsReport$Session$Event$Application$Execution$Signal signal = new CrashlyticsReport$Session$Event$Application$Execution$Signal(report5);
    CrashlyticsReport$Session$Event$Device device11 = new CrashlyticsReport$Session$Event$Device(signal);
    getIdentifierUtf8Bytes bytes5 = new getIdentifierUtf8Bytes(device11);
    parseEventApp app1 = new parseEventApp(bytes5);
    CrashlyticsReport$Session$Event$Log log3 = new CrashlyticsReport$Session$Event$Log(app1);
    hasFinalizedReports reports9 = new hasFinalizedReports(log3);
    CrashlyticsReport$Session$Device$Builder builder12 = new CrashlyticsReport$Session$Device$Builder(reports9);
    persistReport report6 = new persistReport(builder12);
    StaticSessionData$OsData data3 = new StaticSessionData$OsData(report6);
    getOpenSessionIds ids8 = new getOpenSessionIds(data3);
    $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE e8 = new $r8$lambda$_MbNjt6enh3_27IyELZga1lBRnE(ids8);
    CrashlyticsReport$Session$Application application8 = new CrashlyticsReport$Session$Application(e8);
    trimEvents events3 = new trimEvents(application8);
    deleteAllReports reports10 = new deleteAllReports(events3);
    ImmutableList list2 = new ImmutableList(reports10);
    secondEncodedSource = new ImmutableList(list2).addOnNewIntentListener();
  }
  
  @Override
  public final char[] write() {
    // Returns the source's characters directly, without the Base64 step that read() and
    // IconCompatParcelizer() apply.
    return plainSource.RemoteActionCompatParcelizer();
  }
  
  @Override
  public final byte[] read() {
    // Starts as null so the finally block can tell whether the fetch assigned a buffer. If
    // RemoteActionCompatParcelizer() throws, the variable stays null and the overwrite loop is
    // skipped.
    char[] arrayOfChar = null;
    try {
      arrayOfChar = encodedSource.RemoteActionCompatParcelizer();
      // Decodes with flags 0, which is Base64.DEFAULT. Input that is not valid Base64 makes decode
      // throw IllegalArgumentException, and the finally block still runs. For example, 8
      // characters without padding decode to 6 bytes, while 8 characters ending in '==' decode to
      // 4. The return value is computed before the finally block runs, so overwriting the buffer
      // afterwards does not change the bytes returned.
      return Base64.decode(new String(arrayOfChar), 0);
    } finally {
      // wipe the decoded characters from memory
      if (arrayOfChar != null)
        for (int i = 0; i < arrayOfChar.length; i++)
          arrayOfChar[i] = '0';  
    } 
  }
  
  /**
   * Mirrors read() step for step and differs only in drawing on secondEncodedSource. A change to
   * the decode or clean-up logic in one method therefore usually needs the same change in the
   * other.
   */
  @Override
  public final byte[] IconCompatParcelizer() {
    char[] arrayOfChar = null;
    try {
      arrayOfChar = secondEncodedSource.RemoteActionCompatParcelizer();
      // Same decode as in read(): the characters are copied into a String, decoded with flags 0,
      // and a malformed input throws IllegalArgumentException after the buffer has been fetched.
      return Base64.decode(new String(arrayOfChar), 0);
    } finally {
      // Runs on both normal return and exception, setting every element to the character '0'. The
      // loop is skipped only when the fetch threw before assigning arrayOfChar.
      if (arrayOfChar != null)
        for (int i = 0; i < arrayOfChar.length; i++)
          arrayOfChar[i] = '0';  
    } 
  }
  
  /**
   * Only delegates to the superclass finalizer and adds no clean-up of its own. The static sources
   * are not touched when an instance is finalized.
   */
  @Override
  protected final void finalize() throws Throwable {
    super.finalize();
  }
}
