package o;

/** What an ItemProcessor writes to. */
interface ProcessOutput {
}
