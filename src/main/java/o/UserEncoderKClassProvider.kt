/*
 * Lazily supplies a service: each invoke asks ServiceLocator, scoped to the callbacks, for the
 * CrashlyticsReportSessionUserEncoder class, with a null qualifier and a null fallback.
 */
package o

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

class UserEncoderKClassProvider( private val callbacks: ComponentCallbacks ) : Lambda<Any>(0) , Function0 < Any > {
  private var expiryDate: InjectionQualifier? = null
  private var fallback: Function0 < Any >? = null
  override fun invoke(): Any {
    val service = ServiceLocator.write( callbacks ).write( Reflection.getOrCreateKotlinClass(`AutoCrashlyticsReportEncoder$CrashlyticsReportSessionUserEncoder`::class.java) ,
    expiryDate, fallback )
    return service
  }

}
