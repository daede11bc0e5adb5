/*
 * Provides client details for a ClientInfo consumer: the app id, version name, platform, OS and a
 * user-agent string built from Build fields. writeTo hands this object and the target to a static
 * write method, which it looks up by reflection and keeps in a shared cache. The version name
 * comes from the package manager on first use and is reused after that.
 */
package o

import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

open class UserAgentBuilder(private val highlight: AppEnvironment) : ClientInfo {

    private val lazyVersionName = lazy(VersionNameLoader(this))

    override fun writeTo(userAgent: ClientInfoTarget) {
        try {
            // The work is done by a static method of a class resolved at runtime; the method is cached by id
            var method = ClassResolver.methodCache[1639344228]
            // The class and method lookup runs only while the cache has no entry for this id.
            if (method == null) {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                method = (ClassResolver.resolve(
                    22 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    View.MeasureSpec.getSize(0).toChar(),
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 1383
                ) as Class<*>).getMethod("write", ClientInfo::class.java, ClientInfoTarget::class.java)
                ClassResolver.methodCache[1639344228] = method
            }
            (method as Method).invoke(null, this, userAgent)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by write in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception.
            throw e.cause ?: e
        }
    }

    override fun clientId(): String = highlight.appId()

    override fun versionName(): String = lazyVersionName.value

    override fun platform(): String = "android"

    override fun osName(): String = "android"

    /**
     * Open, so subclasses can change the first segment of the user agent.
     */
    protected open fun clientName(): String = "Android"

    override fun userAgent(): String {
        // The last segment is 1 when userAgentFlag() is true and 0 when it is false, because that
        // is what Boolean.compareTo(false) returns.
        return "${clientName()}/${Build.MANUFACTURER}/${Build.MODEL}/${Build.DEVICE}/${Build.BRAND}/Android ${Build.VERSION.SDK_INT}/${Build.VERSION.RELEASE}/${highlight.userAgentFlag().compareTo(false)}"
    }

    private class VersionNameLoader(private val builder: UserAgentBuilder) : () -> String {
        override fun invoke(): String {
            val context = builder.highlight.context
            return context.packageManager.getPackageInfo(context.applicationContext.packageName, 0).versionName
        }
    }
}
