/*
 * Abstract contract for an object that reports a ContentState and accepts ContentHandler instances
 * as both its handler and its content.
 */
package app;

public abstract class ContentController {
    public abstract ContentState getState();

    public abstract void setHandler(ContentHandler listener);

    public abstract void setContent(ContentHandler content);
}
