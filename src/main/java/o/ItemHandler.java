/*
 * Callback interface that receives one Item per handle call.
 */
package o;

public interface ItemHandler {
    public void handle(Item item);
}
