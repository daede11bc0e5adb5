package o;

/** The registrar a CryptoState holds. */
public final class Registrar {
}
