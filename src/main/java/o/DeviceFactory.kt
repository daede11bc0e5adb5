/*
 * Produces a Device by casting the container's context to an Android Context and wrapping it in
 * StartedAt.
 */
package o

import android.content.Context

internal object DeviceFactory : (Container, ParamsHolder) -> Device {
    override fun invoke(
        container: Container,
        paramsHolder: ParamsHolder
    ): Device {
        return StartedAt(container.context() as Context) as Device
    }
}
