package o;

/**
 * Generic holder for a request result.
 * Type parameter is restricted to the scanning library's recognizer result types.
 */
public abstract class ResultHolder<T extends com.microblink.entities.recognizers.Recognizer.Result> extends BaseResult {
    /**
     * The returned result.
     */
    public T value;
}
