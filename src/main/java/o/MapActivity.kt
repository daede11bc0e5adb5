/*
 * Hosts a map screen with two sliding panels stacked over a map fragment: a search panel listing
 * points of interest and a details panel for the selected one. The view model drives the screen
 * through an event stream and live data, and this activity turns those events into navigation,
 * dialogs, intents or POI selection. Map, marker, search and details callbacks all change panel
 * states, and the two slide listeners then adjust the map padding, the controls' offset, the
 * keyboard and analytics. A POI shown before the map is ready is held and replayed in onMapReady.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import hr.telleza.android.jimba.mUCI.si.R
import kotlinx.coroutines.launch
import o.SlidingPanelLayout.PanelSlideListener
import o.SlidingPanelLayout.PanelState

class MapActivity : BaseBindingActivity<MapActivityBinding>(),
    View.OnClickListener,
    LBSMapFragment.Listener,
    PoiSearchView.Listener,
    PoiDetailsView.Listener {

    /**
     * Obtained through ViewModelProvider, so the same view model outlives configuration changes.
     * It is created once, on first use.
     */
    private val itemViewModel: MapViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(this).get(MapViewModel::class.java)
    }

    private val mapFragment: LBSMapFragment by lazy { supportFragmentManager.findFragmentById(R.id.map) as LBSMapFragment }
    /**
     * Set once the map reports ready. Until then, ShowPoi events only store their POI in
     * pendingPoi.
     */
    private var mapAllowed: Boolean = false
    /**
     * True while the search view is open. onBackPressed then closes the search before touching
     * either panel.
     */
    private var panelHidden: Boolean = false
    private var pendingPoi: Poi? = null

    /**
     * Computed on first access only, so later analytics changes do not alter the title.
     */
    private val titleText: String? by lazy {
        itemViewModel.analytics.screenTitle()
    }
    private val subtitleText: String? by lazy { itemViewModel.analytics.screenSubtitle() }

    private val detailsPanelListener = object : PanelSlideListener {
        override fun onPanelSlide(panel: SlidingPanelLayout) {
            // The map controls follow the panel top only up to the anchor. Subtracting their
            // height keeps them sitting just above the panel rather than under it.
            if (panel.slideOffset <= panel.anchorOffset) {
                binding.mapControls.translationY = (panel.panelY - binding.mapControls.height).toFloat()
            }
        }

        override fun onPanelAnchored(panel: SlidingPanelLayout, track: Boolean, state: PanelState) {
            // Recomputes the anchor as a fraction of the slide range. For example, layoutHeight
            // 1000, visibleHeight 400 and slideRange 800 give (1000-400)/800 = 0.75.
            panel.setAnchorPoint((panel.layoutHeight - panel.visibleHeight).toFloat() / panel.slideRange)
            binding.mapControls.translationY = panel.panelY.toFloat()
            if (track) {
                itemViewModel.analytics.trackDetailsAnchored(state)
            }
        }

        override fun onPanelCollapsed(track: Boolean, state: PanelState) {
            // Asks the search panel's ancestors not to intercept touch events once the details
            // panel is collapsed.
            binding.searchPanel.requestDisallowInterceptTouchEvent(true)
            if (track) {
                itemViewModel.analytics.trackDetailsCollapsed(state)
            }
        }

        override fun onPanelExpanded(track: Boolean, state: PanelState) {
            if (track) {
                itemViewModel.analytics.trackDetailsExpanded(state)
            }
        }
    }

    private val searchPanelListener = object : PanelSlideListener {
        override fun onPanelAnchored(panel: SlidingPanelLayout, track: Boolean, state: PanelState) {
            // The overlay catches taps on the anchored search panel, and onClick expands the panel
            // in response.
            val overlay = binding.poiSearchView.binding.poiSearchOverlay
            overlay.setOnClickListener(this@MapActivity)
            overlay.visibility = View.VISIBLE
            KeyboardUtils.hideKeyboard(this@MapActivity)
            binding.poiSearchView.clearFocus()

            // keep the map content clear of the anchored panel
            val map = mapFragment
            // The bottom map padding equals the panel's visible height, so centred content and
            // camera moves land above the panel. The padding is also kept on the fragment for
            // later use.
            val bottomPadding = panel.visibleHeight
            map.bottomPadding = bottomPadding
            map.mapController?.let { controller ->
                val topPadding = map.topPadding.value
                try {
                    // The padding call can throw RemoteException, which is rethrown wrapped in
                    // MapRemoteException.
                    controller.map.delegate.setPadding(0, topPadding, 0, bottomPadding)
                } catch (e: RemoteException) {
                    throw MapRemoteException(e)
                }
            }
            if (track) {
                itemViewModel.analytics.trackSearchAnchored(state)
            }
        }

        override fun onPanelCollapsed(track: Boolean, state: PanelState) {
            binding.poiSearchView.binding.poiSearchOverlay.visibility = View.VISIBLE
            KeyboardUtils.hideKeyboard(this@MapActivity)
            binding.poiSearchView.clearFocus()
            if (track) {
                itemViewModel.analytics.trackSearchCollapsed(state)
            }
        }

        override fun onPanelExpanded(track: Boolean, state: PanelState) {
            // Removing the overlay when fully expanded lets taps reach the search view's own
            // contents.
            binding.poiSearchView.binding.poiSearchOverlay.visibility = View.GONE
            if (track) {
                itemViewModel.analytics.trackSearchExpanded(state)
            }
        }

        override fun onPanelSlide(panel: SlidingPanelLayout) {
        }
    }

    override val screenTitle: String?
        get() = titleText

    override val screenSubtitle: String?
        get() = subtitleText

    override val layoutId: Int
        get() = 2131558439

    override fun setupViews(savedInstanceState: Bundle?) {
        with(binding) {
            setViewModel(itemViewModel)
            lifecycleOwner = this@MapActivity
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeAsUpIndicator(HomeIndicatorDrawable(this@MapActivity))
                it.setTitle(" ")
            }
        }

        itemViewModel.events.observe(this) {
            when (it) {
                is ScreenEvent.ShowDialog -> {
                    DialogPresenter.show(
                        this,
                        it.dialog
                    )
                }
                is ScreenEvent.FinishWithResult -> {
                    // The PostAction goes back to the caller in this activity's own intent under
                    // "postAction" with RESULT_OK, and then the screen closes.
                    setResult(Activity.RESULT_OK, intent.putExtra("postAction", it.postAction as Parcelable))
                    finish()
                }
                is MapViewModel.Event.NavigateToPoi -> {
                    val appId = it.poi
                    val coordinates = LastKnownLocation.latitude()
                    val currentLocation = LastKnownLocation.longitude()
                    val currentLocDms = GeoPoint(coordinates, currentLocation)

                    // If the GPS provider is off, or the location service is unavailable, the URL
                    // gets an explicit origin from LastKnownLocation. If GPS is on, it gets no
                    // origin part, leaving the maps app to pick the start point.
                    fun getFirstLocDms(context: Context, currentLocDms: GeoPoint): String {
                        // check location services, if off use first currentLoc
                        val useCurrentLoc =
                            (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.isProviderEnabled(
                                LocationManager.GPS_PROVIDER
                            ) ?: false
                        return if (!useCurrentLoc) "&origin=${currentLocDms.latitude},${currentLocDms.longitude}" else ""
                    }

                    // /dir/?api=1&origin=latitude,longitude&destination=latitude,longitude&travelmode=walking
                    val start = getFirstLocDms(this, currentLocDms)
                    val end = "&destination=${appId.latitude},${appId.longitude}"
                    // A walking directions URL built from the optional origin and the POI's
                    // latitude and longitude as the destination.
                    val uri = Uri.parse("https://www.google.com/maps/dir/?api=1$start$end&travelmode=walking")
                    Intent(Intent.ACTION_VIEW, uri).also {
                        // Nothing is started, and nothing is reported, when no installed app can
                        // handle the URL.
                        if (it.resolveActivity(packageManager) != null) {
                            startActivity(it)
                        }
                    }
                }
                is MapViewModel.Event.OpenLocationSettings -> {
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
                        startActivity(it)
                    }
                }
                is MapViewModel.Event.ShowPoi -> {
                    // The POI is remembered so onMapReady can select it if the map is not ready
                    // yet.
                    pendingPoi = it.poi
                    if (mapAllowed) onPoiSelected(it.poi)
                }
            }
        }

        itemViewModel.requestStore.services().observe(this) {
            binding.poiSearchView.setServices(it)
        }

        itemViewModel.pois.observe(this) {
            binding.poiSearchView.setPOIs(it)
        }
        itemViewModel.poiDetails.observe(this) {
            it?.let { binding.poiDetailsView.setPOIDetails(it) }
        }

        // The filter stays visible unless the current request explicitly sets showFilter to false.
        itemViewModel.requestStore.currentRequest()?.let {
            if (!it.showFilter) {
                binding.poiSearchView.setFilterVisibility(false)
            }
        }

        binding.poiSearchView.setListener(this)
        binding.poiDetailsView.setListener(this)

        // The button label depends only on whether a filter value is currently set, read once
        // during setup.
        binding.filterButton.setText(
            if (itemViewModel.filter.value == null)
                getString(2131886849)
            else
                getString(2131886850)
        )

        binding.detailsPanel.setPanelSlideListener(detailsPanelListener)
        binding.searchPanel.setPanelSlideListener(searchPanelListener)
    }

    override fun onResume() {
        super.onResume()
        // Refresh runs on every resume, and onPause cancels loadJob, so loading only happens while
        // the screen is in the foreground.
        itemViewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        itemViewModel.loadJob?.cancel()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.poiSearchOverlay) {
            binding.searchPanel.setPanelState(PanelState.EXPANDED)
        }
    }

    override fun onBackPressed() {
        // Each press undoes one layer: open search first, then a non-collapsed search panel, then
        // a non-collapsed details panel, then a pending postAction, and finally the default back
        // behaviour.
        when {
            panelHidden -> {
                binding.poiSearchView.closeSearch()
            }
            // collapse the search panel first
            binding.searchPanel.panelState != PanelState.COLLAPSED -> {
                // Collapses triggered by back are not reported as user panel analytics.
                binding.searchPanel.setIgnoreAnalyticsForNextCollapse(true)
                binding.searchPanel.setPanelState(PanelState.COLLAPSED, false)
            }
            // then the details panel, restoring the search panel's previous state
            binding.detailsPanel.panelState != PanelState.COLLAPSED -> {
                binding.detailsPanel.setIgnoreAnalyticsForNextCollapse(true)
                binding.detailsPanel.setPanelState(PanelState.COLLAPSED)
                // Restores whatever state the search panel had before the details panel took over.
                binding.searchPanel.setPanelState(binding.searchPanel.previousPanelState)
            }

            itemViewModel.requestStore.currentRequest()?.postAction != null -> {
                // The request's postAction is handled instead of leaving the screen.
                itemViewModel.requestStore.currentRequest()?.postAction?.let { handlePostAction(it) }
            }
            else -> super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onMarkerClicked(poi: Poi) {
        with(binding) {
            poiDetailsView.setData(poi)
            // Marker selection anchors the details panel without analytics. The search collapse is
            // suppressed only if the search panel actually changes state.
            detailsPanel.setIgnoreAnalyticsForNextAnchor(true)
            detailsPanel.setPanelState(PanelState.ANCHORED)
            searchPanel.setIgnoreAnalyticsForNextCollapse(
                searchPanel.panelState != PanelState.COLLAPSED
            )
            searchPanel.setPanelState(PanelState.COLLAPSED)
        }
        updateSelection(poi)
        itemViewModel.analytics.trackMarkerClick()
    }

    override fun onMapReady() {
        mapAllowed = true
        // Replays a ShowPoi that arrived before the map was ready.
        pendingPoi?.let { onPoiSelected(it) }
    }

    override fun onFilterChanged(filter: Pair<List<String>, Boolean>) {
        itemViewModel.filterSelection.select(filter)
    }

    override fun onPoiSelected(poi: Poi) {
        with(binding) {
            poiDetailsView.setData(poi)
            detailsPanel.setIgnoreAnalyticsForNextAnchor(true)
            detailsPanel.setPanelState(PanelState.ANCHORED)
            // Unlike onMarkerClicked, this always suppresses the collapse analytics. It also
            // focuses the map on the POI and informs the view model.
            searchPanel.setIgnoreAnalyticsForNextCollapse(true)
            searchPanel.setPanelState(PanelState.COLLAPSED)
        }
        updateSelection(poi)
        mapFragment.focusPoi(poi)
        itemViewModel.selectPoi(poi)
    }

    private fun updateSelection(poi: Poi?) {
        val oldPoi = itemViewModel.selectedPoi
        // The old flag is cleared before the new one is set, so reselecting the same POI still
        // leaves it selected. Every non-null old or new POI has its marker redrawn.
        oldPoi?.selected = false
        poi?.selected = true
        itemViewModel.selectedPoi = poi
        mapFragment.let { map ->
            listOfNotNull(oldPoi, poi).forEach { map.clusterManager?.refreshMarker(it) }
        }
    }

    override fun onSearchOpened() {
        // Expands the search panel with the second argument false, and marks the search as open
        // for back handling.
        panelHidden = true
        binding.searchPanel.setPanelState(PanelState.EXPANDED, false)
    }

    override fun onSearchClosed() {
        panelHidden = false
        // Closing the search returns the panel to the anchored position rather than its earlier
        // state.
        binding.searchPanel.setPanelState(PanelState.ANCHORED, false)
    }

    override fun onMeetingClicked(pid: String) {
        WebViewDialog.newInstance(
            UrlFactory.create(
                applicationContext as MainApplication,
                "meetingSetup",
                listOf(QueryParameter("pid", pid))
            )
        ) { action: PostAction? ->
            if (action != null) {
                // The dialog calls back with null when there is no action, and that case is
                // ignored.
                handlePostAction(action)
            }
        }.show(supportFragmentManager)
    }

    override fun onPoiShown(pid: String) {
        // Cancels any earlier details load so only the most recently shown POI's details are
        // loaded.
        itemViewModel.detailsJob?.cancel()
        itemViewModel.detailsJob = itemViewModel.viewModelScope.launch { itemViewModel.loadPoi(pid) }
    }

    override fun onPhoneClicked() {
        itemViewModel.analytics.trackCallClick()
    }

    override fun onEmailClicked() {
        itemViewModel.analytics.trackEmailClick()
    }

    override fun onWebClicked() {
        itemViewModel.analytics.trackWebsiteClick()
    }

    override fun onQueryChanged(query: String?) {
        itemViewModel.apply {
            query?.let {
                searchQuery.update(it)
                // Tracks a search start only when a one-character query follows an empty one. For
                // example, "" then "a" is tracked, "a" then "ab" is not, and clearing back to ""
                // arms tracking again. A null query changes nothing.
                var wasEmpty = true
                if (it.isNotEmpty()) {
                    // first character typed into an empty query
                    if (queryWasEmpty && it.length == 1) {
                        analytics.trackSearchStarted()
                    }
                    wasEmpty = false
                }
                queryWasEmpty = wasEmpty
            }
        }
    }

    override fun onShareClicked() {
        // Sharing only records analytics here.
        itemViewModel.analytics.trackShareClick()
    }
}
