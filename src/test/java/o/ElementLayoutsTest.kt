/*
 * Guards the numeric layout ids in numericIds. Each id must still resolve, in the app's resources,
 * to a resource of type layout with the expected entry name. If the generated numbers shift, this
 * test fails where a presenter that writes the number would otherwise inflate some other resource.
 */
package o

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElementLayoutsTest {

    /** Layout ids the presenters write as numbers, with the element layout each stands for. */
    private val numericIds = mapOf(
        2131558482 to "element_ae_chart_bar_overview",
        2131558495 to "element_ae_icon_picker",
        2131558496 to "element_ae_image",
        2131558499 to "element_ae_input_checkbox",
        2131558501 to "element_ae_input_item_list_selector",
        2131558503 to "element_ae_input_radios",
        2131558504 to "element_ae_input_switch",
        2131558506 to "element_ae_item_action",
        2131558508 to "element_ae_label_html",
        2131558509 to "element_ae_label_notification_badge",
        2131558510 to "element_ae_label_timer",
        2131558512 to "element_ae_list",
        2131558513 to "element_ae_product_state",
        2131558514 to "element_ae_progress_bar_thick",
        2131558515 to "element_ae_progress_bar_thin",
        2131558516 to "element_ae_promo_banner",
        2131558517 to "element_ae_promo_banner_compact",
        2131558518 to "element_ae_promo_banner_expanded",
        2131558519 to "element_ae_promo_banner_square",
        2131558523 to "element_ae_promo_message",
        2131558537 to "element_ae_webview",
    )

    @Test
    fun numericLayoutIdsNameTheElementLayoutsTheMapperKnows() {
        // Any set-up activity gives access to the app's Resources; the activity class plays no
        // other part.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for ((id, name) in numericIds) {
            // Both the entry name and the type are checked, so an id that now names a non-layout
            // resource of the same name also fails.
            assertEquals(name, activity.resources.getResourceEntryName(id))
            assertEquals("layout", activity.resources.getResourceTypeName(id))
        }
    }
}
