package app;

/** A capability; DefaultCapability is the one that adds nothing. */
interface Capability {
}
