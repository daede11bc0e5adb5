package o;

/** What an ItemProcessor reads. */
interface ProcessInput {
}
