/*
 * A stateless singleton that adapts a request, a string and an item list into a deferred loader.
 * It passes them straight to DocumentFactory.read.
 */
package o

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred

internal object ErrorIconAction14 : Lambda<Function0<Deferred<Outcome<ScaleEvent>>>>(3),
    Function3<Request, String, List<Item>, Function0<Deferred<Outcome<ScaleEvent>>>> {
    override fun invoke(p1: Request, p2: String, p3: List<Item>): Function0<Deferred<Outcome<ScaleEvent>>> = createLoader(p1, p2, p3)

    fun createLoader(request: Request, str: String, list: List<Item>): Function0<Deferred<Outcome<ScaleEvent>>> =
        DocumentFactory.read(request, str, list)
}
