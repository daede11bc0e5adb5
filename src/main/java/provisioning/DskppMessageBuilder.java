/*
 * Builds the client side of a two-pass DSKPP key provisioning exchange: createClientHello turns a
 * request into a serialized KeyProvClientHello XML document, and processServerFinished parses the
 * server's reply, recovers the provisioned keys and checks them. The two calls share state through
 * the builder. createClientHello stores the serialized hello in lastSignal and the client nonce in
 * the ClientNonceContext. processServerFinished reads lastSignal as the first input of the server
 * MAC, so the hello must be created on the same instance first. Key recovery derives a key from
 * the password with the PBKDF2 parameters the server sends, unwraps the MAC key and every secret
 * with it, splits each secret into an authentication part and a key part, then verifies the server
 * HMAC-SHA256 and each per-key MAC before returning.
 */
package provisioning;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.security.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public final class DskppMessageBuilder {
    /**
     * Serialized ClientHello from the last successful createClientHello call;
     * processServerFinished uses it as the clientHello input of the server MAC, and it stays null
     * until a hello has been built.
     */
    MessageValue lastSignal;
    /**
     * Holds the cipher and block size used to create the nonce generator and encrypt the nonce
     * payload, and receives the client nonce each time a hello is built.
     */
    private ClientNonceContext serializationCode;
    private ResultHolder resultHolder;

    /**
     * No cipher is passed here; createClientHello adds the encrypted payload only when the
     * context's cipher is non-null.
     */
    public DskppMessageBuilder() {
        this.serializationCode = new ClientNonceContext();
        this.resultHolder = new ResultHolder();
    }

    /**
     * The cipher is kept in the nonce context, where createClientHello uses it both to create the
     * nonce generator and to encrypt the nonce payload sent as a ClientHello extension.
     */
    public DskppMessageBuilder(Cipher cipher) {
        this.serializationCode = new ClientNonceContext(cipher, Integer.valueOf(245));
        this.resultHolder = new ResultHolder();
    }

    /**
     * Returned by createClientHello: message is the serialized ClientHello XML and signal is the
     * client nonce generated for it.
     */
    public static final class Result {
        MessageValue message;
        MessageValue signal;

        Result(MessageValue message, MessageValue signal) {
            this.message = message;
            this.signal = signal;
        }
    }

    /**
     * Validates the request, parses the server's ServerFinished XML and returns the provisioned
     * keys with their secrets decrypted and both MAC layers verified. It returns null only when
     * the XML cannot be parsed. Unsupported algorithm URIs raise UnsupportedOperationException, a
     * wrong server MAC raises InvalidServerMacException and a wrong key MAC raises
     * InvalidKeyMacException. createClientHello must have run on this builder first, since
     * lastSignal feeds the server MAC check.
     */
    public final ProvisionedKeys processServerFinished(ProcessKeyProvServerRequest request) {
        // Only these four request fields are checked up front; serverMessage is read below without
        // a null check.
        if (DskppSupport.isNull(request)) {
            throw new IllegalArgumentException("ProcessKeyProvServerRequest is null!");
        } else if (DskppSupport.isNull(request.clientId)) {
            throw new IllegalArgumentException("ClientId is null!");
        } else if (DskppSupport.isNull(request.password)) {
            throw new IllegalArgumentException("Password is null!");
        } else if (DskppSupport.isNull(request.authAlgorithmsKeyLength)) {
            throw new IllegalArgumentException("AuthAlgorithmsKeyLength is null!");
        } else {
            try {
                // Namespace awareness makes the parser report each element's namespace URI and
                // local name rather than its raw prefixed name.
                XmlPullParserFactory newInstance = XmlPullParserFactory.newInstance();
                newInstance.setNamespaceAware(true);
                XmlPullParser newPullParser = newInstance.newPullParser();
                newPullParser.setInput(new StringReader(request.serverMessage.toString()));
                ServerFinishedMessage serverFinished = new ServerFinishedMessage().parse(newPullParser);
                // The context gathers the inputs needed after parsing: the password for key
                // derivation, the stored ClientHello and the key package text for the server MAC,
                // and the requested key lengths for splitting secrets.
                ServerFinishedContext context = new ServerFinishedContext();
                context.password = request.password;
                context.clientHello = this.lastSignal;
                context.keyLengths = request.authAlgorithmsKeyLength;
                context.serverFinished = serverFinished;
                // The key package content is wrapped as a MessageValue so its text can later be
                // fed to the HMAC together with the ClientHello text.
                context.keyPackageContent = MessageValue.fromText(serverFinished.keyPackage.content);
                new Field();
                ServerFinishedMessage finished = context.serverFinished;
                KeyInfo encryptionKey = finished.keyPackage.keyContainer.encryptionKey;
                // Only the first entry of the encryption key's content is read, and it must be a
                // DerivedKey inside an ElementValue; a missing list becomes empty, so get(0) then
                // throws IndexOutOfBoundsException rather than NullPointerException.
                if (encryptionKey.content == null) {
                    encryptionKey.content = new ArrayList();
                }
                KeyDerivationMethod derivationMethod = ((DerivedKey) ((ElementValue) encryptionKey.content.get(0)).value).keyDerivationMethod;
                if (derivationMethod.content == null) {
                    derivationMethod.content = new ArrayList();
                }
                // The first derivation method entry carries the PBKDF2 salt, iteration count and
                // derived key length used later to turn the password into the wrapping key.
                Pbkdf2ParamsElement pbkdf2Params = (Pbkdf2ParamsElement) ((ElementValue) derivationMethod.content.get(0)).value;
                Number iterationCount = pbkdf2Params.iterationCount;
                Number keyLength = pbkdf2Params.keyLength;
                // For example, a salt with iterationCount 1000 and keyLength 16 yields parameters
                // that PasswordKeySpec later receives as password, salt, 1000 and 16.
                KeyDerivationParameters derivationParameters = new KeyDerivationParameters(pbkdf2Params.salt.specified, iterationCount.intValue(), keyLength.intValue());
                MacMethod macMethod = finished.keyPackage.keyContainer.macMethod;
                // The MAC algorithm and the MAC key's encryption algorithm are resolved from their
                // URIs; an unknown URI yields null and is rejected here instead of failing later
                // during unwrapping.
                MacAlgorithm macAlgorithm = MacAlgorithm.fromUri(macMethod.algorithm);
                if (DskppSupport.isNull(macAlgorithm)) {
                    throw new UnsupportedOperationException("Unrecognized pskc mac algorithm");
                }
                EncryptionAlgorithm macKeyEncryption = EncryptionAlgorithm.fromUri(macMethod.macKey.encryptionMethod.algorithm);
                if (DskppSupport.isNull(macKeyEncryption)) {
                    throw new UnsupportedOperationException("Unrecognized encryption algorithm");
                }
                // MacKeyData keeps the still encrypted MAC key; its key field is filled in only
                // after the password-derived key is available.
                MacKeyData macKeyData = new MacKeyData(macAlgorithm, macKeyEncryption, macMethod.macKey.cipherData.cipherValue);
                KeyContainer keyContainer = finished.keyPackage.keyContainer;
                // A missing key package list becomes empty, in which case no keys are collected.
                if (keyContainer.keyPackages == null) {
                    keyContainer.keyPackages = new ArrayList();
                }
                List<PskcKeyPackage> keyPackages = keyContainer.keyPackages;
                ProvisionedKeys provisionedKeys = new ProvisionedKeys();
                // Each PSKC key package becomes one ProvisionedKey; deviceId is overwritten on
                // each pass, so the result holds the serial number of the last package.
                for (PskcKeyPackage keyPackage : keyPackages) {
                    provisionedKeys.deviceId = keyPackage.deviceInfo.serialNumber;
                    if (DskppSupport.isNotNull(keyPackage.deviceInfo.startDate)) {
                        keyPackage.deviceInfo.startDate.toGregorianCalendar().getTime();
                    }
                    if (DskppSupport.isNotNull(keyPackage.deviceInfo.expiryDate)) {
                        keyPackage.deviceInfo.expiryDate.toGregorianCalendar().getTime();
                    }
                    List<ProvisionedKey> entries = provisionedKeys.entries;
                    PskcKey pskcKey = keyPackage.key;
                    ProvisionedKey provisionedKey = new ProvisionedKey();
                    KeyAlgorithm keyAlgorithm = KeyAlgorithm.fromUri(pskcKey.algorithm);
                    if (DskppSupport.isNull(keyAlgorithm)) {
                        throw new UnsupportedOperationException("Unrecognized authentication algorithm!");
                    }
                    provisionedKey.algorithm = keyAlgorithm;
                    provisionedKey.suite = pskcKey.algorithmParameters.suite;
                    // The response length from the algorithm parameters is narrowed to int with a
                    // cast.
                    provisionedKey.responseLength = (int) pskcKey.algorithmParameters.responseFormat.length;
                    ResponseEncoding responseEncoding = pskcKey.algorithmParameters.responseFormat.encoding;
                    provisionedKey.id = pskcKey.id;
                    // PIN keys skip the usage lookup; every other key must carry a policy with at
                    // least one key usage, of which only the first is converted.
                    if (!KeyAlgorithm.PIN.equals(keyAlgorithm)) {
                        KeyPolicy keyPolicy = pskcKey.policy;
                        if (keyPolicy.keyUsages == null) {
                            keyPolicy.keyUsages = new ArrayList();
                        }
                        provisionedKey.keyUsage = KeyUsageConverter.convert(keyPolicy.keyUsages.get(0));
                    }
                    // Because a null list is replaced first, the check below always passes and the
                    // first extension is required for every key.
                    if (pskcKey.extensions == null) {
                        pskcKey.extensions = new ArrayList();
                    }
                    if (DskppSupport.isNotNull(pskcKey.extensions)) {
                        if (pskcKey.extensions == null) {
                            pskcKey.extensions = new ArrayList();
                        }
                        KeyExtension extension = pskcKey.extensions.get(0);
                        if (extension.content == null) {
                            extension.content = new ArrayList();
                        }
                        if (DskppSupport.isNotNull(extension.content)) {
                            if (pskcKey.extensions == null) {
                                pskcKey.extensions = new ArrayList();
                            }
                            KeyExtension extension2 = pskcKey.extensions.get(0);
                            if (extension2.content == null) {
                                extension2.content = new ArrayList();
                            }
                            // Extension content may be a bound element, a DOM element or plain text
                            Object obj = extension2.content.get(0);
                            // The three instanceof checks are independent, so a value matching
                            // none of them leaves extensionValue unset.
                            if (obj instanceof ElementValue) {
                                if (pskcKey.extensions == null) {
                                    pskcKey.extensions = new ArrayList();
                                }
                                KeyExtension extension3 = pskcKey.extensions.get(0);
                                if (extension3.content == null) {
                                    extension3.content = new ArrayList();
                                }
                                provisionedKey.extensionValue = (String) ((ElementValue) extension3.content.get(0)).value;
                            }
                            if (obj instanceof Element) {
                                if (pskcKey.extensions == null) {
                                    pskcKey.extensions = new ArrayList();
                                }
                                KeyExtension extension4 = pskcKey.extensions.get(0);
                                if (extension4.content == null) {
                                    extension4.content = new ArrayList();
                                }
                                // getFirstChild returns null for an element with no children, so
                                // an empty DOM element fails here with NullPointerException.
                                provisionedKey.extensionValue = ((Element) extension4.content.get(0)).getFirstChild().getNodeValue();
                            }
                            if (obj instanceof String) {
                                provisionedKey.extensionValue = obj.toString();
                            }
                        }
                    }
                    // PIN policy settings are copied only when both the policy and its pinPolicy
                    // exist; usage mode and encoding are then required, since their value fields
                    // are read without checks.
                    if (DskppSupport.isNotNull(pskcKey.policy) && DskppSupport.isNotNull(pskcKey.policy.pinPolicy)) {
                        PinPolicy pinPolicy = pskcKey.policy.pinPolicy;
                        PinPolicySettings pinPolicySettings = new PinPolicySettings();
                        pinPolicySettings.usageMode = pinPolicy.pinUsageMode.value;
                        pinPolicySettings.encoding = pinPolicy.pinEncoding.value;
                        pinPolicySettings.keyId = pinPolicy.pinKeyId;
                        pinPolicySettings.maxFailedAttempts = pinPolicy.maxFailedAttempts;
                        pinPolicySettings.minLength = pinPolicy.minLength;
                        pinPolicySettings.maxLength = pinPolicy.maxLength;
                        provisionedKey.pinPolicy = pinPolicySettings;
                    }
                    // The secret stays encrypted here; only its algorithm is resolved, so it can
                    // be decrypted with the password-derived key after all packages are read.
                    EncryptedValue encryptedValue = pskcKey.data.secret.encryptedValue;
                    EncryptionAlgorithm secretEncryption = EncryptionAlgorithm.fromUri(encryptedValue.encryptionMethod.algorithm);
                    if (DskppSupport.isNull(secretEncryption)) {
                        throw new UnsupportedOperationException("Unrecognized encryption algorithm");
                    }
                    provisionedKey.secretEncryption = secretEncryption;
                    provisionedKey.encryptedSecret = encryptedValue.cipherData.cipherValue;
                    // valueMac is kept to compare later with a MAC over the encrypted secret
                    // bytes, computed with the unwrapped MAC key.
                    provisionedKey.secretMac = pskcKey.data.secret.valueMac;
                    // Counter, time and time interval are optional; time values are copied only
                    // when their plain value is present and are converted to long.
                    if (DskppSupport.isNotNull(pskcKey.data.counter)) {
                        provisionedKey.counter = pskcKey.data.counter.plainValue;
                    }
                    if (DskppSupport.isNotNull(pskcKey.data.time) && DskppSupport.isNotNull(pskcKey.data.time.plainValue)) {
                        provisionedKey.time = pskcKey.data.time.plainValue.longValue();
                    }
                    if (DskppSupport.isNotNull(pskcKey.data.timeInterval) && DskppSupport.isNotNull(pskcKey.data.timeInterval.plainValue)) {
                        provisionedKey.timeInterval = pskcKey.data.timeInterval.plainValue.longValue();
                    }
                    entries.add(provisionedKey);
                }
                // The server MAC value and algorithm come from the top-level message, separate
                // from the per-key MACs inside the key package.
                MacValue macValue = serverFinished.mac;
                byte[] bArr = macValue.value;
                DskppMacAlgorithm serverMacAlgorithm = DskppMacAlgorithm.fromUri(macValue.algorithm);
                if (DskppSupport.isNull(serverMacAlgorithm)) {
                    throw new UnsupportedOperationException("Unrecognized dskpp mac algorithm!");
                }
                KeyProvisioningResult provisioningResult = new KeyProvisioningResult(derivationParameters, macKeyData, provisionedKeys, new ServerMac(serverMacAlgorithm, bArr));
                KeyDerivationParameters parameters = provisioningResult.derivationParameters;
                // The password is converted with toString and combined with the server's salt,
                // iteration count and key length to derive the wrapping key; initialize runs
                // before deriveKey on each call of this method.
                PasswordKeySpec photopayKey = new PasswordKeySpec(context.password.toString(), parameters.salt, parameters.iterationCount, parameters.keyLength);
                PasswordKeyDeriver.initialize();
                SecretKey derivedKey = PasswordKeyDeriver.deriveKey(photopayKey);
                MacKeyData macKey = provisioningResult.macKey;
                KeyUnwrapper macKeyUnwrapper = new KeyUnwrapper(macKey.encryptionAlgorithm, derivedKey);
                byte[] encryptedMacKey = macKey.encryptedKey;
                Key unwrappedMacKey;
                // AES128_KEY_WRAP keys are unwrapped; any other algorithm is handled as plain
                // decryption with the same derived key.
                switch (macKeyUnwrapper.algorithm) {
                    case AES128_KEY_WRAP:
                        unwrappedMacKey = macKeyUnwrapper.unwrap(encryptedMacKey);
                        break;
                    default:
                        unwrappedMacKey = macKeyUnwrapper.decrypt(encryptedMacKey);
                        break;
                }
                macKey.key = unwrappedMacKey;
                ProvisionedKeys keysToDecrypt = provisioningResult.keys;
                // Every secret is decrypted with the same password-derived key, each with the
                // algorithm named in its own EncryptedValue.
                for (ProvisionedKey provisionedKey2 : keysToDecrypt.entries) {
                    KeyUnwrapper secretUnwrapper = new KeyUnwrapper(provisionedKey2.secretEncryption, derivedKey);
                    byte[] encryptedSecret = provisionedKey2.encryptedSecret;
                    Key secretKey;
                    switch (secretUnwrapper.algorithm) {
                        case AES128_KEY_WRAP:
                            secretKey = secretUnwrapper.unwrap(encryptedSecret);
                            break;
                        default:
                            secretKey = secretUnwrapper.decrypt(encryptedSecret);
                            break;
                    }
                    provisionedKey2.secretKey = secretKey;
                }
                provisioningResult.keys = keysToDecrypt;
                AuthAlgorithmsKeyLength keyLengths = context.keyLengths;
                ProvisionedKeys decryptedKeys = provisioningResult.keys;
                ServerMac serverMac = provisioningResult.serverMac;
                // Each decrypted secret is split into an authentication key and the actual secret;
                // the length of the secret part depends on the key's algorithm.
                for (ProvisionedKey provisionedKey3 : decryptedKeys.entries) {
                    byte[] encoded = provisionedKey3.secretKey.getEncoded();
                    int secretLength;
                    // A key whose extension value equals the marker takes the extension length of
                    // a fresh AuthAlgorithmsKeyLength instead of a length requested by the caller.
                    if (MessageValue.fromText(provisionedKey3.extensionValue).equals(ExtensionConstants.Values.marker)) {
                        secretLength = new AuthAlgorithmsKeyLength().extensionLength;
                    } else {
                        // For other keys the caller's lengths apply per algorithm, with
                        // defaultLength for any algorithm not listed.
                        switch (provisionedKey3.algorithm) {
                            case HOTP:
                                secretLength = keyLengths.hotpLength;
                                break;
                            case OCRA:
                                secretLength = keyLengths.ocraLength;
                                break;
                            case OCRA_1:
                                secretLength = keyLengths.ocra1Length;
                                break;
                            case DFE:
                                secretLength = keyLengths.dfeLength;
                                break;
                            case PIN:
                                secretLength = keyLengths.pinLength;
                                break;
                            default:
                                secretLength = keyLengths.defaultLength;
                                break;
                        }
                    }
                    new KeySplitter();
                    // Authentication key size in bytes is the SHA256 key size in bits divided by
                    // 8.
                    int authKeyLength = DskppMacAlgorithm.SHA256.keyBits / 8;
                    // First half of the decrypted key carries the authentication key, second half the secret
                    ByteBuffer wrap = ByteBuffer.wrap(encoded);
                    // Example: a 64-byte decrypted value gives two 32-byte halves; the
                    // authentication key is the first authKeyLength bytes of the first half and
                    // the secret is the first secretLength bytes of the second half. With an odd
                    // length such as 65 the last byte is ignored. If authKeyLength or secretLength
                    // exceeds the half length, ByteBuffer.get throws BufferUnderflowException.
                    int halfLength = encoded.length / 2;
                    byte[] bArr2 = new byte[halfLength];
                    wrap.get(bArr2);
                    byte[] bArr3 = new byte[halfLength];
                    wrap.get(bArr3);
                    KeySplitter.Parts parts = new KeySplitter.Parts();
                    byte[] bArr4 = new byte[authKeyLength];
                    ByteBuffer.wrap(bArr2).get(bArr4);
                    parts.authenticationKey = bArr4;
                    byte[] bArr5 = new byte[secretLength];
                    ByteBuffer.wrap(bArr3).get(bArr5);
                    parts.secret = bArr5;
                    // serverMac holds a single authentication key, so each pass overwrites it and
                    // the key from the last entry is the one used for the server MAC check.
                    serverMac.authenticationKey = parts.authenticationKey;
                    provisionedKey3.secretValue = parts.secret;
                }
                ServerMac serverMac2 = provisioningResult.serverMac;
                // The server MAC is recomputed with HMAC-SHA256 under that authentication key over
                // the stored ClientHello text and the key package text, passed in that order.
                SecretKeySpec secretKeySpec = new SecretKeySpec(serverMac2.authenticationKey, "HmacSHA256");
                DskppMacAlgorithm serverMacAlgorithm2 = serverMac2.algorithm;
                HmacCalculator hmacCalculator = HmacCalculator.forKey(secretKeySpec);
                // This needs lastSignal from an earlier createClientHello call; with none,
                // context.clientHello is null and toString throws NullPointerException.
                String clientHello = context.clientHello.toString();
                String keyPackageContent = context.keyPackageContent.toString();
                // Arrays.equals compares the received and computed MAC byte by byte; any
                // difference aborts with InvalidServerMacException before any key MAC is checked.
                if (!Arrays.equals(serverMac2.value, hmacCalculator.compute(clientHello, keyPackageContent))) {
                    throw new InvalidServerMacException();
                }
                List<ProvisionedKey> list4 = provisioningResult.keys.entries;
                MacAlgorithm keyMacAlgorithm = provisioningResult.macKey.macAlgorithm;
                Key key = provisioningResult.macKey.key;
                boolean allMacsValid = true;
                // Each key's MAC is computed over its encrypted secret bytes, not the decrypted
                // value, using the unwrapped MAC key; the loop stops at the first mismatch.
                for (ProvisionedKey provisionedKey4 : list4) {
                    KeyMac keyMac = KeyMac.forKey(key);
                    byte[] bArr6 = provisionedKey4.encryptedSecret;
                    byte[] bArr7 = provisionedKey4.secretMac;
                    if (!Arrays.equals(keyMac.mac.doFinal(bArr6), bArr7)) {
                        allMacsValid = false;
                        break;
                    }
                }
                // The decrypted keys are returned only if every per-key MAC matched.
                if (allMacsValid) {
                    return provisioningResult.keys;
                }
                throw new InvalidKeyMacException();
            } catch (XmlPullParserException unused) {
                return null;
            }
        }
    }

    /**
     * Validates the request, derives a client nonce from the password, computes the authentication
     * code, builds the KeyProvClientHello object graph and serializes it to XML. The serialized
     * message is kept in lastSignal for processServerFinished, and the result pairs it with the
     * client nonce. It returns null if the XML serializer cannot be created or writing fails.
     */
    public final Result createClientHello(ClientHelloRequest request) {
        if (DskppSupport.isNull(request)) {
            throw new IllegalArgumentException("Create dskpp hello message request is null!");
        } else if (DskppSupport.isNull(request.authenticationMacAlgorithm)) {
            throw new IllegalArgumentException("Authentication mac algorithm is null!");
        } else if (DskppSupport.isNull(request.encryptionAlgorithm)) {
            throw new IllegalArgumentException("Encryption algorithm is null!");
        } else if (DskppSupport.isNull(request.macAlgorithm)) {
            throw new IllegalArgumentException("Mac algorithm is null!");
        } else if (DskppSupport.isNull(request.clientId)) {
            throw new IllegalArgumentException("Client id is null!");
        } else if (DskppSupport.isNull(request.password)) {
            throw new IllegalArgumentException("Password is null!");
        } else if (DskppSupport.isNull(request.serverUrl)) {
            throw new IllegalArgumentException("Server url is null!");
        } else {
            ClientNonceContext nonceContext = this.serializationCode;
            DskppMacAlgorithm authenticationMacAlgorithm = request.authenticationMacAlgorithm;
            AuthenticationCodeCalculator calculator = AuthenticationCodeCalculator.getInstance();
            // The nonce generator is created from the context's cipher and block size; the
            // generated nonce carries the nonce value, an authentication key and an optional
            // payload.
            ClientNonceGenerator.Nonce nonce = DskppSupport.createNonceGenerator(nonceContext.cipher, nonceContext.blockSize).generate(request.password);
            // Storing the nonce in the shared context is what lets the result's signal field
            // report it after serialization.
            nonceContext.clientNonce = MessageValue.fromBytes(nonce.value);
            // The authentication code is computed from the client id, the client nonce and the
            // server URL under the nonce's authentication key, and supplies the MAC, nonce and
            // iteration count written into AuthenticationData.
            AuthenticationCodeCalculator.AuthenticationCode authenticationCode = calculator.calculate(request.clientId, nonceContext.clientNonce, request.serverUrl, nonce.authenticationKey);
            ClientHelloData helloData = new ClientHelloData();
            helloData.authenticationMac = authenticationCode.mac;
            helloData.authenticationNonce = authenticationCode.nonce;
            helloData.iterationCount = authenticationCode.iterationCount;
            helloData.authenticationMacAlgorithm = request.authenticationMacAlgorithm;
            helloData.clientId = request.clientId;
            helloData.encryptionAlgorithm = request.encryptionAlgorithm;
            helloData.macAlgorithm = request.macAlgorithm;
            // Key protection is fixed to pass-phrase wrap and the package format to PSKC, matching
            // the password-derived unwrapping that processServerFinished performs.
            helloData.keyProtectionMethod = KeyProtectionMethod.PASS_PHRASE_WRAP;
            helloData.keyPackageFormat = KeyPackageFormat.PSKC;
            // The payload is encrypted only when both the payload and the cipher exist, so a
            // context without a cipher produces no encrypted payload.
            if (DskppSupport.isNotNull((Object) nonce.payload) && DskppSupport.isNotNull(nonceContext.cipher)) {
                helloData.encryptedPayload = ClientNonceContext.encrypt(nonceContext.cipher, nonce.payload);
            }
            new ClientHelloEnvelope();
            KeyProvClientHello clientHello = new KeyProvClientHello();
            // Each supported list below advertises exactly one entry: the key type, the requested
            // encryption algorithm and the requested MAC algorithm.
            clientHello.version = "1.0";
            UriList keyTypes = new UriList();
            if (keyTypes.uris == null) {
                keyTypes.uris = new ArrayList();
            }
            keyTypes.uris.add(helloData.keyType);
            clientHello.supportedKeyTypes = keyTypes;
            clientHello.supportedEncryptionAlgorithms = new UriList();
            UriList encryptionAlgorithms = clientHello.supportedEncryptionAlgorithms;
            if (encryptionAlgorithms.uris == null) {
                encryptionAlgorithms.uris = new ArrayList();
            }
            encryptionAlgorithms.uris.add(helloData.encryptionAlgorithm.uri);
            clientHello.supportedMacAlgorithms = new UriList();
            UriList macAlgorithms = clientHello.supportedMacAlgorithms;
            if (macAlgorithms.uris == null) {
                macAlgorithms.uris = new ArrayList();
            }
            macAlgorithms.uris.add(helloData.macAlgorithm.uri);
            // The two-pass variant lists the key protection URI followed by a payload carrying a
            // KeyInfo with a single KeyName element.
            TwoPassVariant twoPassVariant = new TwoPassVariant();
            if (twoPassVariant.content == null) {
                twoPassVariant.content = new ArrayList();
            }
            twoPassVariant.content.add(helloData.keyProtectionMethod.uri);
            Payload payload = new Payload();
            ElementValue keyName = new ElementValue(new QName("http://www.org.w3.org/2000/09/xmldsig#", "KeyName"), String.class, helloData.keyName);
            KeyInfo keyInfo = new KeyInfo();
            if (keyInfo.content == null) {
                keyInfo.content = new ArrayList();
            }
            keyInfo.content.add(keyName);
            payload.keyInfo = new ElementValue(new QName("http://www.org.w3.org/2000/09/xmldsig#", "KeyInfo"), KeyInfo.class, keyInfo);
            if (twoPassVariant.content == null) {
                twoPassVariant.content = new ArrayList();
            }
            twoPassVariant.content.add(payload);
            ProtocolVariantsWriter protocolVariantsWriter = new ProtocolVariantsWriter();
            protocolVariantsWriter.twoPass = twoPassVariant;
            clientHello.supportedProtocolVariants = protocolVariantsWriter;
            KeyPackageFormats keyPackageFormats = new KeyPackageFormats();
            if (keyPackageFormats.formats == null) {
                keyPackageFormats.formats = new ArrayList();
            }
            keyPackageFormats.formats.add(helloData.keyPackageFormat.uri);
            clientHello.supportedKeyPackages = keyPackageFormats;
            // AuthenticationData carries the client id as text plus the nonce, iteration count and
            // MAC from the authentication code, tagged with the authentication MAC algorithm URI.
            AuthenticationData authenticationData = new AuthenticationData();
            authenticationData.clientId = helloData.clientId.toString();
            AuthenticationDataParser authenticationDataParser = new AuthenticationDataParser();
            authenticationDataParser.nonce = helloData.authenticationNonce;
            authenticationDataParser.iterationCount = helloData.iterationCount;
            MacValue macValue = new MacValue();
            macValue.algorithm = helloData.authenticationMacAlgorithm.uri;
            macValue.value = helloData.authenticationMac;
            authenticationDataParser.mac = macValue;
            authenticationData.authenticationCodeMac = authenticationDataParser;
            clientHello.authenticationData = authenticationData;
            byte[] bArr = helloData.encryptedPayload;
            // The extension is added only for a non-empty encrypted payload; otherwise
            // clientHello.extensions stays unset.
            if (bArr != null && bArr.length != 0) {
                ClientExtension clientExtension = new ClientExtension();
                clientExtension.data = helloData.encryptedPayload;
                clientHello.extensions = new Extensions();
                Extensions extensions = clientHello.extensions;
                if (extensions.items == null) {
                    extensions.items = new ArrayList();
                }
                extensions.items.add(clientExtension);
            }
            try {
                // The factory class name is read from the system property
                // org.xmlpull.v1.XmlPullParserFactory; when the property is unset, null is passed
                // on to newInstance.
                XmlSerializer newSerializer = XmlPullParserFactory.newInstance(System.getProperty("org.xmlpull.v1.XmlPullParserFactory"), null).newSerializer();
                StringWriter stringWriter = new StringWriter();
                newSerializer.setOutput(stringWriter);
                clientHello.serialize(newSerializer);
                // lastSignal is replaced only after serialization succeeds; on failure the
                // previous value stays and null is returned.
                this.lastSignal = MessageValue.fromText(stringWriter.toString());
                // The signal is the nonce stored in the context earlier in this call.
                return new Result(this.lastSignal, this.serializationCode.clientNonce);
            } catch (XmlPullParserException | IOException unused) {
                return null;
            }
        }
    }
}
