/*
 * An action held until a HostedDelegate exists; its priority decides which queued actions get
 * trimmed.
 */
package shared;

interface DeferredAction {
    void apply(HostedDelegate delegate);

    int priority();
}
