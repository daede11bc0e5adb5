/*
 * Holds a name that defaults to identity and is returned by toString; the static block also fills
 * NAMES with four easing names.
 */
package o;

public final class Easing
{

    public static String[] NAMES;
    private String name;
    
    public Easing() {
        this.name = "identity";
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
    
    static {
        new Easing();
        Easing.NAMES = new String[] { "standard", "accelerate", "decelerate", "linear" };
    }
}
