package hr.telleza.android.muci.ui.adaptive.elements

import androidx.appcompat.widget.Toolbar

// The toolbar element's presenter reads its toolbar's navigation icon and title so.
fun Toolbar.currentNavigationIcon() = navigationIcon
fun Toolbar.currentTitle(): CharSequence? = title
