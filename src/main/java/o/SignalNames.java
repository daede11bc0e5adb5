/*
 * Builds twenty-one EventSignal constants once, while the class is initialized. Each is made by
 * nesting wrapper objects around SignalChain.root() and calling toSignal() on the outermost one.
 * Four static methods then read these final fields and return their lower-case toString() names in
 * new HashSets, grouped as signal1 to signal16, signal17 to signal19, signal20 alone and signal21
 * alone. The static block runs before any method can be called, so no call order is needed, and no
 * method writes shared state.
 */
package o;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds a fixed set of signals and hands out their lower-case names in groups.
 */
public final class SignalNames {
    /**
     * Like every field below, this is assigned exactly once in the static block and never
     * reassigned. Its value is whatever toSignal() returns for its nested chain, so reading it
     * needs no instance of this class.
     */
    private static final EventSignal signal1;
    private static final EventSignal signal2;
    private static final EventSignal signal3;
    private static final EventSignal signal4;
    private static final EventSignal signal5;
    private static final EventSignal signal6;
    private static final EventSignal signal7;
    /**
     * BarBounds is the eighth signal, built between signal7 and signal9, and allSignalNames() is
     * its only reader. It follows the same two-layer pattern as its neighbours.
     */
    private static final EventSignal BarBounds;
    private static final EventSignal signal9;
    private static final EventSignal signal10;
    private static final EventSignal signal11;
    private static final EventSignal signal12;
    private static final EventSignal signal13;
    private static final EventSignal signal14;
    private static final EventSignal signal15;
    private static final EventSignal signal16;
    private static final EventSignal signal17;
    private static final EventSignal signal18;
    private static final EventSignal signal19;
    private static final EventSignal signal20;
    private static final EventSignal signal21;

