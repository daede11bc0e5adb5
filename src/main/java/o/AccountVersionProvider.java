/*
 * Adds no members; only binds setVersion to BosniaAndHerzegovinaAccountParser.
 */
package o;

public interface AccountVersionProvider extends setVersion<BosniaAndHerzegovinaAccountParser> {
}
