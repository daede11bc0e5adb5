/*
 * Encrypts and decrypts byte arrays for the FileStore interface using AES in CBC mode with PKCS7
 * padding. The constructor obtains two Cipher objects and initialises one for encryption (mode 1)
 * and one for decryption (mode 2). Each uses a key from keySource.derive and an IV Base64-decoded
 * from ivSource, which the static initializer builds once. Class and method names for these
 * reflective calls are rebuilt from ENCODED_BYTES by decodeString. encrypt and decrypt run only
 * after the constructor has set initialized, and close drops both ciphers.
 */
package o;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class parseSettingsJson implements FileStore {
  public static final int MARKER_VALUE;
  
  /**
   * Built once in the static initializer. Its contents, read as text, are Base64-decoded into the
   * IV for both ciphers.
   */
  private static final parseEventSignal ivSource;
  
  private static byte[] ENCODED_BYTES = new byte[0];
  
  private Cipher encryptCipher;
  
  private final CrashlyticsReport$Session$Event$Builder keySource;
  
  private Cipher decryptCipher;
  
  /**
   * Set only at the end of a fully successful constructor, and close does not clear it. encrypt
   * and decrypt throw code 18 while it is false.
   */
  private boolean initialized;
  
  static {
    MARKER_VALUE = 178;
    // Each object below wraps the one created before it. The build() result of the outermost
    // ImmutableList becomes ivSource.
    capFilesCount filesCount = capFilesCount.create();
    synthesizeNativeReportFile nativeReportFile = new synthesizeNativeReportFile(filesCount);
    CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder signalBuilder = new CrashlyticsReport$Session$Event$Application$Execution$Signal$Builder(nativeReportFile);
    CrashlyticsReport$Session$Event$Application$Execution$Signal signal = new CrashlyticsReport$Session$Event$Application$Execution$Signal(signalBuilder);
    synthesizeReport report = new synthesizeReport(signal);
    StaticSessionData sessionData = new StaticSessionData(report);
    CrashlyticsReport$Session$Event$Device eventDevice = new CrashlyticsReport$Session$Event$Device(sessionData);
    getOpenSessionIds firstSessionIds = new getOpenSessionIds(eventDevice);
    getUuidUtf8Bytes firstUuidBytes = new getUuidUtf8Bytes(firstSessionIds);
    CrashlyticsReport$Session$Device$Builder firstDeviceBuilder = new CrashlyticsReport$Session$Device$Builder(firstUuidBytes);
    toArray firstArray = new toArray(firstDeviceBuilder);
    getUuidUtf8Bytes secondUuidBytes = new getUuidUtf8Bytes(firstArray);
    getStartTimestampMillis startTimestamp = new getStartTimestampMillis(secondUuidBytes);
    parseCustomAttribute customAttribute = new parseCustomAttribute(startTimestamp);
    CrashlyticsReport$Session$Device$Builder secondDeviceBuilder = new CrashlyticsReport$Session$Device$Builder(customAttribute);
    CrashlyticsReportJsonTransform jsonTransform = new CrashlyticsReportJsonTransform(secondDeviceBuilder);
    toArray secondArray = new toArray(jsonTransform);
    CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder exceptionBuilder = new CrashlyticsReport$Session$Event$Application$Execution$Exception$Builder(secondArray);
    getUuidUtf8Bytes thirdUuidBytes = new getUuidUtf8Bytes(exceptionBuilder);
    getOpenSessionIds secondSessionIds = new getOpenSessionIds(thirdUuidBytes);
    toArray thirdArray = new toArray(secondSessionIds);
    CrashlyticsReport$Session$Device$Builder thirdDeviceBuilder = new CrashlyticsReport$Session$Device$Builder(thirdArray);
    CrashlyticsReport$Session$Event$Application$Builder applicationBuilder = new CrashlyticsReport$Session$Event$Application$Builder(thirdDeviceBuilder);
    ImmutableList immutableList = new ImmutableList(applicationBuilder);
    ivSource = new ImmutableList(immutableList).build();
  }
  
  public parseSettingsJson(CrashlyticsReport$Session$Event$Builder keySource) {
    this.keySource = keySource;
    // Failures are handled three ways. A GeneralSecurityException ends in the code -32 exception.
    // Any other Exception returns with initialized still false. An Error escapes through the outer
    // catch.
    try {
      initFailed: {
        Cipher cipher;
        try {
          Object[] args = {"AES/CBC/PKCS7Padding"};
          // Looks up a class whose name is rebuilt from the table, then calls a static method on
          // it that takes one String. It passes the transformation text, and the result becomes
          // the encryption cipher.
          byte len = (byte) (ENCODED_BYTES[17] - 1);
          byte offset = (byte) ENCODED_BYTES[16];
          Object[] typeName = new Object[1];
          decodeString(len, offset, (byte) (offset >>> 1), typeName);
          Class<?> type = Class.forName((String) typeName[0]);
          byte methodLen = (byte) ENCODED_BYTES[7];
          byte methodOffset = (byte) ENCODED_BYTES[32];
          byte methodSeed = (byte) -ENCODED_BYTES[39];
          Object[] methodName = new Object[1];
          decodeString(methodLen, methodOffset, methodSeed, methodName);
          cipher = (Cipher) type.getMethod((String) methodName[0], String.class).invoke(null, args);
        } catch (Throwable e) {
          try {
            // unwrap errors raised through reflection
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          } catch (GeneralSecurityException securityError) {
            // Leaves the labelled block and reaches the throw of code -32 below.
            break initFailed;
          } catch (Exception other) {
            // Returns with initialized false, so later encrypt or decrypt calls fail with code 18.
            return;
          }
        }
        try {
          this.encryptCipher = cipher;
          // The key bytes come from keySource.derive. The same call is made again later for the
          // decryption key.
          SecretKeySpec encryptKey = new SecretKeySpec(keySource.derive(BaseScanActivity$ResultListener.instance(), null), "AES");
          // Flag 0 is Base64.DEFAULT. The IV text is turned into raw IV bytes.
          IvParameterSpec encryptIv = new IvParameterSpec(Base64.decode(new String(ivSource.contents()).getBytes(), 0));
          try {
            Object[] args = new Object[3];
            args[2] = encryptIv;
            args[1] = encryptKey;
            // Mode 1 is Cipher.ENCRYPT_MODE. The invoked method takes (int, Key,
            // AlgorithmParameterSpec), so the args must stay in this order.
            args[0] = 1;
            byte len = (byte) (ENCODED_BYTES[17] - 1);
            byte offset = (byte) ENCODED_BYTES[16];
            Object[] typeName = new Object[1];
            decodeString(len, offset, (byte) (offset >>> 1), typeName);
            Class<?> type = Class.forName((String) typeName[0]);
            byte methodLen = (byte) ENCODED_BYTES[4];
            byte methodOffset = (byte) ENCODED_BYTES[15];
            byte methodSeed = (byte) ENCODED_BYTES[5];
            Object[] methodName = new Object[1];
            decodeString(methodLen, methodOffset, methodSeed, methodName);
            type.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                .invoke(cipher, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          Cipher decryptor;
          try {
            Object[] args = {"AES/CBC/PKCS7Padding"};
            byte len = (byte) (ENCODED_BYTES[17] - 1);
            byte offset = (byte) ENCODED_BYTES[16];
            Object[] typeName = new Object[1];
            decodeString(len, offset, (byte) (offset >>> 1), typeName);
            Class<?> type = Class.forName((String) typeName[0]);
            byte methodLen = (byte) ENCODED_BYTES[7];
            byte methodOffset = (byte) ENCODED_BYTES[32];
            byte methodSeed = (byte) -ENCODED_BYTES[39];
            Object[] methodName = new Object[1];
            decodeString(methodLen, methodOffset, methodSeed, methodName);
            decryptor = (Cipher) type.getMethod((String) methodName[0], String.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          this.decryptCipher = decryptor;
          SecretKeySpec decryptKey = new SecretKeySpec(keySource.derive(BaseScanActivity$ResultListener.instance(), null), "AES");
          IvParameterSpec decryptIv = new IvParameterSpec(Base64.decode(new String(ivSource.contents()).getBytes(), 0));
          try {
            Object[] args = new Object[3];
            args[2] = decryptIv;
            args[1] = decryptKey;
            // Mode 2 is Cipher.DECRYPT_MODE. The decryption cipher gets its own key spec and IV
            // spec, built the same way as the encryption ones.
            args[0] = 2;
            byte len = (byte) (ENCODED_BYTES[17] - 1);
            byte offset = (byte) ENCODED_BYTES[16];
            Object[] typeName = new Object[1];
            decodeString(len, offset, (byte) (offset >>> 1), typeName);
            Class<?> type = Class.forName((String) typeName[0]);
            byte methodLen = (byte) ENCODED_BYTES[4];
            byte methodOffset = (byte) ENCODED_BYTES[15];
            byte methodSeed = (byte) ENCODED_BYTES[5];
            Object[] methodName = new Object[1];
            decodeString(methodLen, methodOffset, methodSeed, methodName);
            type.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class)
                .invoke(decryptor, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Reached only after both ciphers are initialised, which is the condition encrypt and
          // decrypt check.
          this.initialized = true;
          return;
        } catch (GeneralSecurityException securityError) {
          // reported as a setup failure below
        } catch (Exception other) {
          return;
        }
      }
      // Thrown only after a GeneralSecurityException. The outer catch passes it on through
      // sneakyThrow.
      throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(-32);
    } catch (Throwable thrown) {
      // Whatever was thrown, checked or not, leaves the constructor unchanged and undeclared.
      throw sneakyThrow(thrown);
    }
  }
  
  // Rebuilds a string from ENCODED_BYTES, each table byte shifting the running value of the next character.
  private static void decodeString(short lengthKey, short offset, short seed, Object[] out) {
    // Trace with sample inputs seed 5, offset 2 and lengthKey 16. The length is 3, the first
    // character is 105 and index starts at 6. The next two characters add table[7] - 10 and then
    // table[8] - 10 to the running value.
    int value = seed + 100;
    byte[] table = ENCODED_BYTES;
    int index = offset + 4;
    // lengthKey must be below 19. At 19 the write to result[0] overruns an empty array, and above
    // 19 the array size is negative.
    int length = 19 - lengthKey;
    byte[] result = new byte[length];
    int pos;
    // Only a null table takes this adjustment. With the table present the start value stays seed +
    // 100.
    if (table == null) {
      pos = 0;
      value = index + value - 10;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      result[pos] = (byte) value;
      if (next == length) {
        // The hibyte constructor maps each byte to a char from 0 to 255 without using a charset.
        out[0] = new String(result, 0);
        return;
      }
      index++;
      byte delta = table[index];
      pos = next;
      value = value + delta - 10;
    }
  }
  
  @Override
  public final int blockSize() {
    // Reports the encryption cipher's block size. After close the field is null and this call
    // throws NullPointerException.
    return this.encryptCipher.getBlockSize();
  }
  
  @Override
  public final byte[] encrypt(byte[] input, byte[] extra) {
    try {
      // Checks the constructor's success flag first, so an incomplete setup gives code 18 rather
      // than reaching a null cipher.
      if (!this.initialized) {
        throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(18);
      }
      try {
        Cipher cipher = this.encryptCipher;
        try {
          Object[] args = {input};
          byte len = (byte) (ENCODED_BYTES[17] - 1);
          byte offset = (byte) ENCODED_BYTES[16];
          Object[] typeName = new Object[1];
          decodeString(len, offset, (byte) (offset >>> 1), typeName);
          Class<?> type = Class.forName((String) typeName[0]);
          // Rebuilds the name of a method that takes one byte[] and returns byte[], then invokes
          // it on the encryption cipher with the whole input.
          byte methodLen = (byte) ENCODED_BYTES[16];
          byte methodSeed = (byte) (ENCODED_BYTES[17] - 1);
          Object[] methodName = new Object[1];
          decodeString(methodLen, (byte) (methodLen | 0x12), methodSeed, methodName);
          return (byte[]) type.getMethod((String) methodName[0], byte[].class).invoke(cipher, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      } catch (Exception e) {
        // Any Exception from the lookup or the cipher becomes code -100. After close, invoking on
        // the null cipher raises NullPointerException, which also ends up here.
        throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(-100);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public final void close() {
    // initialized is not reset, so later encrypt or decrypt calls pass the check and then fail
    // with code -100.
    this.encryptCipher = null;
    this.decryptCipher = null;
  }
  
  @Override
  public final byte[] decrypt(byte[] input, byte[] extra) {
    try {
      if (!this.initialized) {
        throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(18);
      }
      try {
        // Mirrors encrypt but uses the cipher initialised with mode 2.
        Cipher cipher = this.decryptCipher;
        try {
          Object[] args = {input};
          byte len = (byte) (ENCODED_BYTES[17] - 1);
          byte offset = (byte) ENCODED_BYTES[16];
          Object[] typeName = new Object[1];
          decodeString(len, offset, (byte) (offset >>> 1), typeName);
          Class<?> type = Class.forName((String) typeName[0]);
          byte methodLen = (byte) ENCODED_BYTES[16];
          byte methodSeed = (byte) (ENCODED_BYTES[17] - 1);
          Object[] methodName = new Object[1];
          decodeString(methodLen, (byte) (methodLen | 0x12), methodSeed, methodName);
          return (byte[]) type.getMethod((String) methodName[0], byte[].class).invoke(cipher, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      } catch (Exception e) {
        // Same mapping as encrypt. Any Exception, such as a GeneralSecurityException rethrown from
        // the cipher call, becomes code -100.
        throw new CrashlyticsReportPersistence$$ExternalSyntheticLambda3(-100);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable leaves unchanged. The
    // RuntimeException return type only lets callers write throw, so the compiler treats the path
    // as ending.
    throw (T) thrown;
  }
}
