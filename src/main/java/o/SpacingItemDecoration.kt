package o

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int, private val count: Int) : RecyclerView.ItemDecoration() {
    // Splits the spacing between neighbours; the first item gets no left gap and the last no right gap
    public override fun getItemOffsets(rect: Rect, view: View, id: RecyclerView, info: RecyclerView.State) {
        val r = id.getChildAdapterPosition(view)
        // With spacing 10 and count 3, the middle item gets 5 on each side and the edges get 5
        // inward only.
        val v1 = if (r < count - 1) spacing / 2 else 0
        val v2 = if (r > 0) spacing / 2 else 0
        rect.right = v1
        rect.left = v2
    }
}
