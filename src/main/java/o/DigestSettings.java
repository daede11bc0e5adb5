/*
 * Holds cryptographic settings whose algorithm names and three integer parameters are built once,
 * at class load, by passing the value from
 * capFilesCount.MediaBrowserCompat$CustomActionResultReceiver() through nested wrapper objects and
 * calling addOnNewIntentListener() on the outermost one. The static helpers look up a
 * MessageDigest and a SecretKeyFactory by the toString() of those names and turn the checked JCA
 * exceptions into the unchecked CryptoException. Instances pair a Transform with a
 * parseEventSignal, and the public constructor supplies the class-wide BarBounds value for the
 * signal.
 */
package o;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class DigestSettings {

  /**
   * Package-private and set once in the static block from a parsed string, so code elsewhere in
   * package o reads it without a getter.
   */
  static final int SALT_LENGTH;

  /**
   * Filled like SALT_LENGTH, by parsing the toString() of its own wrapper chain's result.
   */
  static final int KEY_LENGTH;

  /**
   * Filled like SALT_LENGTH, by parsing the toString() of the shortest chain, a single parseApp
   * wrapper.
   */
  static final int ITERATIONS;

  /**
   * Only its toString() is used, as the name passed to MessageDigest.getInstance in
   * getSha1Digest().
   */
  private static final parseEventSignal digestAlgorithm;

  /**
   * Only its toString() is used, as the name passed to SecretKeyFactory.getInstance in
   * getSecretKeyFactory().
   */
  private static final parseEventSignal secretKeyAlgorithm;

  /**
   * Default signal that the public constructor gives every instance it creates.
   */
  private static final parseEventSignal BarBounds;

  // Values are decoded at class load; the algorithm names feed getSha1Digest() and getSecretKeyFactory().
  static {
    // Each chain calls capFilesCount.MediaBrowserCompat$CustomActionResultReceiver() afresh rather
    // than sharing one result, and every static final field must be assigned exactly once in this
    // block.
    secretKeyAlgorithm = new parseEventDevice(new parseEventApp(new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(new finalizeReports(new oldestEventFileFirst(new isNormalPriorityEventFile(new $r8$lambda$4s8CoJuYX6GniCnSQ9blv_x0UAE(new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(new CrashlyticsReport$Session$Event$Application$Builder(new synthesizeReportFile(new parseArray(new readTextFile(new parseDevice(new CrashlyticsReport$Session$Event$Device$Builder(new writeTextFile(new parseEventBinaryImage(new StaticSessionData(new CrashlyticsReport$Session$Event$Application$Execution$Thread(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))))))))))))))))).addOnNewIntentListener();
    // Starts with the same four outer wrappers as the chain above but wraps the source directly
    // after finalizeReports.
    digestAlgorithm = new parseEventDevice(new parseEventApp(new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(new finalizeReports(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))).addOnNewIntentListener();
    BarBounds = new CrashlyticsReport$Session$Application$Organization(new CrashlyticsReport$Session$Device(new CrashlyticsReport$Session$Event$Application$Execution$Signal(new synthesizeReportFile(new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(new CrashlyticsReport$Session$Application$Organization(new synthesizeNativeReportFile(new synthesizeReport(new isNormalPriorityEventFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(
        new StaticSessionData$DeviceData(new CrashlyticsReport$Session$Device(new CrashlyticsReport$Session$Application$Organization(new parseApp(new synthesizeNativeReportFile(new $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE(new oldestEventFileFirst(new generateEventFilename(new CrashlyticsReport$Session$Device(new isNormalPriorityEventFile(
        new CrashlyticsReport$Session$Application$Organization(new synthesizeNativeReportFile(new $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new generateEventFilename(new CrashlyticsReport$Session$Event$Log(new parseApp(new oldestEventFileFirst(new synthesizeNativeReportFile(new synthesizeReportFile(
        new isNormalPriorityEventFile(new $r8$lambda$gtp7HVGCmfilv97Jnlfp7uKMByE(new StaticSessionData$DeviceData(new getEventNameWithoutPriority(new CrashlyticsReport$Session$Event$Log(new parseApp(new StaticSessionData$DeviceData(new parseApp(new synthesizeNativeReportFile(new StaticSessionData$DeviceData(
        new hasFinalizedReports(new trimEvents(new CrashlyticsReport$Session$Event$Log(new parseApp(new synthesizeNativeReportFile(new oldestEventFileFirst(new generateEventFilename(new CrashlyticsReport$Session$Device(new synthesizeReportFile(new CrashlyticsReport$Session$Event$Log(
        new synthesizeNativeReportFile(new oldestEventFileFirst(new isHighPriorityEventFile(new synthesizeNativeReportFile(new $r8$lambda$hVOu_kNYq4tUb1ixgTLpG9DeCdc(new synthesizeNativeReportFile(new trimEvents(new parseDevice(new $r8$lambda$GuwJSqrRyOux7gdIs2hcasuwZyE(new synthesizeReportFile(
        new CrashlyticsReport$Session$Event$Log(new parseApp(new synthesizeNativeReportFile(new hasFinalizedReports(new trimEvents(new parseDevice(new StaticSessionData$DeviceData(new generateEventFilename(new CrashlyticsReport$Session$Event$Log(new parseApp(
        new synthesizeNativeReportFile(new synthesizeReport(new StaticSessionData$DeviceData(new synthesizeNativeReportFile(new parseApp(new hasFinalizedReports(new trimEvents(new StaticSessionData$DeviceData(new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(new generateEventFilename(
        new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new CrashlyticsReport$Session$Event$Application$Builder(new getEventNameWithoutPriority(new CrashlyticsReport$Session$Event$Application$Execution$BinaryImage(new parseArray(new setIdentifierFromUtf8Bytes(new CrashlyticsReport$Session$Event$Application$Builder(new isHighPriorityEventFile(new CrashlyticsReport$Session$Event$Application$Execution$Thread$Frame(new getUuidUtf8Bytes(
        new $r8$lambda$xcqRtqatafHDts0kwSCvKzZoURs(new getEventNameWithoutPriority(new isHighPriorityEventFile(
        capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()
        ))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))))).addOnNewIntentListener();
    // Integer.parseInt throws NumberFormatException if the chain's text is not a decimal int;
    // thrown here, it fails class initialisation with ExceptionInInitializerError and later uses
    // of the class fail with NoClassDefFoundError.
    SALT_LENGTH = Integer.parseInt(new CrashlyticsReport$Session$Application$Organization(new CrashlyticsReport$Session$Application$Organization(new CrashlyticsReport$Session$Application$Organization(new parseEventDevice(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver())))).addOnNewIntentListener().toString());
    KEY_LENGTH = Integer.parseInt(new toArray(new synthesizeReport(new parseDevice(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()))).addOnNewIntentListener().toString());
    ITERATIONS = Integer.parseInt(new parseApp(capFilesCount.MediaBrowserCompat$CustomActionResultReceiver()).addOnNewIntentListener().toString());
  }

  /**
   * Set once by the constructor from the caller's argument.
   */
  final Transform transform;

  /**
   * Holds BarBounds for every instance made through the public constructor.
   */
  final parseEventSignal signal;

  /**
   * Delegates to the private constructor so that callers cannot pick the signal.
   */
  public DigestSettings(Transform params) {
    this(params, BarBounds);
  }

  /**
   * Private, so it can be called from this class only; the public constructor calls it with
   * BarBounds.
   */
  private DigestSettings(Transform params, parseEventSignal signal) {
    this.transform = params;
    this.signal = signal;
  }

  /**
   * getInstance returns a new MessageDigest on each call, so callers get their own digest state;
   * the exception text names SHA-1, but the name used is whatever digestAlgorithm.toString()
   * yields.
   */
  static MessageDigest getSha1Digest() {
    try {
      return MessageDigest.getInstance(digestAlgorithm.toString());
    } catch (NoSuchAlgorithmException e) {
      // Wrapping the checked exception, with its cause kept, lets callers use this without a
      // throws clause.
      throw new CryptoException("No algorithm found for SHA-1.", e);
    }
  }

  /**
   * Returns a new factory on each call, looked up by secretKeyAlgorithm.toString().
   */
  static SecretKeyFactory getSecretKeyFactory() {
    try {
      return SecretKeyFactory.getInstance(secretKeyAlgorithm.toString());
    } catch (NoSuchAlgorithmException e) {
      throw new CryptoException("No algorithm found for SecretKeyFactory.", e);
    }
  }

  /**
   * Derives the key from whatever password, salt, iteration count and key length the caller put in
   * the spec, using the given factory.
   */
  static SecretKey generateKey(PBEKeySpec spec, SecretKeyFactory factory) {
    try {
      return factory.generateSecret(spec);
    } catch (InvalidKeySpecException e) {
      // An InvalidKeySpecException from the factory comes out as an unchecked CryptoException that
      // keeps the original as its cause.
      throw new CryptoException("Invalid key received for generating secret.", e);
    }
  }

  /**
   * Extends RuntimeException, so the three helpers can throw it without callers declaring or
   * catching it.
   */
  public static final class CryptoException extends RuntimeException {
    /**
     * Leaves both the message and the cause null.
     */
    public CryptoException() {
    }

    public CryptoException(String message, Throwable cause) {
      super(message, cause);
    }
  }

}
