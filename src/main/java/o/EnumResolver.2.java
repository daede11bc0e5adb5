package o;

/**
 * Has no members.
 */
public final class EnumResolver {
}
