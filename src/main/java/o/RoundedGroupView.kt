package o

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The rounded group's card: its corner radius and elevation are set by the group's presenter. */
class RoundedGroupView(context: Context, attrs: AttributeSet?) : CardView(context, attrs)
