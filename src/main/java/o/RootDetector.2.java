/*
 * Runs a fixed series of device probes and folds their outcomes into one long drawn from
 * ResultCodec. evaluate runs two TargetChecker checks, a plain exec attempt, a reflective
 * static-field comparison, file-existence probes on fixed paths and on LookupLists directories
 * joined with suffixes, a reflective process launch that reads one output line, a parse of a
 * CommandRunner listing, and command results compared with InfoMapHolder's expected map. Each
 * outcome becomes int bits through ResultCodec.toBits, and the bits are joined with bitwise AND.
 * Every string input comes from the static ObscuredString constants, read through toString() at
 * each use.
 */
package o;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements EnvironmentCheck through evaluate alone; its only instance fields are two final
 * collaborators, so each call repeats every probe from scratch.
 */
public final class RootDetector implements EnvironmentCheck {
    // Obscured constants, each built from a fresh seed through a chain of forwarders
    private static final ObscuredString REMOVE_FIRST = new FinalizedSignalForwarder(StringSeed.create()).build();
    /**
     * REMOVE_FIRST and REMOVE_SECOND are stripped from listing values, as literal text and at
     * every occurrence, but only on API levels above 23 and before the value is split.
     */
    private static final ObscuredString REMOVE_SECOND = new FrameBuilderSignalForwarder(StringSeed.create()).build();
    /**
     * Used by String.split as a regular expression to cut a matched listing value into parts, each
     * of which is compared case-insensitively with MATCH_VALUE.
     */
    private static final ObscuredString VALUE_DELIMITER = new AppBuilderSignalForwarder(StringSeed.create()).build();
    private static final ObscuredString MATCH_VALUE = new StatusSignalForwarder(new FilenameSignalForwarder(StringSeed.create())).build();
    /**
     * Used as a regular expression by String.split to cut each listing line into columns, so any
     * regex metacharacters in it keep their special meaning.
     */
    private static final ObscuredString COLUMN_DELIMITER = new ImageBuilderSignalForwarder(StringSeed.create()).build();
    /**
     * Run on its own by canExecCommand, and passed by execCheck as the second element of the
     * argument array.
     */
    private static final ObscuredString EXEC_COMMAND = new ImageSignalForwarder(new PrioritySignalForwarder(StringSeed.create())).build();
    /**
     * Compared with equals against the value of the public static field named by CLASS_NAME and
     * FIELD_NAME.
     */
    private static final ObscuredString EXPECTED_FIELD_VALUE = new PrioritySignalForwarder(new DeviceDataSignalForwarder(new EventSignalForwarder(new FrameSignalForwarder(new ParseSignalForwarder(new ReportFileSignalForwarder(new PrioritySignalForwarder(new EventSignalForwarder(new ReportFileSignalForwarder(StringSeed.create()))))))))).build();
    private static final ObscuredString CLASS_NAME = new TimerSignalForwarder(new IdentifierSignalForwarder(new ArraySignalForwarder(new ImageSignalForwarder(new SessionDataSignalForwarder(new AppDataSignalForwarder(new PrioritySignalForwarder(new OsDataSignalForwarder(new AppDataSignalForwarder(new TimerSignalForwarder(new ArraySignalForwarder(new OsDataSignalForwarder(new FilenameSignalForwarder(new TimerSignalForwarder(new DeviceSignalForwarder(new NormalSignalForwarder(StringSeed.create())))))))))))))))).build();
    private static final ObscuredString FIELD_NAME = new ReportsSignalForwarder(new BytesSignalForwarder(new AppSignalForwarder(new TimestampSignalForwarder(StringSeed.create())))).build();
    /**
     * The five CHECK_PATH constants are probed as whole file paths, in order, and the first one
     * that exists settles the path result without probing the rest.
     */
    private static final ObscuredString CHECK_PATH_1 = new FrameSignalForwarder(new ThreadBuilderSignalForwarder(new NormalSignalForwarder(new AppDataSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new PrioritySignalForwarder(new ImageSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new ThreadBuilderSignalForwarder(new ImageSignalForwarder(new ReportsSignalForwarder(new DeviceBuilderSignalForwarder(new ThreadBuilderSignalForwarder(new ThreadBuilderSignalForwarder(new NormalSignalForwarder(new DeviceBuilderSignalForwarder(new ConnectionSignalForwarder(new EventSignalForwarder(new ReportFileSignalForwarder(new PrioritySignalForwarder(new DeviceDataSignalForwarder(new PrioritySignalForwarder(new DeviceBuilderSignalForwarder(StringSeed.create()))))))))))))))))))))))))).build();
    private static final ObscuredString CHECK_PATH_2 = new FrameSignalForwarder(new ThreadBuilderSignalForwarder(new NormalSignalForwarder(new AppDataSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new PrioritySignalForwarder(new ImageSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new ThreadBuilderSignalForwarder(new ImageSignalForwarder(new ReportsSignalForwarder(new DeviceBuilderSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new PrioritySignalForwarder(new ImageSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new ThreadBuilderSignalForwarder(new ImageSignalForwarder(new ReportsSignalForwarder(new DeviceBuilderSignalForwarder(new ThreadBuilderSignalForwarder(new ThreadBuilderSignalForwarder(new NormalSignalForwarder(new DeviceBuilderSignalForwarder(new ConnectionSignalForwarder(new EventSignalForwarder(new ReportFileSignalForwarder(new PrioritySignalForwarder(new DeviceDataSignalForwarder(new PrioritySignalForwarder(new DeviceBuilderSignalForwarder(StringSeed.create()))))))))))))))))))))))))))))))))))).build();
    private static final ObscuredString CHECK_PATH_3 = new DeviceSignalForwarder(new OsDataSignalForwarder(new ConnectionSignalForwarder(new EventSignalForwarder(new NormalSignalForwarder(new TextSignalForwarder(new ExitInfoSignalForwarder(new ReportsSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new ThreadBuilderSignalForwarder(new ImageSignalForwarder(new ReportsSignalForwarder(new LogSignalForwarder(new LogSignalForwarder(new DeviceBuilderSignalForwarder(new TimerSignalForwarder(new AppDataSignalForwarder(new ReportFileSignalForwarder(new ArraySignalForwarder(new DeviceSignalForwarder(new ArraySignalForwarder(new DeviceBuilderSignalForwarder(new OrderSignalForwarder(new ReportFileSignalForwarder(new EventSignalForwarder(new DeviceBuilderSignalForwarder(new ConnectionSignalForwarder(new EventSignalForwarder(new ReportFileSignalForwarder(new PrioritySignalForwarder(new DeviceDataSignalForwarder(new PrioritySignalForwarder(new DeviceBuilderSignalForwarder(StringSeed.create())))))))))))))))))))))))))))))))))).build();
    private static final ObscuredString CHECK_PATH_4 = new DeviceBuilderSignalForwarder(new DeviceSignalForwarder(new OsDataSignalForwarder(new ConnectionSignalForwarder(new EventSignalForwarder(new NormalSignalForwarder(new TimerSignalForwarder(new AppDataSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new PrioritySignalForwarder(new ImageSignalForwarder(new FilenameSignalForwarder(new EventSignalForwarder(new ThreadBuilderSignalForwarder(new ImageSignalForwarder(new PrioritySignalForwarder(new AppDataSignalForwarder(new NormalSignalForwarder(new ReportFileSignalForwarder(new ReportFileSignalForwarder(new ImageSignalForwarder(new TimerSignalForwarder(new FrameSignalForwarder(new ArraySignalForwarder(new EventAppBuilderSignalForwarder(new PrioritySignalForwarder(new ImageSignalForwarder(new OsDataSignalForwarder(new FrameSignalForwarder(new AppDataSignalForwarder(new ConnectionSignalForwarder(new OsDataSignalForwarder(new OrderSignalForwarder(new DeviceBuilderSignalForwarder(new RelaySignalForwarder(new EventSignalForwarder(new TimerSignalForwarder(new DeviceBuilderSignalForwarder(StringSeed.create()))))))))))))))))))))))))))))))))))))))).build();
    private static final ObscuredString CHECK_PATH_5 = new ImageSignalForwarder(new PrioritySignalForwarder(new DeviceSignalForwarder(new OsDataSignalForwarder(new ConnectionSignalForwarder(new EventSignalForwarder(new NormalSignalForwarder(new TimerSignalForwarder(new DeviceBuilderSignalForwarder(new DeviceSignalForwarder(new ArraySignalForwarder(new AttributeSignalForwarder(new EventAppSignalForwarder(new DeviceBuilderSignalForwarder(new ConnectionSignalForwarder(new EventSignalForwarder(new ReportFileSignalForwarder(new PrioritySignalForwarder(new DeviceDataSignalForwarder(new PrioritySignalForwarder(new DeviceBuilderSignalForwarder(StringSeed.create()))))))))))))))))))))).build();
    /**
     * Each PATH_SUFFIX is appended to every LookupLists directory with plain concat, so no
     * separator is inserted between the two.
     */
    private static final ObscuredString PATH_SUFFIX_1 = new ImageSignalForwarder(new PrioritySignalForwarder(StringSeed.create())).build();
    private static final ObscuredString PATH_SUFFIX_2 = new EventAppSignalForwarder(new OsDataSignalForwarder(new AttributeSignalForwarder(new DeviceDataSignalForwarder(new PrioritySignalForwarder(new ImageSignalForwarder(new AttributeSignalForwarder(StringSeed.create()))))))).build();
    private static final ObscuredString PATH_SUFFIX_3 = new FrameSignalForwarder(new PrioritySignalForwarder(new ArraySignalForwarder(new EventDeviceSignalForwarder(new NormalSignalForwarder(new ConnectionSignalForwarder(StringSeed.create())))))).build();
    /**
     * Forms the first element of the two-element String[] that execCheck hands to the reflected
     * process method, followed by EXEC_COMMAND.
     */
    private static final ObscuredString COMMAND_ARG = new EventAppBuilderSignalForwarder(new OrderSignalForwarder(new ArraySignalForwarder(new EventAppBuilderSignalForwarder(new StatusSignalForwarder(StringSeed.create()))))).build();
    /**
     * Names the class that execCheck loads twice with Class.forName: once to find the static
     * no-argument method INSTANCE_METHOD, and once to find PROCESS_METHOD, which takes a String[].
     */
    private static final ObscuredString REFLECTED_CLASS = new EventSignalForwarder(new ConnectionSignalForwarder(new ArraySignalForwarder(new ReportFileSignalForwarder(new DeviceSignalForwarder(new ImageSignalForwarder(new SessionAppSignalForwarder(new AppDataSignalForwarder(new EventDeviceSignalForwarder(new DeviceSignalForwarder(new NormalSignalForwarder(new IdentifierSignalForwarder(new AppDataSignalForwarder(new NormalSignalForwarder(new RelaySignalForwarder(new NormalSignalForwarder(new UuidSignalForwarder(StringSeed.create()))))))))))))))))).build();
    private static final ObscuredString INSTANCE_METHOD = new EventSignalForwarder(new ConnectionSignalForwarder(new ArraySignalForwarder(new ReportFileSignalForwarder(new DeviceSignalForwarder(new ImageSignalForwarder(new SessionAppSignalForwarder(new ReportFileSignalForwarder(new EventSignalForwarder(new EventDeviceSignalForwarder(StringSeed.create())))))))))).build();
    private static final ObscuredString PROCESS_METHOD = new OrderSignalForwarder(new EventSignalForwarder(new EventAppSignalForwarder(new EventSignalForwarder(StringSeed.create())))).build();
    /**
     * Run through commandRunner in evaluate, and its text output is parsed line by line in the
     * listing scan.
     */
    private static final ObscuredString LISTING_COMMAND = new ReportFileSignalForwarder(new DeviceSignalForwarder(new ImageSignalForwarder(new OsDataSignalForwarder(new ConnectionSignalForwarder(StringSeed.create()))))).build();
    /**
     * The six numeric constants from here down are parsed with Integer.parseInt at each use. They
     * hold two minimum column counts and two key/value column index pairs, one set for API level
     * 23 and below and one for newer levels.
     */
    private static final ObscuredString MIN_LENGTH_LOW = new PendingSignalForwarder(StringSeed.create()).build();
    private static final ObscuredString MIN_LENGTH_HIGH = new ListSignalForwarder(StringSeed.create()).build();
    private static final ObscuredString KEY_INDEX_LOW = new EventHardwareSignalForwarder(StringSeed.create()).build();
    private static final ObscuredString VALUE_INDEX_LOW = new TrimSignalForwarder(StringSeed.create()).build();
    private static final ObscuredString KEY_INDEX_HIGH = new HardwareSignalForwarder(StringSeed.create()).build();
    private static final ObscuredString VALUE_INDEX_HIGH = new SynthesisSignalForwarder(StringSeed.create()).build();
    /**
     * Marks the text in MAP_TEMPLATE that String.replace swaps, at every occurrence, for each
     * expected-map key before the command is run.
     */
    private static final ObscuredString MAP_PLACEHOLDER = new EventSignalForwarder(new ConnectionSignalForwarder(new NormalSignalForwarder(new DeviceSignalForwarder(new PurgeSignalForwarder(new ThreadBuilderSignalForwarder(new OsDataSignalForwarder(new FilenameSignalForwarder(new ThreadBuilderSignalForwarder(StringSeed.create()))))))))).build();
    private static final ObscuredString MAP_TEMPLATE = new EventSignalForwarder(new ConnectionSignalForwarder(new NormalSignalForwarder(new DeviceSignalForwarder(new PurgeSignalForwarder(new ThreadBuilderSignalForwarder(new OsDataSignalForwarder(new FilenameSignalForwarder(new ThreadBuilderSignalForwarder(new ImageBuilderSignalForwarder(new ThreadBuilderSignalForwarder(new OsDataSignalForwarder(new FilenameSignalForwarder(new ThreadBuilderSignalForwarder(new ReportFileSignalForwarder(new EventSignalForwarder(new EventDeviceSignalForwarder(StringSeed.create()))))))))))))))))).build();
    /**
     * Supplies the first two outcomes, one for each of CheckTargets.primary() and
     * CheckTargets.secondary().
     */
    private final TargetChecker checker;
    /**
     * Runs both the listing command and every map command built from MAP_TEMPLATE.
     */
    private final CommandRunner commandRunner;

    /**
     * Every probe runs on every call, with no short-circuit between checks. The int & operator
     * evaluates both operands, so anyPathExists and execCheck are called even when earlier bits
     * are already known.
     */
    @Override
    public final long evaluate() {
        ResultCodec codec = new ResultCodec();
        int primaryBits;
        try {
            ResultCodec local = new ResultCodec();
            primaryBits = codec.toBits(this.checker.check(CheckTargets.primary()) ? local.positive() : local.negative());
        } catch (Exception e) {
            // Any exception from the checker is recorded as the negative outcome, so a failing
            // check never aborts evaluate.
            primaryBits = codec.toBits(codec.negative());
        }
        int secondaryBits;
        try {
            ResultCodec local = new ResultCodec();
            secondaryBits = codec.toBits(this.checker.check(CheckTargets.secondary()) ? local.positive() : local.negative());
        } catch (Exception e) {
            secondaryBits = codec.toBits(codec.negative());
        }
        // This reflects only whether exec threw, not the command's output or exit status.
        int execBits = codec.toBits(canExecCommand());
        int fieldBits = codec.toBits(staticFieldMatches());
        ResultCodec pathCodec = new ResultCodec();
        // The loop ends at the first existing path, or yields negative() when all five are absent.
        Iterator<ObscuredString> paths = Arrays.asList(CHECK_PATH_1, CHECK_PATH_2, CHECK_PATH_3, CHECK_PATH_4, CHECK_PATH_5).iterator();
        long pathResult;
        while (true) {
            if (!paths.hasNext()) {
                pathResult = pathCodec.negative();
                break;
            }
            if (new File(paths.next().toString()).exists()) {
                pathResult = pathCodec.positive();
                break;
            }
        }
        // Joins ten of the twelve outcomes. The listing and map results are ANDed in later because
        // they depend on commandRunner output.
        int combined = execBits & fieldBits & codec.toBits(pathResult)
                & codec.toBits(anyPathExists(PATH_SUFFIX_1))
                & codec.toBits(anyPathExists(PATH_SUFFIX_2))
                & codec.toBits(anyPathExists(PATH_SUFFIX_3))
                & codec.toBits(execCheck());
        ResultCodec listingCodec = new ResultCodec();
        String output = this.commandRunner.run(LISTING_COMMAND.toString());
        long listingResult;
        listing:
        {
            // An empty listing skips the scan and falls through to negative() at the end of the
            // block.
            if (!"".equals(output)) {
                for (String line : output.split("\n")) {
                    String[] columns = line.split(COLUMN_DELIMITER.toString());
                    int length = columns.length;
                    // Chooses the column layout: API level 23 and below uses the LOW minimum and
                    // indices, and higher levels use the HIGH ones.
                    boolean legacy = Build.VERSION.SDK_INT <= 23;
                    // Lines with fewer columns than the layout of this API level are skipped
                    if (!((legacy && length < Integer.parseInt(MIN_LENGTH_LOW.toString()))
                            || (!legacy && length < Integer.parseInt(MIN_LENGTH_HIGH.toString())))) {
                        // Lines with enough columns reach here. The key and value are then read
                        // from fixed column indices, and parseInt throws NumberFormatException,
                        // uncaught in this block, if a constant is not a decimal integer.
                        ResultCodec lineCodec = new ResultCodec();
                        String value = null;
                        String key;
                        if (legacy) {
                            key = columns[Integer.parseInt(KEY_INDEX_LOW.toString())];
                            value = columns[Integer.parseInt(VALUE_INDEX_LOW.toString())];
                        } else if (!legacy) {
                            key = columns[Integer.parseInt(KEY_INDEX_HIGH.toString())];
                            value = columns[Integer.parseInt(VALUE_INDEX_HIGH.toString())];
                        } else {
                            key = null;
                        }
                        long lineResult;
                        lineCheck:
                        {
                            if (value != null && key != null) {
                                // The key must equal one of LookupLists.keys() ignoring case.
                                // Since value is reassigned in place, a second matching key sees
                                // the already stripped value.
                                for (String knownKey : LookupLists.keys()) {
                                    if (knownKey.equalsIgnoreCase(key)) {
                                        if (!legacy) {
                                            value = value.replace(REMOVE_FIRST.toString(), "")
                                                    .replace(REMOVE_SECOND.toString(), "");
                                        }
                                        // For example, if the value splits into three parts and
                                        // the second equals MATCH_VALUE ignoring case, the line is
                                        // positive and the remaining parts and keys are not
                                        // examined. Null parts are skipped.
                                        for (String part : value.split(VALUE_DELIMITER.toString())) {
                                            if (part != null && part.equalsIgnoreCase(MATCH_VALUE.toString())) {
                                                lineResult = lineCodec.positive();
                                                break lineCheck;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when the key is unknown, no part matches, or key or value is
                            // null.
                            lineResult = lineCodec.negative();
                        }
                        // A line counts when its encoded result equals the encoded positive(). The
                        // first such line ends the whole listing scan through the labelled break.
                        if (listingCodec.toBits(lineResult) == listingCodec.toBits(listingCodec.positive())) {
                            listingResult = listingCodec.positive();
                            break listing;
                        }
                    }
                }
            }
            // Reached when the output is empty or no line matched.
            listingResult = listingCodec.negative();
        }
        int withListing = combined & codec.toBits(listingResult);
        ResultCodec mapCodec = new ResultCodec();
        // Entries are tried in the map's iteration order, and an empty map gives negative().
        Iterator<Map.Entry<String, String>> entries = InfoMapHolder.expected().entrySet().iterator();
        long mapResult;
        while (true) {
            if (!entries.hasNext()) {
                mapResult = mapCodec.negative();
                break;
            }
            Map.Entry<String, String> entry = entries.next();
            // All newlines are removed from the command output before an exact, case-sensitive
            // equals with the expected value. For example, output consisting of the expected value
            // followed by a trailing newline still matches.
            if (this.commandRunner.run(MAP_TEMPLATE.toString().replace(MAP_PLACEHOLDER.toString(), entry.getKey()))
                    .replace("\n", "").equals(entry.getValue())) {
                mapResult = mapCodec.positive();
                break;
            }
        }
        // The encoded results of all checks are combined before the final comparison
        if ((primaryBits & (secondaryBits & (withListing & codec.toBits(mapResult)))) == codec.toBits(codec.positive())) {
            return codec.positive();
        }
        return codec.negative();
    }

    /**
     * Stores the two collaborators without checks; a null one surfaces only when evaluate uses it,
     * and a null checker is absorbed by the catch blocks as negative.
     */
    public RootDetector(CommandRunner commandRunner, TargetChecker checker) {
        this.commandRunner = commandRunner;
        this.checker = checker;
    }

    /**
     * Reflectively obtains an object from the static no-argument method, calls PROCESS_METHOD on
     * it with {COMMAND_ARG, EXEC_COMMAND}, and casts the result to Process. The outcome is
     * positive when the process's standard output yields a first line, and negative at immediate
     * end of stream.
     */
    private static long execCheck() {
        ResultCodec codec = new ResultCodec();
        Process process = null;
        try {
            // The class is loaded twice: once to find INSTANCE_METHOD, which is invoked with a
            // null receiver and so must be static, and once to find PROCESS_METHOD on the returned
            // object.
            process = (Process) Class.forName(REFLECTED_CLASS.toString()).getMethod(PROCESS_METHOD.toString(), new Class[]{String[].class}).invoke(Class.forName(REFLECTED_CLASS.toString()).getMethod(INSTANCE_METHOD.toString(), new Class[0]).invoke(null, new Object[0]), new Object[]{new String[]{COMMAND_ARG.toString(), EXEC_COMMAND.toString()}});
            if (process == null) {
                return codec.negative();
            }
            return new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null ? codec.positive() : codec.negative();
        } catch (Throwable e) {
            return codec.negative();
        } finally {
            // The process is destroyed after the single readLine whatever the outcome, so it never
            // outlives this call.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Returns positive() at the first directory whose concatenation with the suffix exists as a
     * file, and negative() when none does or the directory list is empty. For example, a directory
     * ending in a separator and a suffix without a leading one join into a usable path.
     */
    private static long anyPathExists(ObscuredString suffix) {
        ResultCodec codec = new ResultCodec();
        Iterator<String> directories = LookupLists.directories().iterator();
        while (directories.hasNext()) {
            if (new File(directories.next().concat(suffix.toString())).exists()) {
                return codec.positive();
            }
        }
        return codec.negative();
    }

    /**
     * positive() means only that Runtime.exec started the command without throwing. The process is
     * destroyed at once, so its output and exit code play no part.
     */
    private static long canExecCommand() {
        ResultCodec codec = new ResultCodec();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(EXEC_COMMAND.toString());
            return codec.positive();
        } catch (Exception e) {
            return codec.negative();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Loads CLASS_NAME, reads its public static field FIELD_NAME via get(null), and compares the
     * value with EXPECTED_FIELD_VALUE using equals on the field value.
     */
    private static long staticFieldMatches() {
        ResultCodec codec = new ResultCodec();
        try {
            return (Class.forName(CLASS_NAME.toString()).getField(FIELD_NAME.toString()).get(null).equals(EXPECTED_FIELD_VALUE.toString())) ? codec.positive() : codec.negative();
        } catch (Exception e) {
            // Any exception becomes negative: a missing class or field, an access failure, or a
            // NullPointerException when the field holds null.
            return codec.negative();
        }
    }
}
