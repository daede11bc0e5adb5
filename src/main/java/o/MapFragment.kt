/*
 * Fragment that inflates a map layout and gives callers a MapTemplate once the embedded map
 * fragment has loaded its map. requestMap loads at once when the view exists, and otherwise waits
 * through a ready listener registered on the fragment manager.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hr.telleza.android.jimba.mUCI.si.R

open class MapFragment : AdaptiveScreenFragment(), MapHost {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_map, container, false)

    fun requestMap(callback: MapTemplateResult.Callback) {
        view?.let {
            loadMap(callback)
        } ?: run {
            // the view isn't created yet, so load the map once it is
            requireFragmentManager().registerReadyListener(
                object : MaxLineLength.Listener {
                    override fun onReady(
                        handler: MaxLineLength,
                        following: AdaptiveScreenFragment,
                        followingView: View,
                    ) {
                        // Removing the listener first makes it run only once, on the first ready
                        // event it receives.
                        handler.removeListener(this)
                        loadMap(callback)
                    }
                },
            )
        }
    }

    private fun loadMap(callback: MapTemplateResult.Callback) {
        // If the child fragment is missing or isn't a MapSupportFragment, no map is requested and
        // the callback is never invoked.
        childFragmentManager.findFragmentById(R.id.internal_map_fragment).let { fragment ->
            (fragment as? MapSupportFragment)?.getMapAsync(MapReadyListener(callback))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
