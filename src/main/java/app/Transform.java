package app;

/** Text transform that splits a string into groups joined by separators. */
public interface Transform {
    String insertSeparators(String str, int step);
}
