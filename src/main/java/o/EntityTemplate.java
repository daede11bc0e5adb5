/*
 * Mutable default field lengths, such as key 32, IV 16 and PIN 4.
 */
package o;

public final class EntityTemplate {
    int idLength = 20;
    int nameLength = 20;
    int keyLength = 32;
    int ivLength = 16;
    int pinLength = 4;
    int issuerLength = 20;
    int userIdLength = 20;
}
