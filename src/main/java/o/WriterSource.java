/*
 * Supplies an AsyncWriter and a DataBinderMapperImpl instance to its callers.
 */
package o;

public interface WriterSource {
    AsyncWriter getWriter();

    DataBinderMapperImpl getMapper();
}
