/*
 * Accepts exactly the objects that the parent allocConcatBuffer rejects.
 */
package o;

final class getSourceReference extends allocConcatBuffer {
    @Override // o.allocConcatBuffer
    protected final boolean accept(Object obj) {
        return !super.accept(obj);
    }
}
