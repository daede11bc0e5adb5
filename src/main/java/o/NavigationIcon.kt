package o

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes

/** The toolbar's navigation (up) icon of a screen, and the colour it is tinted with. */
class NavigationIcon(val context: Context?, val drawable: Drawable?, @ColorRes val colorRes: Int)
