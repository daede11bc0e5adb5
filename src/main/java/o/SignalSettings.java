package o;

import java.util.HashSet;
import java.util.Set;

public final class SignalSettings {
    /**
     * The three fields are assigned once in the static block below.
     */
    private static final Signal secondarySignal;
    private static final Signal primarySignal;
    private static final Signal tertiarySignal;

    public static Set<Signal> getPrimarySignals() {
        // Each call builds a new set, so callers can change it without affecting later calls; the
        // Signal objects inside are shared.
        HashSet hashSet = new HashSet();
        hashSet.add(primarySignal);
        return hashSet;
    }

    public static Set<Signal> getSecondarySignals() {
        HashSet hashSet = new HashSet();
        hashSet.add(secondarySignal);
        // If the two signals are equal under Signal's equals, the set ends up with one element.
        hashSet.add(tertiarySignal);
        return hashSet;
    }

    static {
        // The primary chain, from innermost to outermost, is default source, Wrapped, Layered,
        // Nested, Layered, Nested, Chained, Nested, Wrapped, then Composed, whose getSignal gives
        // the stored value.
        SignalSource source = SignalSource.defaultSource();
        WrappedSource wrappedSource = new WrappedSource(source);
        LayeredSource layeredSource = new LayeredSource(wrappedSource);
        NestedSource nestedSource = new NestedSource(layeredSource);
        LayeredSource layeredSource2 = new LayeredSource(nestedSource);
        NestedSource nestedSource2 = new NestedSource(layeredSource2);
        ChainedSource chainedSource = new ChainedSource(nestedSource2);
        NestedSource nestedSource3 = new NestedSource(chainedSource);
        WrappedSource wrappedSource2 = new WrappedSource(nestedSource3);
        primarySignal = new ComposedSource(wrappedSource2).getSignal();
        // The secondary and tertiary chains each start from their own default source. They share
        // the layers EventSignalForwarder, Stacked and Forwarding, then end in Layered and Wrapped
        // respectively.
        SignalSource source2 = SignalSource.defaultSource();
        EventSignalForwarder eventSignalForwarder = new EventSignalForwarder(source2);
        StackedSource stackedSource = new StackedSource(eventSignalForwarder);
        ForwardingSource forwardingSource = new ForwardingSource(stackedSource);
        LayeredSource layeredSource3 = new LayeredSource(forwardingSource);
        secondarySignal = layeredSource3.getSignal();
        SignalSource source3 = SignalSource.defaultSource();
        EventSignalForwarder eventSignalForwarder2 = new EventSignalForwarder(source3);
        StackedSource stackedSource2 = new StackedSource(eventSignalForwarder2);
        ForwardingSource forwardingSource2 = new ForwardingSource(stackedSource2);
        WrappedSource wrappedSource3 = new WrappedSource(forwardingSource2);
        tertiarySignal = wrappedSource3.getSignal();
    }
}
