/*
 * Lazily supplies a service: each invoke asks ServiceLocator, scoped to the given
 * ComponentCallbacks, for an instance of a class that ClassKey resolves, passing a null qualifier
 * and a null fallback.
 */
package o

import android.content.ComponentCallbacks
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

class ComponentKClassProvider( private val callbacks: ComponentCallbacks ) : Lambda<Any>(0) , Function0 < Any > {
  /**
   * Neither field is assigned in this class, so the lookup gets null for both.
   */
  private var expiryDate: InjectionQualifier? = null
  private var fallback: Function0 < Any >? = null
  override fun invoke(): Any {
    // The ClassKey arguments are computed at runtime. For example, makeMeasureSpec(0, 0) is 0, so
    // the first is 22, and indexOf on empty strings returns 0, so the third is 999.
    val service = ServiceLocator.write( callbacks ).write( Reflection.getOrCreateKotlinClass(ClassKey.RemoteActionCompatParcelizer(View.MeasureSpec.makeMeasureSpec(0, 0) + 22,
    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3789).toChar(), TextUtils.indexOf("", "", 0) + 999) as Class<*>) ,
    expiryDate, fallback )
    return service
  }

}
