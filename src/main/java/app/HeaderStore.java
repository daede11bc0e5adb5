package app;

/** Headers a client sends with its calls, by name. */
public interface HeaderStore {
    void setHeader(String name, Object value);

    Object getHeader(String name);
}