    static {
        // Each signal is built by wrapping a fresh chain root in a fixed sequence of links.
        signal1 =
                new SignalStage(
                    new SignalLink(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // Java evaluates constructor arguments before the outer constructor body, so
        // SignalChain.root() runs first and the layers are applied from the innermost SignalNode
        // outward. toSignal() comes last, on the outermost SignalPart. This chain differs from
        // signal1 only in that outermost class.
        signal2 =
                new SignalPart(
                    new SignalLink(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // signal1 to signal3 share a SignalLink second layer and differ only in their outer class:
        // SignalStage, SignalPart, then SignalPiece here. The nine layers beneath the second
        // (Link, Link, Node, Step, four Links, Node) are the same in all sixteen first chains.
        signal3 =
                new SignalPiece(
                    new SignalLink(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // From here to BarBounds the second layer is SignalPart instead of SignalLink. The outer
        // class cycles through SignalSegment, SignalStep, SignalStage, SignalPart and SignalPiece
        // in that order, and signal4 takes SignalSegment.
        signal4 =
                new SignalSegment(
                    new SignalPart(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalStep over SignalPart. SignalStep also appears as the sixth layer down in the
        // shared inner sequence, so this chain holds two SignalStep layers.
        signal5 =
                new SignalStep(
                    new SignalPart(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // Same outer class as signal1 (SignalStage), but the second layer is SignalPart rather
        // than SignalLink. These two chains differ only in that one layer.
        signal6 =
                new SignalStage(
                    new SignalPart(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalPart wraps another SignalPart directly, so the same class sits at both the outer
        // and second positions of this chain.
        signal7 =
                new SignalPart(
                    new SignalPart(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // Closes the five SignalPart-based chains with a SignalPiece outer layer. It is held in
        // the field named BarBounds rather than signal8.
        BarBounds =
                new SignalPiece(
                    new SignalPart(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // signal9 to signal13 repeat the same five outer classes in the same order as signal4 to
        // BarBounds, now over a SignalLayer second layer. Swapping any two of these chains would
        // change which name each field yields.
        signal9 =
                new SignalSegment(
                    new SignalLayer(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalStep over SignalLayer, the second chain of the SignalLayer group.
        signal10 =
                new SignalStep(
                    new SignalLayer(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalStage over SignalLayer, the third chain of the SignalLayer group.
        signal11 =
                new SignalStage(
                    new SignalLayer(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalPart over SignalLayer, the fourth chain of the SignalLayer group.
        signal12 =
                new SignalPart(
                    new SignalLayer(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalPiece over SignalLayer, the last chain of the SignalLayer group.
        signal13 =
                new SignalPiece(
                    new SignalLayer(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // signal14 to signal16 put SignalSegment, SignalStep and SignalStage over a SignalPiece
        // second layer. Across all sixteen first chains, only the two outermost layers vary: a
        // second layer of Link, Part, Layer or Piece, and an outer class drawn from the same five.
        signal14 =
                new SignalSegment(
                    new SignalPiece(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalStep over SignalPiece, the second chain of this three-chain group.
        signal15 =
                new SignalStep(
                    new SignalPiece(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // SignalStage over SignalPiece, the last signal that allSignalNames() returns.
        signal16 =
                new SignalStage(
                    new SignalPiece(
                        new SignalLink(
                            new SignalLink(
                                new SignalNode(
                                    new SignalStep(
                                        new SignalLink(
                                            new SignalLink(
                                                new SignalLink(
                                                    new SignalLink(
                                                        new SignalNode(
                                                            SignalChain.root())))))))))))
                .toSignal();

        // This chain is fifteen SignalSegment layers around the root and nothing else; no other
        // chain uses a single class throughout. The nesting depth is the layer count, so adding or
        // dropping one constructor call changes the chain.
        signal17 =
                new SignalSegment(
                    new SignalSegment(
                        new SignalSegment(
                            new SignalSegment(
                                new SignalSegment(
                                    new SignalSegment(
                                        new SignalSegment(
                                            new SignalSegment(
                                                new SignalSegment(
                                                    new SignalSegment(
                                                        new SignalSegment(
                                                            new SignalSegment(
                                                                new SignalSegment(
                                                                    new SignalSegment(
                                                                        new SignalSegment(
                                                                            SignalChain.root())))))))))))))))
                .toSignal();

        // Sixteen mixed layers, the deepest chain here. SignalToken, SignalElement and
        // EventSignalForwarder appear in no other chain, and EventSignalForwarder is used three
        // times: twice adjacent near the top and once directly on the root.
        signal18 =
                new SignalSegment(
                    new SignalNode(
                        new SignalToken(
                            new EventSignalForwarder(
                                new EventSignalForwarder(
                                    new SignalPart(
                                        new SignalElement(
                                            new SignalLink(
                                                new SignalUnit(
                                                    new SignalStep(
                                                        new SignalUnit(
                                                            new SignalUnit(
                                                                new SignalPiece(
                                                                    new SignalNode(
                                                                        new SignalStep(
                                                                            new EventSignalForwarder(
                                                                                SignalChain.root()))))))))))))))))
                .toSignal();

        // Fifteen layers. The run SignalLink, SignalStage, SignalUnit, SignalStep, SignalNode
        // appears twice: once at the top, and once lower down followed by SignalSegment and the
        // root. SignalFragment is used in this chain only.
        signal19 =
                new SignalLink(
                    new SignalStage(
                        new SignalUnit(
                            new SignalStep(
                                new SignalNode(
                                    new SignalFragment(
                                        new SignalPiece(
                                            new SignalLayer(
                                                new SignalPart(
                                                    new SignalLink(
                                                        new SignalStage(
                                                            new SignalUnit(
                                                                new SignalStep(
                                                                    new SignalNode(
                                                                        new SignalSegment(
                                                                            SignalChain.root())))))))))))))))
                .toSignal();

        // Fifteen layers, like signal17. The outer ten are SignalSegment, but the inner five
        // (Part, Step, Segment, Node, Unit) differ. signalNames20() returns this signal on its
        // own.
        signal20 =
                new SignalSegment(
                    new SignalSegment(
                        new SignalSegment(
                            new SignalSegment(
                                new SignalSegment(
                                    new SignalSegment(
                                        new SignalSegment(
                                            new SignalSegment(
                                                new SignalSegment(
                                                    new SignalSegment(
                                                        new SignalPart(
                                                            new SignalStep(
                                                                new SignalSegment(
                                                                    new SignalNode(
                                                                        new SignalUnit(
                                                                            SignalChain.root())))))))))))))))
                .toSignal();

        // Seven layers, the shortest chain, and none of its classes appear in any other chain.
        // TimerSignalForwarder is both the outermost layer and the fifth one down. signalNames21()
        // returns this signal on its own.
        signal21 =
                new TimerSignalForwarder(
                    new SignalWrapper(
                        new SignalSlice(
                            new SignalCell(
                                new TimerSignalForwarder(
                                    new SignalBlock(
                                        new SignalItem(
                                            SignalChain.root())))))))
                .toSignal();
    }

    /**
     * Returns the lower-case name of {@code signal20}.
     *
     * @return a set holding the name of {@code signal20}.
     */
    public static Set<String> signalNames20() {
        // Each call builds a new HashSet, so the caller owns it and can change it without
        // affecting later calls or the static fields.
        final Set<String> names = new HashSet<>();
        // toLowerCase() with no argument uses the JVM's default locale, so the stored string can
        // vary between locales for some letters. With a single add the set always ends up holding
        // exactly one entry.
        names.add(signal20.toString().toLowerCase());
        return names;
    }

    /**
     * Returns the lower-case names of the first sixteen signals.
     *
     * @return a set holding the names of {@code signal1} to {@code signal16}.
     */
    public static Set<String> allSignalNames() {
        // Sixteen names go into one set, so two signals whose names match after lower-casing are
        // kept only once. For example, "Foo" and "FOO" both become "foo", and the size drops from
        // sixteen to fifteen.
        final Set<String> names = new HashSet<>();
        // HashSet keeps no insertion order, so iterating the result need not follow the sequence
        // of these adds.
        names.add(signal1.toString().toLowerCase());
        names.add(signal2.toString().toLowerCase());
        names.add(signal3.toString().toLowerCase());
        names.add(signal4.toString().toLowerCase());
        names.add(signal5.toString().toLowerCase());
        names.add(signal6.toString().toLowerCase());
        names.add(signal7.toString().toLowerCase());
        // BarBounds fills the eighth slot, in the same place it holds in the static block.
        names.add(BarBounds.toString().toLowerCase());
        names.add(signal9.toString().toLowerCase());
        names.add(signal10.toString().toLowerCase());
        names.add(signal11.toString().toLowerCase());
        names.add(signal12.toString().toLowerCase());
        names.add(signal13.toString().toLowerCase());
        names.add(signal14.toString().toLowerCase());
        names.add(signal15.toString().toLowerCase());
        // signal16 is the last add. Adding a chain here without also adding it to the static block
        // would fail to compile, because every field is declared above.
        names.add(signal16.toString().toLowerCase());
        return names;
    }

    /**
     * Returns the lower-case name of {@code signal21}.
     *
     * @return a set holding the name of {@code signal21}.
     */
    public static Set<String> signalNames21() {
        // Like signalNames20(), this builds a new one-entry set on every call rather than sharing
        // one.
        final Set<String> names = new HashSet<>();
        // The name comes from the seven-layer chain, the only one built from its own set of
        // classes.
        names.add(signal21.toString().toLowerCase());
        return names;
    }

    /**
     * Returns the lower-case names of {@code signal17}, {@code signal18} and {@code signal19}.
     *
     * @return a set holding the names of {@code signal17} to {@code signal19}.
     */
    public static Set<String> signalNames17To19() {
        // These three deep chains are grouped together and kept apart from the first sixteen and
        // from signal20.
        final Set<String> names = new HashSet<>();
        names.add(signal17.toString().toLowerCase());
        names.add(signal18.toString().toLowerCase());
        // After the three adds the set holds between one and three entries, fewer when lower-cased
        // names coincide. For example, if signal17 and signal19 print the same text apart from
        // case, the size is two.
        names.add(signal19.toString().toLowerCase());
        return names;
    }
}
