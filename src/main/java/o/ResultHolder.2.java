package o;

/**
 * Type parameter is restricted to the scanning library's recognizer result types.
 */
public abstract class ResultHolder<RESULT_TYPE extends com.microblink.entities.recognizers.Recognizer.Result>  {


}
