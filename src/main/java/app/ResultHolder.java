/*
 * Abstract holder exposing a value of type T, its ResultSource and an Integer code.
 */
package app;

public abstract class ResultHolder<T>
{
    public abstract T getValue();
    
    public abstract ResultSource getSource();
    
    public abstract Integer getCode();
}
