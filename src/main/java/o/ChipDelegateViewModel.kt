/*
 * Loads stored data points and fetches suggestions for them. It then publishes a flat list into
 * results: one header per section of chipDelegate, followed by that section's matched entries.
 * load sets loadingState before the suspending request and sets processing once the list is
 * published.
 */
package o

import android.app.Application
import android.content.Context

import kotlinx.coroutines.CoroutineScope

class ChipDelegateViewModel(private val chipDelegate: ActionContactsSelectorDialog, application: Application) : ApplicationViewModel(application) {

    val loadingState = ObservableValue<Boolean>()

    val processing = ObservableValue<Boolean>()

    val enabled = ObservableValue<Boolean>()

    internal val context: MainApplication by lazy {
        this.application as MainApplication
    }

    val results = ResultLiveData<List<SuggestionItem>>()

    internal suspend fun load(scope: CoroutineScope) {
        loadingState.update(true)
        val dataPoints = DataPointsSource(context as Context)
        val result = dataPoints.load()
        // Only the ids of the loaded data points are sent; the full objects stay in result so they
        // can be matched back to suggestions below.
        val analyticsDataPointsRequestPayload = result.map {
            DataPointRequest(it.id)
        }
        val delay = SuggestionsRequest.create(
            context as ComponentProvider,
            analyticsDataPointsRequestPayload,
            scope
        ).invoke().await()
        val defaultSuggestionsPayload = delay.data
        if (defaultSuggestionsPayload != null) {
            // Grouping by sectionId works like this: suggestions with section ids A, B, A become A
            // to two items and B to one, so each section looks up its own entries.
            val list = defaultSuggestionsPayload.groupBy { it.sectionId }
            val items = mutableListOf<SuggestionItem>()
            results.update(items.apply {
                for (section in chipDelegate.sections) {
                    add(SuggestionItem.Header(section.title))
                    // An empty response gives every section its header plus one Empty placeholder.
                    // A non-empty response with nothing for a section leaves that section as a
                    // bare header.
                    if (defaultSuggestionsPayload.isEmpty()) {
                        add(SuggestionItem.Empty())
                        continue
                    }
                    // Suggestions whose dataPointId matches no loaded data point are dropped. A
                    // match is mutated in place to carry its suggestion, and on duplicate ids the
                    // first data point wins.
                    list[section.id]?.forEach { suggestion ->
                        result.firstOrNull { it.id == suggestion.dataPointId }?.let { dataPoint ->
                            dataPoint.suggestion = suggestion
                            add(
                                SuggestionItem.DataPoint(
                                    dataPoint.label,
                                    dataPoint
                                )
                            )
                        }

                    }
                }
            })
        } else {
            // A null payload publishes an empty list with no section headers at all.
            results.update(emptyList())
        }
        processing.update(true)
    }
}
