/*
 * Checks an array of reflected objects against a list of classes and returns one of two results
 * from a DocumentDetector. A static initializer builds every class and method name the check uses
 * when the class loads, so the check works only through reflection. The check has two phases.
 * First, each leading object's name must equal the reflected name of some candidate class, and its
 * value must equal one of that candidate's elements. Then the whole array is scanned for
 * name/value combinations that fail outright, and detector.write() is reached only when both
 * phases pass.
 */
package o;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AllowedTypeCheck implements loadSettingsData {
    /**
     * Name of a no-arg method invoked on a candidate Class object; its result is cast to Object[]
     * and searched for the object's value.
     */
    private static final String ARRAY_GETTER;

    /**
     * Class name passed to Class.forName; the name and value getters are looked up on that class
     * and then invoked on each input object.
     */
    private static final String CLASS_NAME;

    /**
     * Name of a no-arg method invoked on each array element; the toString() of its result is
     * compared with the object's value.
     */
    private static final String ELEMENT_GETTER;

    /**
     * A value that fails the second phase when paired with the FOURTH_MATCH name.
     */
    private static final String FIFTH_MATCH;

    /**
     * A name that may appear at most once in the input; a second occurrence fails the check.
     */
    private static final String FIRST_MATCH;

    /**
     * A name that fails the check when its value equals FIFTH_MATCH or SIXTH_MATCH.
     */
    private static final String FOURTH_MATCH;

    /**
     * Name of the no-arg method that gives an input object's name, always compared through
     * toString().
     */
    private static final String NAME_GETTER;

    /**
     * A name that fails the check when its value equals THIRD_MATCH.
     */
    private static final String SECOND_MATCH;

    /**
     * The second value that fails the check when paired with the FOURTH_MATCH name.
     */
    private static final String SIXTH_MATCH;

    /**
     * The value that fails the check when paired with the SECOND_MATCH name.
     */
    private static final String THIRD_MATCH;

    /**
     * Name of a no-arg method looked up on java.lang.Class itself and invoked on each candidate
     * Class; its result is compared with an object's name.
     */
    private static final String TYPE_GETTER;

    /**
     * Name of the no-arg method that gives an input object's value.
     */
    private static final String VALUE_GETTER;

    /**
     * Extra classes from the caller, tried after the three fixed candidates. The HashSet drops
     * duplicate arguments, and its iteration order need not follow the argument order.
     */
    private final Set<Class<?>> allowedClasses;

    // Each name is assembled at class load time from a chain of builders.
    static {
        // Every chain starts from the same capFilesCount call and ends with
        // addOnNewIntentListener().toString(). The block runs once, when the class is initialized.
        // If any step throws, initialization fails and every later use of AllowedTypeCheck fails
        // as well.
        String decoded = new synthesizeReportFile(new parseArray(new CrashlyticsReport$Session$Device(new CrashlyticsReport$Session$Event$Application$Execution$Exception(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new synthesizeReportFile(new StaticSessionData$OsData(new CrashlyticsReport$Session$Event$Device(new StaticSessionData$DeviceData(new getAllFinalizedReportFiles(new StaticSessionData$AppData(new getEventNameWithoutPriority(new StaticSessionData$OsData(new StaticSessionData$AppData(new setIdentifierFromUtf8Bytes(new isNormalPriorityEventFile(new CrashlyticsReport$Session$Device(new generateEventFilename(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new synthesizeReportFile(new CrashlyticsReport$Session$Device(new parseArray(new StaticSessionData$AppData(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new parseArray(new StaticSessionData$OsData(new generateEventFilename(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new CrashlyticsReport$Session$Device(new isNormalPriorityEventFile(new StaticSessionData$AppData(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new StaticSessionData$OsData(new oldestEventFileFirst(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))))))))))))))))))))))))))))))))).addOnNewIntentListener().toString();
        FIRST_MATCH = decoded;
        // Only this result gets the literal "$2" appended to the built string before it is stored.
        decoded = new finalizeReports(new CrashlyticsReport$Session$Event(new StaticSessionData$AppData(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new synthesizeReportFile(new isNormalPriorityEventFile(new generateEventFilename(new synthesizeReportFile(new getEventNameWithoutPriority(new parseCustomAttribute(new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(new getEventNameWithoutPriority(new StaticSessionData$AppData(new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(new parseArray(new generateEventFilename(new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(new isNormalPriorityEventFile(new getEventNameWithoutPriority(new StaticSessionData$AppData(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new StaticSessionData$OsData(new oldestEventFileFirst(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()))))))))))))))))))))))).addOnNewIntentListener().toString() + "$2";
        SECOND_MATCH = decoded;
        decoded = new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(new StaticSessionData$OsData(new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(new CrashlyticsReport$Session$Device(new parseArray(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()))))))).addOnNewIntentListener().toString();
        THIRD_MATCH = decoded;
        decoded = new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Device(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new parseArray(new generateEventFilename(new StaticSessionData(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new getEventNameWithoutPriority(new StaticSessionData$OsData(new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(new CrashlyticsReport$Session$Event$Application$Execution(new StaticSessionData$AppData(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new getEventNameWithoutPriority(new StaticSessionData$OsData(new CrashlyticsReport$Session$Event$Application$Execution$Thread$Builder(new CrashlyticsReport$Session$Event$Application(new StaticSessionData$AppData(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new parseArray(new StaticSessionData$OsData(new generateEventFilename(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new CrashlyticsReport$Session$Device(new isNormalPriorityEventFile(new StaticSessionData$AppData(new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(new parseCustomAttribute(new StaticSessionData$OsData(new generateEventFilename(new StaticSessionData$AppData(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()))))))))))))))))))))))))))))))))))).addOnNewIntentListener().toString();
        FOURTH_MATCH = decoded;
        decoded = new CrashlyticsReport$Session$Device(new parseArray(new isNormalPriorityEventFile(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))).addOnNewIntentListener().toString();
        FIFTH_MATCH = decoded;
        decoded = new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new StaticSessionData$OsData(new CrashlyticsReport$Session$Event$Application$Builder(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(new StaticSessionData$OsData(new StaticSessionData$OsData(new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new setIdentifierFromUtf8Bytes(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new CrashlyticsReport$Session$Device(new isNormalPriorityEventFile(new CrashlyticsReport$Session$Event$Application$Builder(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))))))))))))))))).addOnNewIntentListener().toString();
        SIXTH_MATCH = decoded;
        decoded = new synthesizeReportFile(new CrashlyticsReport$Session$Device(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new setIdentifierFromUtf8Bytes(new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new oldestEventFileFirst(new isNormalPriorityEventFile(new generateEventFilename(new getStartTimestampMillis(new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(new oldestEventFileFirst(new isNormalPriorityEventFile(new synthesizeReportFile(new finalizeReports(new StaticSessionData$AppData(new CrashlyticsReport$Session$Event$Device(new CrashlyticsReport$Session$Device(new isNormalPriorityEventFile(new setIdentifierFromUtf8Bytes(new StaticSessionData$AppData(new isNormalPriorityEventFile(new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(new isNormalPriorityEventFile(new getUuidUtf8Bytes(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()))))))))))))))))))))))))))).addOnNewIntentListener().toString();
        CLASS_NAME = decoded;
        decoded = new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new isNormalPriorityEventFile(new loadFinalizedReports(new getEventNameWithoutPriority(new getEventNameWithoutPriority(new isNormalPriorityEventFile(new setIdentifierFromUtf8Bytes(new CrashlyticsReport$FilesPayload(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Device(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))))))))))).addOnNewIntentListener().toString();
        NAME_GETTER = decoded;
        decoded = new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new isNormalPriorityEventFile(new loadFinalizedReports(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new StaticSessionData$OsData(new CrashlyticsReport$Session$Event$Application$Builder(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Device(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()))))))))))))).addOnNewIntentListener().toString();
        VALUE_GETTER = decoded;
        decoded = new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new isNormalPriorityEventFile(new loadFinalizedReports(new setIdentifierFromUtf8Bytes(new isNormalPriorityEventFile(new oldestEventFileFirst(new parseArray(new CrashlyticsReport$Session$Device(new StaticSessionData$OsData(new CrashlyticsReport$Session$Device(new isNormalPriorityEventFile(new CrashlyticsReport$FilesPayload(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Device(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))))))))))))))).addOnNewIntentListener().toString();
        TYPE_GETTER = decoded;
        decoded = new getEventNameWithoutPriority(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new StaticSessionData$OsData(new CrashlyticsReport$Session$Event$Application$Builder(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event(new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new generateEventFilename(new isNormalPriorityEventFile(new setIdentifierFromUtf8Bytes(new oldestEventFileFirst(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new writeTextFile(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Device(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))))))))))))))))).addOnNewIntentListener().toString();
        ARRAY_GETTER = decoded;
        decoded = new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new isNormalPriorityEventFile(new loadFinalizedReports(new synthesizeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new CrashlyticsReport$Session$Event$Device(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()))))))).addOnNewIntentListener().toString();
        ELEMENT_GETTER = decoded;
    }

    /**
     * Copies the varargs into a set. Passing a null array makes Arrays.asList throw, while passing
     * no classes leaves only the three fixed candidates.
     */
    public AllowedTypeCheck(Class<?>... classes) {
        this.allowedClasses = new HashSet<>(Arrays.asList(classes));
    }

    /**
     * Returns detector.RemoteActionCompatParcelizer() as soon as any check fails, and
     * detector.write() only when every check passes. Reflection failures, such as a missing class
     * or method, are thrown as the declared exceptions instead of choosing a result.
     */
    @Override // o.loadSettingsData
    public final long IconCompatParcelizer(Object[] objects, DocumentDetector detector) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Candidates are tried in list order: the three fixed classes first, then the caller's
        // set. A fixed class that is also passed to the constructor appears twice, but only its
        // first copy can decide a match.
        List candidates = new ArrayList<>();
        candidates.add(SettingsJsonParser.class);
        candidates.add(Settings$SessionData.class);
        candidates.add(nativeConsumeResult.class);
        candidates.addAll(this.allowedClasses);
        // The candidate count also bounds the first phase. Only objects[0] through objects[size-1]
        // are checked there, so objects needs at least size entries or an
        // ArrayIndexOutOfBoundsException is thrown. For example, three fixed classes plus two
        // extras mean objects[0..4] are checked.
        int size = candidates.size();
        // Both getters come from the class named CLASS_NAME and are invoked on the input objects,
        // so each object must be an instance of that class for invoke to succeed.
        Method nameMethod = Class.forName(CLASS_NAME).getMethod(NAME_GETTER, new Class[0]);
        Method valueMethod = Class.forName(CLASS_NAME).getMethod(VALUE_GETTER, new Class[0]);
        for (int i = 0; i < size; i++) {
            Object object = objects[i];
            // Each candidate is a Class object, so candidates.get(0).getClass() is
            // java.lang.Class. TYPE_GETTER is therefore a method of Class, and it is looked up
            // again on every pass of the outer loop.
            Method typeNameMethod = ((Class) candidates.get(0)).getClass().getMethod(TYPE_GETTER, new Class[0]);
            Iterator it = candidates.iterator();
            // matched stays false unless a name-matching candidate's elements contain the value,
            // so an object whose name matches no candidate fails the first phase.
            boolean matched = false;
            while (it.hasNext()) {
                Object candidate = it.next();
                // Compares the candidate's reflected name with the object's name as strings; only
                // an exact match goes on to the value test.
                if (!typeNameMethod.invoke(candidate, new Object[0]).equals(nameMethod.invoke(object, new Object[0]).toString())) {
                    continue;
                }
                Object value = valueMethod.invoke(object, new Object[0]);
                // As with typeNameMethod, candidate.getClass() is java.lang.Class, so ARRAY_GETTER
                // is a Class method whose result must be an Object[]. An empty array leaves
                // matched false.
                Object[] elements = (Object[]) candidate.getClass().getMethod(ARRAY_GETTER, new Class[0]).invoke(candidate, new Object[0]);
                int length = elements.length;
                Method elementMethod = null;
                for (int j = 0; j < length; j++) {
                    Object element = elements[j];
                    if (elementMethod == null) {
                        // The element getter is resolved once from the first element's class and
                        // then reused, so every element must be of a type that method accepts.
                        elementMethod = element.getClass().getMethod(ELEMENT_GETTER, new Class[0]);
                    }
                    // Values are compared as strings, so an element giving the integer 3 matches a
                    // value whose toString() is "3". A null result on either side throws
                    // NullPointerException instead of failing the check.
                    if (elementMethod.invoke(element, new Object[0]).toString().equals(value.toString())) {
                        matched = true;
                        break;
                    }
                }
                // The first candidate whose name matches decides the outcome.
                break;
            }
            // One unmatched object ends the whole check; later objects are not examined.
            if (!matched) {
                return detector.RemoteActionCompatParcelizer();
            }
        }
        // The second phase scans every object, including those past the candidate count.
        int firstMatches = 0;
        for (Object object : objects) {
            // The count only rises, so the second object named FIRST_MATCH anywhere in the array
            // fails the check. For example, with that name at indices 1 and 4, the check fails on
            // reaching index 4.
            if (nameMethod.invoke(object, new Object[0]).toString().equals(FIRST_MATCH)) {
                firstMatches++;
                if (firstMatches == 2) {
                    return detector.RemoteActionCompatParcelizer();
                }
            }
            // This rule and the two after it each fail the check on a single matching name/value
            // pair, whatever its position.
            if (nameMethod.invoke(object, new Object[0]).toString().equals(SECOND_MATCH) && valueMethod.invoke(object, new Object[0]).toString().equals(THIRD_MATCH)) {
                return detector.RemoteActionCompatParcelizer();
            }
            if (nameMethod.invoke(object, new Object[0]).toString().equals(FOURTH_MATCH) && valueMethod.invoke(object, new Object[0]).toString().equals(FIFTH_MATCH)) {
                return detector.RemoteActionCompatParcelizer();
            }
            if (nameMethod.invoke(object, new Object[0]).toString().equals(FOURTH_MATCH) && valueMethod.invoke(object, new Object[0]).toString().equals(SIXTH_MATCH)) {
                return detector.RemoteActionCompatParcelizer();
            }
        }
        // Reached only when every first-phase object matched and no second-phase rule fired.
        return detector.write();
    }
}
