/*
 * Chooses the SessionUserEncoder by API level: ChipIconTintResource with the scope's context on
 * API 23 and above, otherwise ChipMinHeightResource.
 */
package o

import android.os.Build

object EncoderFactory : (ScopeOwner, ParametersHolder) -> SessionUserEncoder {
    override operator fun invoke(scope: ScopeOwner, parameters: ParametersHolder) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ChipIconTintResource(ScopeContext.from(scope)) as SessionUserEncoder else ChipMinHeightResource() as SessionUserEncoder
}
