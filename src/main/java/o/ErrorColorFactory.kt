/*
 * Builds a TrackerServiceImpl from a TrackerApi and a second dependency whose class is produced at
 * runtime by ClassKey.resolveClass; params is unused.
 */
package o

import android.view.Gravity
import android.view.ViewConfiguration

object ErrorColorFactory : Function2<DependencyScope, ParamsHolder, TrackerService> {
    override fun invoke(scope: DependencyScope, params: ParamsHolder): TrackerService {
        // The resolveClass result is cast to Class and turned into a KClass before lookup, so a
        // result that is not a Class fails the cast.
        return TrackerServiceImpl(
            api = scope.resolve(TrackerApi::class, null, null),
            // The type of this dependency is looked up at runtime
            deviceDataProvider = scope.resolve(
                klass = (ClassKey.resolveClass(
                    Gravity.getAbsoluteGravity(0, 0) + 25,
                    (44980 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                    1701 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>)
                    .kotlin, null, null)
        )
    }
}
