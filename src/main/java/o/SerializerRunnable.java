/*
 * Runnable that serializes a value and reports to the visitor's callback. It calls onResult with
 * the string on success, or onError with any Exception thrown by serialize or by onResult itself.
 */
package o;

public final class SerializerRunnable implements Runnable {
    private ValueSerializer serializer;
    private SerializationVisitor visitor;

    @Override
    public final void run() {
        ValueSerializer serializer = this.serializer;
        SerializationVisitor visitor = this.visitor;
        try {
            String result = serializer.serialize();
            visitor.callback.onResult(result);
        } catch (Exception e) {
            visitor.callback.onError(e);
        }
    }

    public SerializerRunnable(ValueSerializer serializer, SerializationVisitor visitor) {
        this.serializer = serializer;
        this.visitor = visitor;
    }
}
