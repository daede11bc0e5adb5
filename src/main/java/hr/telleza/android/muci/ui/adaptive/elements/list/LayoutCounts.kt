package hr.telleza.android.muci.ui.adaptive.elements.list

import androidx.recyclerview.widget.LinearLayoutManager

// The list's paging counts under the names AEListPresenter reads them by: the last visible position, and the item count.
internal fun LinearLayoutManager.`MediaBrowserCompat$SearchResultReceiver`(): Int = findLastVisibleItemPosition()

internal fun LinearLayoutManager.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver`(): Int = itemCount
