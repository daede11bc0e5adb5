/*
 * Abstract configuration whose shared INSTANCE is built once, when the class initialises, by
 * chaining the implementation's builder steps and then calling build(). Callers read values only
 * through the abstract getters.
 */
package o;

abstract class AccessConfig {
    static final AccessConfig INSTANCE = (new AccessConfigImpl.Builder()).withSize().withLength().withTotal().withMode().withOffset().build();

    abstract long getOffset();

    abstract int getMode();

    abstract long getTotal();

    abstract int getSize();

    abstract int getIndex();

    abstract static class Builder {
        abstract AccessConfig build();

        abstract AccessConfig.Builder withSize();

        abstract AccessConfig.Builder withLength();

        abstract AccessConfig.Builder withOffset();

        abstract AccessConfig.Builder withMode();

        abstract AccessConfig.Builder withTotal();
    }
}
