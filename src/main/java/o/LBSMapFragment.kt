package o

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.LbsMarkerIconProvider
import app.MarkerIconProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The map of the map screen: a marker for each point its view model lists, its icon by its kind and
 * selection ([LbsMarkerIconProvider]); a marker's tap goes to the screen ([Listener]), its info window's tap asks for
 * walking directions. The map's padding keeps its centre clear of the toolbar and the panels.
 */
class LBSMapFragment : SupportMapFragment() {

    interface Listener {
        fun onMarkerClicked(poi: Poi)
        fun onMapReady()

        /** Sharing the shown point: nothing on the map offers it yet. */
        fun onShareClicked()
    }

    /** The map and the maps service's delegate that moves it. */
    class MapController(googleMap: GoogleMap) {
        val map = Handle(googleMap)

        class Handle(val delegate: GoogleMap)
    }

    /** The markers of the points, by point id, with the icons of [icons]. */
    class PoiMarkers(private val map: GoogleMap, private val icons: MarkerIconProvider) {
        private val markers = mutableMapOf<String, Pair<Poi, Marker>>()

        fun setPois(pois: List<Poi>) {
            markers.values.forEach { it.second.remove() }
            markers.clear()
            pois.forEach { poi ->
                map.addMarker(MarkerOptions().position(poi.position).title(poi.name).snippet(poi.address).icon(icon(poi)))
                    ?.let { markers[poi.id] = poi to it }
            }
        }

        fun poiOf(marker: Marker): Poi? = markers.values.firstOrNull { it.second == marker }?.first

        /** Draws the point's marker again, for its selected state. */
        fun refreshMarker(poi: Poi) {
            markers[poi.id]?.second?.setIcon(icon(poi))
        }

        private fun icon(poi: Poi) = icons.markerIcon(poi).platformType
    }

    var mapController: MapController? = null
        private set
    var clusterManager: PoiMarkers? = null
        private set

    val topPadding = MutableStateFlow(0)

    var bottomPadding = 0

    private val viewModel: MapViewModel by lazy { ViewModelProvider(requireActivity()).get(MapViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync { googleMap ->
            val markers = PoiMarkers(googleMap, LbsMarkerIconProvider(requireContext()))
            mapController = MapController(googleMap)
            clusterManager = markers
            googleMap.setPadding(0, topPadding.value, 0, bottomPadding)
            googleMap.setOnMarkerClickListener { marker ->
                markers.poiOf(marker)?.let { (activity as? Listener)?.onMarkerClicked(it) }
                false
            }
            googleMap.setOnInfoWindowClickListener { marker -> markers.poiOf(marker)?.let(viewModel::navigateTo) }
            viewModel.pois.observe(viewLifecycleOwner) { markers.setPois(it) }
            (activity as? Listener)?.onMapReady()
        }
    }

    /** Centres the map on the point. */
    fun focusPoi(poi: Poi) {
        mapController?.map?.delegate?.animateCamera(CameraUpdateFactory.newLatLngZoom(poi.position, 15f))
    }
}
