package o;

public class ReflectionHelper
{
    private ReflectionHelper() {
    }
}
