/*
 * Produces an SdkVersion from the container's Android Context, wrapped first in PlatformContext
 * and then in Platform; parameters are ignored.
 */
package o

import android.content.Context

internal object SdkVersionFactory : (Container, ParamsHolder) -> SdkVersion {
    override fun invoke(
        container: Container,
        paramsHolder: ParamsHolder
    ): SdkVersion {
        return Platform(PlatformContext(container.context() as Context)) as SdkVersion
    }
}
