package o;

/** What key material is obtained for and values are written for; its users read nothing of it. */
public interface SecretContext {
}
