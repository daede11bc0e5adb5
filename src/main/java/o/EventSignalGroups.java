/*
 * Builds thirty shared EventSignal constants once, when the class is initialized, and hands them
 * out in ten fixed groups. Each constant comes from a chain of forwarder constructors: the object
 * from FileCapRegistry.instance() is passed to the innermost forwarder, each forwarder is passed
 * to the one enclosing it, and toSignal() on the outermost forwarder gives the stored value. The
 * group methods only read these fields, so they need no setup call and can be called in any order.
 * Every constant appears in exactly one group, and each call returns a new HashSet holding the
 * same shared signal references.
 */
package o;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds no instance state; every member shown is static, so callers use the group methods on the
 * class itself.
 */
public final class EventSignalGroups {
    /**
     * All thirty fields are static final and get their single assignment in the static block
     * below, so the group methods never see one unassigned and none can be replaced later. A name
     * ending in 1 is assigned from its own chain, not aliased to the unsuffixed field;
     * metadataSignal and metadataSignal1, for example, have the same chain shape but come from two
     * separate sets of constructor calls.
     */
    private static final EventSignal accessSignal;
    private static final EventSignal customActionSignal;
    private static final EventSignal customActionSignal1;
    private static final EventSignal extraBinderSignal;
    private static final EventSignal iconSignal;
    private static final EventSignal itemReceiverSignal;
    private static final EventSignal mediaBrowserSignal;
    private static final EventSignal mediaDescriptionSignal;
    private static final EventSignal mediaDescriptionSignal1;
    private static final EventSignal mediaItemSignal;
    private static final EventSignal mediaItemSignal1;
    private static final EventSignal metadataSignal;
    private static final EventSignal metadataSignal1;
    private static final EventSignal playbackStateSignal;
    private static final EventSignal playbackStateSignal1;
    private static final EventSignal queueItemSignal;
    private static final EventSignal queueItemSignal1;
    private static final EventSignal ratingSignal;
    private static final EventSignal ratingSignal1;
    private static final EventSignal readSignal;
    private static final EventSignal receiverSignal;
    private static final EventSignal remoteActionSignal;
    private static final EventSignal resultWrapperSignal;
    private static final EventSignal resultWrapperSignal1;
    private static final EventSignal searchResultSignal;
    private static final EventSignal tokenSignal;
    private static final EventSignal tokenSignal1;
    private static final EventSignal volumeInfoSignal;
    private static final EventSignal volumeInfoSignal1;
    private static final EventSignal writeSignal;

