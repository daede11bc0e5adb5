package o

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.sortByDistance
import core.RpcParam
import hr.telleza.android.jimba.mUCI.si.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The map screen's state: the branches and ATMs the server lists around the device, narrowed by
 * the service filter and the search text, the details of the point shown, and the events the screen
 * acts on.
 */
class MapViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {

    /** What the map screen does next, beside the dialogs and the closing every screen has. */
    sealed class Event : ScreenEvent(null) {
        /** Show this point: its details and its marker. */
        class ShowPoi(val poi: Poi) : Event()

        /** Walking directions to this point, in a maps app. */
        class NavigateToPoi(val poi: Poi) : Event()

        /** The device's location is off: open its settings. */
        object OpenLocationSettings : Event()
    }

    private val app: MainApplication
        get() = getApplication()

    val events = MutableLiveData<ScreenEvent>()
    val analytics = MapAnalytics(application)
    val requestStore = MapRequestStore(handle)

    private val dao = (application as MainApplication).poiDatabase.poiDao()

    /** The points of the server's last answer, by id: what they add to the stored ones. */
    private var served = emptyMap<String, Poi>()

    /** The stored points, nearest first once the device's position is known; their services are the filter's. */
    private val allPois: LiveData<List<Poi>> = dao.getAll().map { items ->
        @Suppress("UNCHECKED_CAST")
        val sorted = items.sortByDistance(LastKnownLocation.location()) as List<PoiItem>
        sorted.map { item -> Poi.fromItem(item, served[item.id]).apply { selected = id == selectedPoi?.id } }
            .also { requestStore.setServices(it.flatMap { poi -> poi.services }.distinct()) }
    }

    /** The service filter in force; null shows every point. */
    val filter = MutableLiveData<Pair<List<String>, Boolean>?>(null)
    val filterSelection = FilterSelection()
    val searchQuery = SearchQuery()

    /** The points listed and marked: the stored ones that pass the filter and the search. */
    val pois: LiveData<List<Poi>> = MediatorLiveData<List<Poi>>().apply {
        val update = { _: Any? -> value = visible(allPois.value.orEmpty(), filter.value, searchQuery.text.value.orEmpty()) }
        addSource(allPois, update)
        addSource(filter, update)
        addSource(searchQuery.text, update)
    }
    val poiDetails = MutableLiveData<PoiDetails?>()
    val loading = MutableLiveData(false)

    var queryWasEmpty = true
    var selectedPoi: Poi? = null
    var loadJob: Job? = null
    var detailsJob: Job? = null

    /** The point the user picked last, shown again when the list is reloaded. */
    private var shownPoiId: String? = requestStore.currentRequest()?.poiId

