package o;

public final class _verifyLongName extends findDeserializationContentConverter implements Resolver {
    private Resolver.CustomActionResultReceiver listener;

    @Override
    public final _startString IconCompatParcelizer(_fastParseName name) {
        return (_startString) super.RemoteActionCompatParcelizer(name);
    }

    @Override
    public final void read(Object key, Object value) {
        _fastParseName name = (_fastParseName) key;
        _startString string = (_startString) value;
        if (this.listener != null && string != null) {
            this.listener.IconCompatParcelizer(string);
        }
    }

    @Override
    public final int write(Object value) {
        _startString string = (_startString) value;
        return string == null ? super.write(null) : string.read();
    }

    public _verifyLongName(long size) {
        super(size);
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(Resolver.CustomActionResultReceiver listener) {
        this.listener = listener;
    }

    @Override
    public final void IconCompatParcelizer(int level) {
        if (level >= 40) {
            MediaBrowserCompat$CustomActionResultReceiver();
        } else if (level >= 20 || level == 15) {
            write(write() / 2L);
        }
    }
}
