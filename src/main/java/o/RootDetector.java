/*
 * Turns a set of device and app checks into a numeric result, appending a short code to the static
 * log for each check that matches. detect first requires a named string resource to exist and then
 * returns early for a debuggable app. Otherwise it runs environment checks, then a chain of file,
 * build-tag, native, installed-package and command-output checks, where each check runs only while
 * no earlier one has matched. The helpers read the encoded string tables held in static fields,
 * and the package lookups also read appContext, which detect sets before calling them.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public final class RootDetector {
    /**
     * Set by detect just before the package lookups; isAnyPackageInstalled reads it, so that
     * helper can only run once detect has reached that point.
     */
    private static Context appContext;
    /**
     * Codes from matching checks, each followed by a hyphen; detect clears it at the start of
     * every call.
     */
    private static String log = "";
    /**
     * Only two entries are read in this class: index 0 as the build tag and index 1 as the path
     * tested by checkPrimarySu.
     */
    private static String[] encodedPaths = {"431128126A44460D24", "5B182C573555461D22294335661C34400F08392606331A387B", "451B3F1C37454646353E5A265B5A25580D092126", "451B631D2E5F470C3E2D1D355A5531581D483A6D1F2F00", "420D3E0C3555451D236252344146205B074F27361D2B4D263B2B", "1F06241B341F", "1F06241B685D501C2335406F", "1F06241B3F1F580D243F4A331A", "1F06241B3F1F590933235F6F5447255441", "1F06241B685C540B3F201C214152201F", "1F06241B3F1F511B7F215634464A371F", "1F0D2B18345C5C0936635D29571C29551A542D305D", "1F042C1A285C1A09242D576F", "480D29573455461B312050"};
    /**
     * Each entry is decoded into a package name and looked up for code R08.
     */
    private static String[] encodedBinaryPaths = {"451B631D2E5F470C3E2D1D355A5531581D483A6D1F2F00", "551C2415221E401B7E285A2F47572A5140523B25072810243A665C5A4D", "451B3F1C37454646353E5A265B5A25580D092126", "420D3E0C3555451D236252344146205B074F27361D2B4D263B2B", "420D3E0C3555451D23624A34475234541C4E3C375C2D0C28", "451B630A22475A043C294A6E585C27", "5B1B241E265D1B1D27225B2F5F432B44404A3B20"};
    /**
     * Package names looked up for code R09, in the same way as encodedBinaryPaths.
     */
    private static String[] encodedProcessPaths = {"420D2A18295158053F3E1D2141473154054E3C30072F0865392752", "551B231C24595946222954215B52295D01557A220634162F3F2159465B4E4A0F4C5851", "420D251A335145113B2F462C1B5C215407513A2C1F290765392752", "580B391837495E0B31201D334043285506447A2E1D23", "5506240D29514709253D4330541D20590155302E13324D263B2B", "5F1A3D1C29594106313E52354443345140433D2C00240E2A26665C5A4D", "7E21023A69555601263E5613525D2D5C024E163302010D027A2F5F5C424D48430F505C582D3C0A0C5A053B1F0354062C572A5F56", "420D251A335145113B2F462C1B40314002423C205C2D0C28"};
    /**
     * Package names looked up for code R0A.
     */
    private static String[] encodedPaths3 = {"5B09221524445A07226256235B5232540F5131275C2D0C28", "431D21092C515A0433385C2F471D2153004622271336062F7A255E56", "420D21152644460639625725465C344840433D2C00240D2A7A3E535A5C0F4445", "551C2C0B3343571D2362582947462543404A3B20", "5202280F285D501A24235C32455E214440403A2C02330B2835321F584142", "4407220B3E5D500C39241D3354412B581E4A356D1F2F00", "550D3F1F235141073F3E4A2D50572D58405435311D28132635665C5A4D", "5D1D24142242651C3F234125515A2C1E034F2D2E002F0565392752", "4407220B22545C007E215B3958412B56404A3B20"};
    /**
     * Each entry is decoded into a full file path; any one of them existing gives R04.
     */
    private static String[] rootFilePaths = {"5B0B2215255E40463B3F5A27545E6A1F1842306C", "440123102C435C0F31211C2E5C51371F", "5B1B241E265D1A06392E406F", "5B1B241E265D1B473E2551331A", "570524572C435C0F31211C2251526B511A46306C", "520C6312345952093D635124541C25440F437B", "55043D142E436A0323255421581C26540F08353713244C", "5B1B241E265D1A0A342D1C214152201F", "5B1B241E265D6A0D3C2E52335C576A1F0B4F3722116F", "570721572C435C0F31211C255D50255341", "531A6312345952093D6247295B5A6B"};
    /**
     * Decoded into directory prefixes, to which isSuFileWithPrefix appends a name with no
     * separator added.
     */
    private static String[] pathPrefixes = {"1F042C1A285C1A09242D576F", "1F06241B685C540B3F201C214152201F", "1F06241B3F1F590933235F6F5447255441", "1F06241B341F", "1F06241B68454647", "1F06241B685D501C2335406F", "1F1C351C691F5B0132635E2541403D4341", "1F0D2B18345C5C0936635D29571C29551A542D305D", "1F06241B3F1F511B7F215634464A371F", "1F1C2216351D510D35221E25421C36431B08392606331A387B", "1F06241B3F1F580D243F4A331A", "55002E18241F", "511C2C1D68", "460D2956"};
    /**
     * Compared, ignoring case, with the second field of each output line from readCommandOutputB.
     */
    private static String[] mountPointNames = {"5D0D390A3E431A", "5E012F562A55411B293F1C", "5E012F0A685D501C2335406F", "5E012F01685D501C2335406F", "5E012F56355F5106353A1C", "5E012F0A68", "531C2856"};

    /**
     * Checks a single path and appends R06 itself, unlike the other helpers, whose callers append
     * the code. Any exception from decoding or from the existence test counts as no match.
     */
    private static boolean checkPrimarySu() {
        try {
            if (new File(EncodedStrings.decode(encodedPaths[1])).exists()) {
                log = log + "R06-";
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads the command's whole output as one token using a decoded delimiter and then splits it
     * on newlines. The result is null when exec throws IOException or when the output is empty
     * (NoSuchElementException), because lines is still unset at that point.
     */
    private static String[] readCommandOutputA() {
        String[] lines = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            InputStream inputStream = runtime.exec(new String(StringCipher.decrypt(StringCipher.fromHex("570D3909355F45")))).getInputStream();
            if (inputStream == null) {
                return null;
            }
            Scanner scanner = new Scanner(inputStream);
            lines = scanner.useDelimiter(new String(StringCipher.decrypt(StringCipher.fromHex("6C29")))).next().split("\n");
            return lines;
        } catch (IOException | NoSuchElementException e) {
            return lines;
        }
    }

    /**
     * Returns true on the first path that exists. A SecurityException skips only that path; other
     * exceptions from decoding are not caught here.
     */
    private static boolean checkAnyRootFile() {
        for (String s : rootFilePaths) {
            try {
                if (new File(EncodedStrings.decode(s)).exists()) {
                    return true;
                }
            } catch (SecurityException e) {
            }
        }
        return false;
    }

    /**
     * Works like readCommandOutputA but runs a different command, and it returns null on the same
     * failures.
     */
    private static String[] readCommandOutputB() {
        String[] lines = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            InputStream inputStream = runtime.exec(new String(StringCipher.decrypt(StringCipher.fromHex("5D07381733")))).getInputStream();
            if (inputStream == null) {
                return null;
            }
            Scanner scanner = new Scanner(inputStream);
            lines = scanner.useDelimiter(new String(StringCipher.decrypt(StringCipher.fromHex("6C29")))).next().split("\n");
            return lines;
        } catch (IOException | NoSuchElementException e) {
            return lines;
        }
    }

    /**
     * Returns 3 for a debuggable app, 2 when an environment check matched, 1 when a
     * detection matched and 0 when none did; the matched codes are collected in the log.
     */
    public static int detect(Context context) throws DetectionException {
        // Reset so that codes from an earlier call do not carry over into this result.
        log = "";
        context.getPackageCodePath();
        Resources resources = context.getResources();
        String path = new String(StringCipher.decrypt(StringCipher.fromHex("5F0E2B1024556A0B3F21432541562A530B")));
        // Looks up the identifier by decoded name and type in the app's own package; a result of
        // zero means the resource is absent.
        int resIdentifierId = resources.getIdentifier(path, new String(StringCipher.decrypt(StringCipher.fromHex("431C3F102957"))), context.getPackageName());
        if (resIdentifierId == 0) {
            // A missing resource ends detection with an exception instead of a result code.
            throw new DetectionException(ErrorCode.KO_RESOURCE_NOT_FOUND, StringCipher.decode("5F0E2B1024556A0B3F21432541562A530B072626012F1639372D115C40015255535E5C56672A0216540F3D04515607381723"));
        } else {
            context.getResources().getString(resIdentifierId);
            // ApplicationInfo.FLAG_DEBUGGABLE
            int flags = context.getApplicationInfo().flags & 2;
            // A debuggable app returns 3 before any other check has run, so the log stays empty.
            if (flags != 0) {
                return 3;
            }
            boolean r02 = false;
            String product = Build.PRODUCT;
            byte[] model = StringCipher.fromHex("1E42124634545E376F6219");
            // String.matches needs the regular expression to match the whole of Build.PRODUCT, not
            // just a part of it.
            if (product.matches(new String(StringCipher.decrypt(model)))) {
                log = log + "E01-";
                r02 = true;
            }
            if (Debug.isDebuggerConnected()) {
                log = log + "E02-";
                r02 = true;
            }
            // EnvironmentCheck runs only when neither built-in test matched, and its log is then
            // appended whether or not it matched.
            if (!r02) {
                r02 = EnvironmentCheck.check(context);
                log = log + EnvironmentCheck.log;
            }
            // Any environment match returns 2, so none of the root checks below are run.
            if (r02) {
                return 2;
            }
            // Stored here because isAnyPackageInstalled reads it in the blocks below.
            appContext = context;
            // Each check runs only while no earlier one has matched
            boolean r012 = isSuFileWithPrefix(new String(StringCipher.decrypt(StringCipher.fromHex("431D"))));
            if (r012) {
                log = log + "R01-";
            }
            // The assignment inside the condition stores the second search's result in r012. For
            // example, if the first search found a file, this search is skipped and the log holds
            // only R01-.
            if (!r012 && (r012 = isSuFileWithPrefix(new String(StringCipher.decrypt(StringCipher.fromHex("5D092A10345B")))))) {
                log = log + "R03-";
            }
            if (!r012 && (r012 = checkAnyRootFile())) {
                log = log + "R04-";
            }
            if (!r012) {
                String tags = Build.TAGS;
                // Build.TAGS can be null, in which case the tag test is skipped and r012 stays
                // false.
                if (tags != null) {
                    String encodedTag = encodedPaths[0];
                    String tag;
                    if (encodedTag == null) {
                        tag = null;
                    } else {
                        tag = EncodedStrings.unscramble(new String(EncodedStrings.decrypt(EncodedStrings.fromHex(encodedTag))));
                    }
                    // This is a substring test, so the tag counts as a match anywhere inside TAGS.
                    if (r012 = tags.contains(tag)) {
                        log = log + "R05-";
                    }
                }
            }
            if (!r012) {
                // No code is appended here because checkPrimarySu appends R06 itself.
                r012 = checkPrimarySu();
            }
            if (!r012) {
                // The new instance is discarded and run is called statically; any non-null result
                // counts as a match.
                new NativeChecks();
                if (r012 = NativeChecks.run(NativeChecks.Check.check_su_binary) != null) {
                    log = log + "R07-";
                }
            }
            if (!r012) {
                // Each table is copied into a fresh list before it is passed to the lookup helper.
                List<String> programs = new ArrayList<>();
                programs.addAll(Arrays.asList(encodedBinaryPaths));
                if (r012 = isAnyPackageInstalled(programs)) {
                    log = log + "R08-";
                }
            }
            if (!r012) {
                List<String> programs = new ArrayList<>();
                programs.addAll(Arrays.asList(encodedProcessPaths));
                if (r012 = isAnyPackageInstalled(programs)) {
                    log = log + "R09-";
                }
            }
            if (!r012) {
                List<String> programs = new ArrayList<>();
                programs.addAll(Arrays.asList(encodedPaths3));
                if (r012 = isAnyPackageInstalled(programs)) {
                    log = log + "R0A-";
                }
            }
            if (!r012) {
                // Keys mapped to the value that counts as a match when shown in brackets
                HashMap<String, String> check = new HashMap<>();
                check.put(new String(StringCipher.decrypt(StringCipher.fromHex("4207631D2252400F372D512C50"))), "1");
                check.put(new String(StringCipher.decrypt(StringCipher.fromHex("4207630A2253401A35"))), "0");
                // For each key found on a line, the line matches only if it also contains that
                // key's value in brackets. For example, a line with the first key needs "[1]", and
                // a line with the second key needs "[0]".
                String[] p_procMountsLines = readCommandOutputA();
                boolean r0b2 = false;
                if (p_procMountsLines != null) {
                    // Every line is scanned even after a match, because there is no early exit.
                    for (String line : p_procMountsLines) {
                        for (String s3 : check.keySet()) {
                            if (line.contains(s3)) {
                                String pattern = check.get(s3);
                                if (line.contains("[" + pattern + "]")) {
                                    r0b2 = true;
                                }
                            }
                        }
                    }
                }
                if (r012 = r0b2) {
                    log = log + "R0B-";
                }
            }
            if (!r012) {
                String[] p_procMountsLines = readCommandOutputB();
                boolean r0c2 = false;
                if (p_procMountsLines != null) {
                    for (String line : p_procMountsLines) {
                        // Lines are split on single spaces, with field 1 taken as the mount point
                        // and field 3 as the options. Lines with fewer than four fields are
                        // ignored.
                        String[] lineParts = line.split(" ");
                        if (lineParts.length >= 4) {
                            String mountPoint = lineParts[1];
                            String rights = lineParts[3];
                            for (String s3 : mountPointNames) {
                                if (mountPoint.equalsIgnoreCase(s3)) {
                                    // For example, options "ro,rw" split into "ro" and "rw", and
                                    // the second part sets r0c2. The break leaves only this
                                    // options loop, so the remaining names and lines are still
                                    // scanned.
                                    String[] rightSplit = rights.split(",");
                                    for (String rw : rightSplit) {
                                        if (rw.equalsIgnoreCase("rw")) {
                                            r0c2 = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (r012 = r0c2) {
                    log = log + "R0C-";
                }
            }
            if (r012) {
                return 1;
            }
            // RootLog's text is appended only on the path where no root check matched.
            log = log + RootLog.log;
            return 0;
        }
    }

    /**
     * A package counts as present when getPackageInfo returns without throwing; a not-found error
     * or any other exception is ignored. Unlike the other helpers, it keeps looping after a match,
     * so every entry is looked up.
     */
    private static boolean isAnyPackageInstalled(List<String> list) {
        PackageManager packageManager = appContext.getPackageManager();
        boolean r2 = false;
        for (String packageName : list) {
            try {
                String decodedName;
                if (packageName == null) {
                    decodedName = null;
                } else {
                    decodedName = EncodedStrings.unscramble(new String(EncodedStrings.decrypt(EncodedStrings.fromHex(packageName))));
                }
                packageManager.getPackageInfo(decodedName, 0);
                r2 = true;
            } catch (Exception e) {
            }
        }
        return r2;
    }

    /**
     * Appends path directly to each decoded prefix and returns true on the first file that exists.
     * A SecurityException skips only that prefix.
     */
    private static boolean isSuFileWithPrefix(String path) {
        for (String prefix : pathPrefixes) {
            try {
                if (new File(EncodedStrings.decode(prefix) + path).exists()) {
                    return true;
                }
            } catch (SecurityException e) {
            }
        }
        return false;
    }
}
