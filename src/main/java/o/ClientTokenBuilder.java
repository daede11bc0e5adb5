/*
 * Builds an encrypted client token and returns it wrapped in a ResultCode by ResultFormatter. The
 * plain payload joins these fields with one decoded separator: the current time, a client-type
 * label chosen by mode, a random number, the fixed version text and platform tag, an installer
 * label and the uppercase digest of the app's signing certificate. installerName, appSignature and
 * signatureDigest fall back to fixed decoded strings instead of throwing, so a failed package
 * lookup changes the payload rather than aborting it. Every constant string is decoded once in the
 * static initializer.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Random;

public final class ClientTokenBuilder {
    /**
     * Decoded once at class load; buildToken picks one by mode and uses the default for any mode
     * other than 1, 2 or 3.
     */
    private static final String CLIENT_TYPE_DEFAULT;
    private static final String CLIENT_TYPE_MODE_1;
    private static final String CLIENT_TYPE_MODE_2;
    private static final String CLIENT_TYPE_MODE_3;
    /**
     * Installer package names that installerName compares against, each mapped to its own decoded
     * label.
     */
    private static final String FIRST_KNOWN_INSTALLER;
    private static final String THIRD_KNOWN_INSTALLER;
    private static final String FOURTH_KNOWN_INSTALLER;
    private static final String SECOND_KNOWN_INSTALLER;

    /**
     * Returns the first non-empty uppercase digest among the package's signatures. It returns a
     * fixed decoded fallback when the package info has no signatures, when the first entry is null
     * or when any lookup throws.
     */
    private static String appSignature(Context context) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, without which packageInfo.signatures is
            // not filled.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            if (!(packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0 || packageInfo.signatures[0] == null)) {
                for (Signature signature : packageInfo.signatures) {
                    if (signature != null) {
                        String signatureDigest = signatureDigest(signature);
                        if (!signatureDigest.isEmpty()) {
                            return signatureDigest.toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
        return new String(HiddenStrings.decode(HiddenStrings.fromHex("5E073959264654013C2D512C50")));
    }

    /**
     * Never throws. It returns OK with the ciphertext, KO_CRYPTO_ERROR with the plain payload once
     * that reaches 256 characters, the exception's own code for BeanUtil, or KO_GENERIC_ERROR for
     * anything else.
     */
    public static String buildToken(ContextWrapper context) {
        try {
            String str;

            // Mode 2, for example, selects CLIENT_TYPE_MODE_2, while 0 or 7 fall through to
            // CLIENT_TYPE_DEFAULT.
            switch (ArrayBuilders$IntBuilder.getMode(context)) {
                case 1:
                    str = CLIENT_TYPE_MODE_1;
                    break;
                case 2:
                    str = CLIENT_TYPE_MODE_2;
                    break;
                case 3:
                    str = CLIENT_TYPE_MODE_3;
                    break;
                default:
                    str = CLIENT_TYPE_DEFAULT;
                    break;
            }
            // Appended last, after the separator that follows the signature field.
            String str3 = new String(HiddenStrings.decode(HiddenStrings.fromHex("0058")));
            // Field order is fixed and each field is followed by the same separator. The random
            // value lies in [0, Integer.MAX_VALUE), so it is at most ten digits.
            StringBuilder append = new StringBuilder().append(System.currentTimeMillis()).append(new String(HiddenStrings.decode(HiddenStrings.fromHex("134B")))).append(str).append(new String(HiddenStrings.decode(HiddenStrings.fromHex("134B")))).append(new Random().nextInt(Integer.MAX_VALUE)).append(new String(HiddenStrings.decode(HiddenStrings.fromHex("134B")))).append("1.1.4").append(new String(HiddenStrings.decode(HiddenStrings.fromHex("134B")))).append("AN");

            StringBuilder append4 = append.append(new String(HiddenStrings.decode(HiddenStrings.fromHex("134B")))).append(installerName(context)).append(new String(HiddenStrings.decode(HiddenStrings.fromHex("134B")))).append(appSignature(context)).append(new String(HiddenStrings.decode(HiddenStrings.fromHex("134B"))));

            String sb2 = append4.append(str3).toString();
            // Over-long payloads are reported as a crypto error instead of being encrypted
            if (sb2.length() >= 256) {
                // An unrecognised installer package name is passed through unchanged, making it
                // the field whose length can vary most.
                return ResultFormatter.format(ResultCode.KO_CRYPTO_ERROR, sb2);
            }
            String encrypted = TokenCipher.encrypt(sb2);
            return ResultFormatter.format(ResultCode.OK, encrypted);
        } catch (BeanUtil e) {
            ResultFormatter.format(e.code, e.getMessage());

            return ResultFormatter.format(e.code, e.getMessage());
        } catch (Exception e2) {
            return ResultFormatter.format(ResultCode.KO_GENERIC_ERROR, e2.getMessage());
        }
    }

    /**
     * Hashes the certificate bytes with the decoded algorithm name and renders each byte as two
     * hex digits, with a decoded separator between bytes, then uppercases the result. Any failure,
     * such as an unavailable algorithm, yields the same fallback as appSignature.
     */
    private static String signatureDigest(Signature signature) {
        try {
            MessageDigest instance = MessageDigest.getInstance(new String(HiddenStrings.decode(HiddenStrings.fromHex("63200C54750503"))));
            instance.update(signature.toByteArray());
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i != 0) {
                    sb.append(new String(HiddenStrings.decode(HiddenStrings.fromHex("0A"))));
                }
                // Negative bytes are sign-extended by toHexString; strip the extension prefix
                String hexString = Integer.toHexString((byte) digest[i]);
                // A sign-extended value is eight hex digits, so dropping the first six leaves the
                // two that encode the byte.
                if (hexString.length() > 6 && hexString.startsWith(new String(HiddenStrings.decode(HiddenStrings.fromHex("560E2B1F2156"))))) {
                    hexString = hexString.substring(6);
                }
                // A byte such as 0x0A gives "a" from toHexString and is padded to two characters
                // here.
                if (hexString.length() == 1) {
                    sb.append(new String(HiddenStrings.decode(HiddenStrings.fromHex("00"))));
                }
                sb.append(hexString);
            }
            String sb2 = sb.toString();
            if (!sb2.isEmpty()) {
                return sb2.toUpperCase();
            }
        } catch (Exception unused) {
        }
        return new String(HiddenStrings.decode(HiddenStrings.fromHex("5E073959264654013C2D512C50")));
    }

    /**
     * Maps the installing package to a label. It gives a decoded placeholder when no installer is
     * reported or the lookup throws, a fixed label for each of the four known installers, and
     * otherwise the raw package name.
     */
    private static String installerName(Context context) {
        String str;
        String str2;
        try {
            str = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception unused) {
            str = null;
        }
        if (str == null || str.isEmpty()) {
            return new String(HiddenStrings.decode(HiddenStrings.fromHex("4506261728475B")));
        }
        if (str.equals(FIRST_KNOWN_INSTALLER)) {
            str2 = new String(HiddenStrings.decode(HiddenStrings.fromHex("5707221E2B554504313540345A4121")));
        } else if (str.equals(SECOND_KNOWN_INSTALLER)) {
            str2 = new String(HiddenStrings.decode(HiddenStrings.fromHex("581D2C0E22595418202B522C59563649")));
        } else if (str.equals(THIRD_KNOWN_INSTALLER)) {
            str2 = new String(HiddenStrings.decode(HiddenStrings.fromHex("51052C03285E5418203F472F4756")));
        } else {
            str2 = str.equals(FOURTH_KNOWN_INSTALLER) ? new String(HiddenStrings.decode(HiddenStrings.fromHex("4309200A325E520F312052384C523440"))) : str;
        }
        return str2;
    }

    static {
        CLIENT_TYPE_DEFAULT = new String(HiddenStrings.decode(HiddenStrings.fromHex("77313C03")));
        CLIENT_TYPE_MODE_1 = new String(HiddenStrings.decode(HiddenStrings.fromHex("74263F00")));
        CLIENT_TYPE_MODE_2 = new String(HiddenStrings.decode(HiddenStrings.fromHex("78293E01")));
        CLIENT_TYPE_MODE_3 = new String(HiddenStrings.decode(HiddenStrings.fromHex("7427390F")));
        HiddenStrings.decode(HiddenStrings.fromHex("782B380E"));
        HiddenStrings.decode(HiddenStrings.fromHex("782B2713"));
        FIRST_KNOWN_INSTALLER = new String(HiddenStrings.decode(HiddenStrings.fromHex("53072057265E511A3F25576E43562A54074933")));
        THIRD_KNOWN_INSTALLER = new String(HiddenStrings.decode(HiddenStrings.fromHex("53072057265D54123F221D36505D214A0746")));
        FOURTH_KNOWN_INSTALLER = new String(HiddenStrings.decode(HiddenStrings.fromHex("5307205734555646312257325A5A201E0F57246D01210E38212656545E5152")));
        SECOND_KNOWN_INSTALLER = new String(HiddenStrings.decode(HiddenStrings.fromHex("530720572F45541F35251D21454329511C4C3137")));
    }
}
