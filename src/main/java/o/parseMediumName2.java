package o;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class parseMediumName2 extends ContextWrapper {
  static final _writeSegmentASCII<?, ?> defaultConverter;

  public final _allocateEntityBuffer buffer;

  public final _eofAsNextToken eofToken;

  public final AbstractTypeResolver typeResolver;

  private final com.bumptech.glide.Glide.RemoteActionCompatParcelizer parcelizer;

  final Map<Class<?>, _writeSegmentASCII<?, ?>> converterMap;

  final List<parseVersion<Object>> entries;

  final _finishTokenWithEOF finisher;

  public final boolean enabled;

  public final int count;

  private ThreadLocalBufferManager$ThreadLocalBufferManagerHolder holder;

  static {
    defaultConverter = new slowParseName();
  }

  public parseMediumName2(Context context, _eofAsNextToken eofToken, _allocateEntityBuffer buffer, AbstractTypeResolver typeResolver, com.bumptech.glide.Glide.RemoteActionCompatParcelizer parcelizer, Map<Class<?>, _writeSegmentASCII<?, ?>> converterMap, List<parseVersion<Object>> entries, _finishTokenWithEOF finisher, boolean enabled, int count) {
    super(context.getApplicationContext());
    this.eofToken = eofToken;
    this.buffer = buffer;
    this.typeResolver = typeResolver;
    this.parcelizer = parcelizer;
    this.entries = entries;
    this.converterMap = converterMap;
    this.finisher = finisher;
    this.enabled = enabled;
    this.count = count;
  }

  // Created lazily on first request and reused afterwards.
  public final ThreadLocalBufferManager$ThreadLocalBufferManagerHolder getHolder() {
    ThreadLocalBufferManager$ThreadLocalBufferManagerHolder result;
    synchronized (this) {
      if (this.holder == null)
        this.holder = this.parcelizer.read().MediaBrowserCompat$ItemReceiver();
      result = this.holder;
    }
    return result;
  }
}
