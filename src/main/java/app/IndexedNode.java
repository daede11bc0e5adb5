/*
 * Node whose long values and child nodes are looked up by int index.
 */
package app;

public interface IndexedNode extends Node
{
    long getLong(final int index);
    
    IndexedNode getChild(final int index);
}