    // Each signal is built by wrapping a fresh registry root in a chain of forwarders.
    static {
        // Read the nesting from the inside out: FileCapRegistry.instance() goes into
        // RetrySignalForwarder, that into ConnectionSignalForwarder, and so on out to
        // FilterSignalForwarder, whose toSignal() result becomes mediaBrowserSignal; adding or
        // removing a wrapper means matching the closing parentheses again.
        mediaBrowserSignal = new FilterSignalForwarder(new BufferSignalForwarder(new MergeSignalForwarder(new DelaySignalForwarder(new MapSignalForwarder(new SampleSignalForwarder(new ConnectionSignalForwarder(new RetrySignalForwarder(FileCapRegistry.instance())))))))).toSignal();
        // Ten forwarders with SourceSignalForwarder innermost and WindowSignalForwarder outermost;
        // playbackStateSignal is built with exactly the same shape.
        mediaItemSignal = new WindowSignalForwarder(new TimerSignalForwarder(new TakeSignalForwarder(new SkipSignalForwarder(new EventSignalForwarder(new MapSignalForwarder(new SourceSignalForwarder(new BufferSignalForwarder(new BufferSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance())))))))))).toSignal();
        itemReceiverSignal = new GateSignalForwarder(new LatchSignalForwarder(new TimerSignalForwarder(new BatchSignalForwarder(new BufferSignalForwarder(new FilterSignalForwarder(new TimerSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        // Twenty-five forwarders, ScanSignalForwarder innermost and CollectSignalForwarder
        // outermost; mediaDescriptionSignal1 repeats this whole chain and wraps it further in
        // Skip, Collect and Latch, twenty-eight in all.
        mediaItemSignal1 = new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new ZipSignalForwarder(new FilterSignalForwarder(new BufferSignalForwarder(new ThrottleSignalForwarder(new ZipSignalForwarder(new MergeSignalForwarder(new MapSignalForwarder(new BatchSignalForwarder(new SampleSignalForwarder(new ShareSignalForwarder(new ZipSignalForwarder(new ReplaySignalForwarder(new CacheSignalForwarder(new ConcatSignalForwarder(new ZipSignalForwarder(new TimerSignalForwarder(new BatchSignalForwarder(new BufferSignalForwarder(new FilterSignalForwarder(new TimerSignalForwarder(new SplitSignalForwarder(new ScanSignalForwarder(FileCapRegistry.instance()))))))))))))))))))))))))).toSignal();
        // Take innermost, then Timer, then Window outermost; volumeInfoSignal uses the same three,
        // and volumeInfoSignal1 wraps that shape in Skip, Gate, Debounce and Collect.
        searchResultSignal = new WindowSignalForwarder(new TimerSignalForwarder(new TakeSignalForwarder(FileCapRegistry.instance()))).toSignal();
        mediaDescriptionSignal = new EventSignalForwarder(new ConnectionSignalForwarder(new BufferSignalForwarder(new FilterSignalForwarder(new LimitSignalForwarder(new CountSignalForwarder(new ZipSignalForwarder(new FilterSignalForwarder(new BufferSignalForwarder(new ThrottleSignalForwarder(new ZipSignalForwarder(new EventSignalForwarder(new ConnectionSignalForwarder(new BatchSignalForwarder(new MergeSignalForwarder(new SplitSignalForwarder(new SampleSignalForwarder(new ReduceSignalForwarder(new ZipSignalForwarder(new SwitchSignalForwarder(new SwitchSignalForwarder(new ScanSignalForwarder(FileCapRegistry.instance())))))))))))))))))))))).toSignal();
        mediaDescriptionSignal1 = new LatchSignalForwarder(new CollectSignalForwarder(new SkipSignalForwarder(new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new ZipSignalForwarder(new FilterSignalForwarder(new BufferSignalForwarder(new ThrottleSignalForwarder(new ZipSignalForwarder(new MergeSignalForwarder(new MapSignalForwarder(new BatchSignalForwarder(new SampleSignalForwarder(new ShareSignalForwarder(new ZipSignalForwarder(new ReplaySignalForwarder(new CacheSignalForwarder(new ConcatSignalForwarder(new ZipSignalForwarder(new TimerSignalForwarder(new BatchSignalForwarder(new BufferSignalForwarder(new FilterSignalForwarder(new TimerSignalForwarder(new SplitSignalForwarder(new ScanSignalForwarder(FileCapRegistry.instance())))))))))))))))))))))))))))).toSignal();
        // Seven forwarders from SourceSignalForwarder out to OrderSignalForwarder;
        // customActionSignal1 and iconSignal share this shape, readSignal wraps it in Skip, Gate,
        // Debounce and Collect, and remoteActionSignal wraps readSignal's shape again in Skip,
        // Collect and Latch.
        ratingSignal = new OrderSignalForwarder(new BatchSignalForwarder(new FilterSignalForwarder(new EventSignalForwarder(new SplitSignalForwarder(new EventSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        metadataSignal = new SplitSignalForwarder(new TimeoutSignalForwarder(new BufferSignalForwarder(new SplitSignalForwarder(new WindowSignalForwarder(new SplitSignalForwarder(new SampleSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        ratingSignal1 = new SplitSignalForwarder(new BufferSignalForwarder(new BatchSignalForwarder(new MergeSignalForwarder(new BufferSignalForwarder(new ConnectionSignalForwarder(new PauseSignalForwarder(new SplitSignalForwarder(new EventSignalForwarder(new DistinctSignalForwarder(FileCapRegistry.instance())))))))))).toSignal();
        metadataSignal1 = new SplitSignalForwarder(new TimeoutSignalForwarder(new BufferSignalForwarder(new SplitSignalForwarder(new WindowSignalForwarder(new SplitSignalForwarder(new SampleSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        // Eight forwarders, OrderSignalForwarder innermost; accessSignal is built with the
        // identical shape.
        extraBinderSignal = new ConnectionSignalForwarder(new SampleSignalForwarder(new BatchSignalForwarder(new ConnectionSignalForwarder(new BufferSignalForwarder(new FilterSignalForwarder(new LimitSignalForwarder(new OrderSignalForwarder(FileCapRegistry.instance())))))))).toSignal();
        resultWrapperSignal1 = new LimitSignalForwarder(new TakeSignalForwarder(new BatchSignalForwarder(new ThrottleSignalForwarder(new TimerSignalForwarder(new MapSignalForwarder(new BufferSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance())))))))).toSignal();
        // Six forwarders rooted on AlertSignalForwarder; tokenSignal and writeSignal add one
        // SwitchSignalForwarder outside this same shape.
        queueItemSignal = new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new BufferSignalForwarder(new ShareSignalForwarder(new AlertSignalForwarder(FileCapRegistry.instance())))))).toSignal();
        // Split, Buffer and Gate; tokenSignal1, playbackStateSignal1, customActionSignal and
        // receiverSignal repeat this three-forwarder shape, five signals in all.
        resultWrapperSignal = new GateSignalForwarder(new BufferSignalForwarder(new SplitSignalForwarder(FileCapRegistry.instance()))).toSignal();
        queueItemSignal1 = new SampleSignalForwarder(new LimitSignalForwarder(new OrderSignalForwarder(new SplitSignalForwarder(new DelaySignalForwarder(new FilterSignalForwarder(FileCapRegistry.instance())))))).toSignal();
        volumeInfoSignal = new WindowSignalForwarder(new TimerSignalForwarder(new TakeSignalForwarder(FileCapRegistry.instance()))).toSignal();
        playbackStateSignal = new WindowSignalForwarder(new TimerSignalForwarder(new TakeSignalForwarder(new SkipSignalForwarder(new EventSignalForwarder(new MapSignalForwarder(new SourceSignalForwarder(new BufferSignalForwarder(new BufferSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance())))))))))).toSignal();
        volumeInfoSignal1 = new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new SkipSignalForwarder(new WindowSignalForwarder(new TimerSignalForwarder(new TakeSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        tokenSignal = new SwitchSignalForwarder(new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new BufferSignalForwarder(new ShareSignalForwarder(new AlertSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        tokenSignal1 = new GateSignalForwarder(new BufferSignalForwarder(new SplitSignalForwarder(FileCapRegistry.instance()))).toSignal();
        playbackStateSignal1 = new GateSignalForwarder(new BufferSignalForwarder(new SplitSignalForwarder(FileCapRegistry.instance()))).toSignal();
        customActionSignal = new GateSignalForwarder(new BufferSignalForwarder(new SplitSignalForwarder(FileCapRegistry.instance()))).toSignal();
        receiverSignal = new GateSignalForwarder(new BufferSignalForwarder(new SplitSignalForwarder(FileCapRegistry.instance()))).toSignal();
        customActionSignal1 = new OrderSignalForwarder(new BatchSignalForwarder(new FilterSignalForwarder(new EventSignalForwarder(new SplitSignalForwarder(new EventSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        accessSignal = new ConnectionSignalForwarder(new SampleSignalForwarder(new BatchSignalForwarder(new ConnectionSignalForwarder(new BufferSignalForwarder(new FilterSignalForwarder(new LimitSignalForwarder(new OrderSignalForwarder(FileCapRegistry.instance())))))))).toSignal();
        iconSignal = new OrderSignalForwarder(new BatchSignalForwarder(new FilterSignalForwarder(new EventSignalForwarder(new SplitSignalForwarder(new EventSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        writeSignal = new SwitchSignalForwarder(new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new BufferSignalForwarder(new ShareSignalForwarder(new AlertSignalForwarder(FileCapRegistry.instance()))))))).toSignal();
        readSignal = new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new SkipSignalForwarder(new OrderSignalForwarder(new BatchSignalForwarder(new FilterSignalForwarder(new EventSignalForwarder(new SplitSignalForwarder(new EventSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance()))))))))))).toSignal();
        remoteActionSignal = new LatchSignalForwarder(new CollectSignalForwarder(new SkipSignalForwarder(new CollectSignalForwarder(new DebounceSignalForwarder(new GateSignalForwarder(new SkipSignalForwarder(new OrderSignalForwarder(new BatchSignalForwarder(new FilterSignalForwarder(new EventSignalForwarder(new SplitSignalForwarder(new EventSignalForwarder(new SourceSignalForwarder(FileCapRegistry.instance())))))))))))))).toSignal();
    }

    /**
     * A new set is made per call, so callers may add or remove elements without affecting the
     * fields or other callers' sets; the elements are the same shared objects every time. The set
     * holds two elements unless EventSignal's equals treats these two as equal, and its iteration
     * order follows hash codes rather than the order of the add calls.
     */
    public static Set<EventSignal> ratingAndMetadata() {
        Set<EventSignal> signals = new HashSet();
        signals.add(ratingSignal);
        signals.add(metadataSignal);
        return signals;
    }

    /**
     * Uses metadataSignal1, not the metadataSignal returned by ratingAndMetadata, so the two
     * groups share no object even though those two fields have the same chain shape.
     */
    public static Set<EventSignal> ratingMetadataExtra() {
        Set<EventSignal> signals = new HashSet();
        signals.add(ratingSignal1);
        signals.add(metadataSignal1);
        signals.add(extraBinderSignal);
        return signals;
    }

    /**
     * A single-element set with customActionSignal, the Gate-Buffer-Split one; customActionSignal1
     * goes to resultSignals instead.
     */
    public static Set<EventSignal> playbackCustomAction() {
        Set<EventSignal> signals = new HashSet();
        signals.add(customActionSignal);
        return signals;
    }

    /**
     * Returns only playbackStateSignal1; the ten-forwarder playbackStateSignal belongs to
     * tokenSignals.
     */
    public static Set<EventSignal> playbackState() {
        Set<EventSignal> signals = new HashSet();
        signals.add(playbackStateSignal1);
        return signals;
    }

    /**
     * iconSignal, readSignal and remoteActionSignal share the same seven-forwarder core with more
     * wrappers added outward in that order, while writeSignal is the Alert-rooted chain with a
     * Switch outside.
     */
    public static Set<EventSignal> iconSignals() {
        Set<EventSignal> signals = new HashSet();
        signals.add(iconSignal);
        signals.add(writeSignal);
        signals.add(readSignal);
        signals.add(remoteActionSignal);
        return signals;
    }

    /**
     * Neither resultWrapper field is here; both are returned by queueSignals.
     */
    public static Set<EventSignal> resultSignals() {
        Set<EventSignal> signals = new HashSet();
        signals.add(customActionSignal1);
        signals.add(accessSignal);
        return signals;
    }

    /**
     * Holds only receiverSignal; both mediaDescription fields are returned by mediaBrowserSignals.
     */
    public static Set<EventSignal> descriptionSignals() {
        Set<EventSignal> signals = new HashSet();
        signals.add(receiverSignal);
        return signals;
    }

    /**
     * Five signals: the two volumeInfo fields share the Window-Timer-Take core, tokenSignal is the
     * Alert-rooted chain with a Switch outside, and tokenSignal1 is a Gate-Buffer-Split chain.
     */
    public static Set<EventSignal> tokenSignals() {
        Set<EventSignal> signals = new HashSet();
        signals.add(volumeInfoSignal);
        signals.add(playbackStateSignal);
        signals.add(volumeInfoSignal1);
        signals.add(tokenSignal);
        signals.add(tokenSignal1);
        return signals;
    }

    /**
     * The largest group, seven signals, including the two longest chains, mediaItemSignal1 and
     * mediaDescriptionSignal1.
     */
    public static Set<EventSignal> mediaBrowserSignals() {
        Set<EventSignal> signals = new HashSet();
        signals.add(mediaBrowserSignal);
        signals.add(mediaItemSignal);
        signals.add(itemReceiverSignal);
        signals.add(mediaItemSignal1);
        signals.add(searchResultSignal);
        signals.add(mediaDescriptionSignal);
        signals.add(mediaDescriptionSignal1);
        return signals;
    }

    /**
     * Four signals built from four different chain shapes, so the set has four elements unless
     * EventSignal's equals says otherwise.
     */
    public static Set<EventSignal> queueSignals() {
        Set<EventSignal> signals = new HashSet();
        signals.add(resultWrapperSignal1);
        signals.add(queueItemSignal);
        signals.add(resultWrapperSignal);
        signals.add(queueItemSignal1);
        return signals;
    }
}
