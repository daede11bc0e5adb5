package app;

/** The provider a KeyUnwrapper is given with its key and keeps. */
public interface KeyProvider {
}
