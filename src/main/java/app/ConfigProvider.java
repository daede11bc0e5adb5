/*
 * Shares one process-wide Config, starting as a DefaultConfig built with null; get reads the
 * volatile field.
 */
package app;

public final class ConfigProvider {
    private static final Config DEFAULT;
    private static volatile Config INSTANCE;

    static {
        DEFAULT = new DefaultConfig(null);
        INSTANCE = DEFAULT;
    }

    public ConfigProvider() {
        super();
    }

    public static Config get() {
        return ConfigProvider.INSTANCE;
    }
}
