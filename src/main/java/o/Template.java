package o;

/**
 * Written from o.ExpiryDateLabel, its one user: the type of the template it holds; no caller names a member,
 * so it declares none.
 */
public class Template {
}
