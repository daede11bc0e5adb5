package o;

/** What a Sequencer is built from; it keeps it and reads nothing from it. */
interface SourceProvider {
}
