/*
 * Function that passes its fixed string to the Consumer it is applied to and returns null.
 */
package o;

public final class StringCallback implements androidx.arch.core.util.Function {
    public final String value;

    @Override
    public final Object apply(Object obj) {
        androidx.core.util.Consumer sink = (androidx.core.util.Consumer) obj;
        sink.accept(this.value);
        return null;
    }

    public StringCallback(String value) {
        this.value = value;
    }
}
