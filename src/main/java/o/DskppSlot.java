/*
 * Mutable holder for one provisioning slot, with package-private fields and no validation. It
 * carries identifiers, key usage, algorithm, secret bytes, time or counter parameters, code
 * length, OCRA suite and PIN policy.
 */
package o;

/**
 * Representation of DSKPP Provisioning Slot
 */
public class DskppSlot {
    String slotId;
    String applicationProfileName;

    KeyUsage keyUsage;
    AuthAlgorithm authAlgorithm;
    byte[] secret;

    /**
     * Boxed types let each numeric field stay null when unset, and toString prints null for them.
     */
    Long time;
    Long timeInterval;

    Long movingFactor;
    Integer codeDigits;
    String ocraSuite;

    PinPolicy pinPolicy;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DskppSlot{");
        sb.append("slotId='").append(slotId).append('\'');
        sb.append(", applicationProfileName='").append(
                applicationProfileName).append('\'');
        sb.append(", keyUsage=").append(keyUsage);
        sb.append(", authenticationAlgorithm=").append(authAlgorithm);
        // The secret goes through ByteArrays.encode instead of appending the array itself, which
        // would print only its type and identity hash.
        sb.append(", secret=").append(ByteArrays.encode(secret));
        sb.append(", time=").append(time);
        sb.append(", timeInterval=").append(timeInterval);
        sb.append(", movingFactor=").append(movingFactor);
        sb.append(", codeDigits=").append(codeDigits);
        sb.append(", ocraSuite='").append(ocraSuite).append('\'');
        sb.append(", PINPolicy=").append(pinPolicy);
        sb.append('}');
        return sb.toString();
    }
}
