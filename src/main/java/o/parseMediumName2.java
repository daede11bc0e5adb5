/*
 * Carries Glide's loading components on an application-level ContextWrapper, so code holding this
 * one object can reach the registry, array pool, target factory, engine, transition options and
 * listener list. All fields are fixed at construction except the default request options, which
 * getHolder builds from the factory on its first call and returns on later calls.
 */
package o;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;

public final class parseMediumName2 extends ContextWrapper {
  /**
   * Shared GenericTransitionOptions instance, created once when the class loads.
   */
  static final TransitionOptions<?, ?> defaultConverter;

  public final Registry buffer;

  public final ArrayPool eofToken;

  public final ImageViewTargetFactory typeResolver;

  private final com.bumptech.glide.Glide.RequestOptionsFactory parcelizer;

  final Map<Class<?>, TransitionOptions<?, ?>> converterMap;

  final List<parseVersion<Object>> entries;

  final Engine finisher;

  public final boolean enabled;

  public final int count;

  private RequestOptions holder;

  static {
    defaultConverter = new GenericTransitionOptions();
  }

  public parseMediumName2(Context context, ArrayPool eofToken, Registry buffer, ImageViewTargetFactory typeResolver, com.bumptech.glide.Glide.RequestOptionsFactory parcelizer, Map<Class<?>, TransitionOptions<?, ?>> converterMap, List<parseVersion<Object>> entries, Engine finisher, boolean enabled, int count) {
    // Wrapping the application context rather than the given one keeps this object from holding a
    // shorter-lived context such as an activity.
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
  public final RequestOptions getHolder() {
    RequestOptions result;
    // Locking on this makes concurrent first calls build the options only once. lock() makes the
    // stored options reject further changes, so one instance can be handed to every caller.
    synchronized (this) {
      if (this.holder == null)
        this.holder = this.parcelizer.build().lock();
      result = this.holder;
    }
    return result;
  }
}
