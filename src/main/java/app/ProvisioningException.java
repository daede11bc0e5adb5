/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package app;

public final class ProvisioningException extends RuntimeException
{
    public ProvisioningException() {
    }
}