    /** Loads the points around the device's last known position. */
    fun refresh() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loading.value = true
            try {
                LastKnownLocation.update(app)
                val result = withContext(Dispatchers.IO) {
                    app.rpcClient().postRequest(
                        "getPOIs",
                        listOf(RpcParam("latitude", LastKnownLocation.latitude()), RpcParam("longitude", LastKnownLocation.longitude()))
                    )
                }
                @Suppress("UNCHECKED_CAST")
                val items = (result.fields["items"] as? List<Map<String, Any?>>).orEmpty()
                val loaded = items.map(Poi::fromServer)
                served = loaded.associateBy { it.id }
                // A country's points are replaced by the ones the server lists now.
                val stored = items.map(Poi::itemFromServer)
                stored.map { it.countryId }.distinct().forEach { dao.deleteByCountry(it) }
                dao.insertAll(stored)
                loaded.firstOrNull { it.id == shownPoiId }?.let { events.value = Event.ShowPoi(it) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                events.value = ScreenEvent.ShowDialog(DialogPresenter.Message(null, e.message ?: app.getString(R.string.lbs_load_error)))
            } finally {
                loading.value = false
            }
        }
    }

    /** Loads what the server adds about a point; a failure leaves the details pending. */
    suspend fun loadPoi(pid: String) {
        val result = try {
            withContext(Dispatchers.IO) { app.rpcClient().postRequest("getPOIDetails", listOf(RpcParam("id", pid))) }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            events.value = ScreenEvent.ShowDialog(DialogPresenter.Message(null, e.message ?: app.getString(R.string.lbs_load_error)))
            return
        }
        poiDetails.value = PoiDetails.fromServer(result.fields)
    }

    fun selectPoi(poi: Poi) {
        shownPoiId = poi.id
        analytics.trackPoiSelected(poi)
    }

    /** Walking directions to the point. */
    fun navigateTo(poi: Poi) {
        events.value = Event.NavigateToPoi(poi)
    }

    /** The locate button: with location off its settings open, else the points are loaded again. */
    fun onLocateClicked() {
        if (LastKnownLocation.isEnabled(app)) refresh() else events.value = Event.OpenLocationSettings
    }

    /** Takes the filter the search view reports: all services and no "offers all" is no filter. */
    inner class FilterSelection {
        fun select(selection: Pair<List<String>, Boolean>) {
            val services = requestStore.services().value.orEmpty()
            filter.value = if (!selection.second && selection.first.containsAll(services)) null else selection
        }
    }

    inner class SearchQuery {
        val text = MutableLiveData("")

        fun update(query: String) {
            text.value = query
        }
    }

    companion object {
        /**
         * The points a filter and a search text let through, nearest first. A filter keeps the points
         * that offer any of its services, or all of them when its flag is set; the search matches
         * the name or the address, ignoring case.
         */
        fun visible(pois: List<Poi>, filter: Pair<List<String>, Boolean>?, query: String): List<Poi> =
            pois.filter { poi ->
                val services = filter?.first
                services == null || (if (filter.second) poi.services.containsAll(services) else poi.services.any { it in services })
            }.filter { poi ->
                query.isBlank() || poi.name.contains(query.trim(), true) || poi.address?.contains(query.trim(), true) == true
            }.sortedBy { it.distance }
    }
}

/**
 * What opened the map asked for (the intent's extras): whether the service filter is offered, the
 * action to run when the screen is left, and a point to show; null when it asked nothing.
 * The services the loaded points offer are kept here too.
 */
class MapRequestStore(private val handle: SavedStateHandle) {

    class Request(val showFilter: Boolean, val postAction: PostAction?, val poiId: String?)

    private val services = MutableLiveData<List<String>>(emptyList())

    fun currentRequest(): Request? {
        if (!handle.contains("showFilter") && !handle.contains("postAction") && !handle.contains("poiId")) return null
        return Request(handle.get<Boolean>("showFilter") ?: true, handle.get<PostAction>("postAction"), handle.get<String>("poiId"))
    }

    fun services(): LiveData<List<String>> = services

    fun setServices(list: List<String>) {
        services.value = list
    }
}

/** The map screen's title and what it reports to the app's tracker (section "lbs"). */
class MapAnalytics(private val context: Context) {
    fun screenTitle(): String = context.getString(R.string.lbs_title)

    fun screenSubtitle(): String? = null

    private fun event(name: String) = AnalyticsTracker.trackEvent(context, name, "lbs")

    fun trackDetailsAnchored(from: SlidingPanelLayout.PanelState) = event("details_anchored_from_${from.name.lowercase()}")
    fun trackDetailsCollapsed(from: SlidingPanelLayout.PanelState) = event("details_collapsed_from_${from.name.lowercase()}")
    fun trackDetailsExpanded(from: SlidingPanelLayout.PanelState) = event("details_expanded_from_${from.name.lowercase()}")
    fun trackSearchAnchored(from: SlidingPanelLayout.PanelState) = event("search_anchored_from_${from.name.lowercase()}")
    fun trackSearchCollapsed(from: SlidingPanelLayout.PanelState) = event("search_collapsed_from_${from.name.lowercase()}")
    fun trackSearchExpanded(from: SlidingPanelLayout.PanelState) = event("search_expanded_from_${from.name.lowercase()}")
    fun trackMarkerClick() = event("marker_click")
    fun trackPoiSelected(poi: Poi) = event("poi_selected_type_${poi.type}")
    fun trackCallClick() = event("call_click")
    fun trackEmailClick() = event("email_click")
    fun trackWebsiteClick() = event("website_click")
    fun trackShareClick() = event("share_click")
    fun trackSearchStarted() = event("search_started")
}
