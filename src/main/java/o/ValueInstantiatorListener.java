/*
 * Adds a delegate setter, object and long creator getters, and an int creator type.
 */
package o;

public interface ValueInstantiatorListener extends InstantiatorCallbacks {
    void setDelegate(DelegateCreator creator);

    ObjectCreator getObjectCreator();

    LongCreator getLongCreator();

    int getCreatorType();
}
