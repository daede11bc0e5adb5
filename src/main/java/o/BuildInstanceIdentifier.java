/*
 * Declares one accessor that supplies a long instance identifier to callers.
 */
package o;

public interface BuildInstanceIdentifier {
    long getInstanceId();
}
