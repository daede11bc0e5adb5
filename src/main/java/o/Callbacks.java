/*
 * Declares no members itself; it only groups the nested empty Listener interface.
 */
package o;

public interface Callbacks {

    /**
     * 监听器标记接口
     */
    interface Listener {

    }
}
