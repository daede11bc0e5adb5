package o;

/**
 * Generic holder for a request result.
 */
public abstract class ResultHolder<T> extends BaseResult {
    /**
     * The returned result.
     */
    public T value;
}
