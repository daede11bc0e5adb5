/*
 * Forwards each view click to the Frame class's static handleClick, passing along the frame given
 * at construction.
 */
package o

import android.view.View

class AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread(
    private val `object`: AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is not passed on; only the stored frame is.
        AutoValue_CrashlyticsReport_Session_Event_Application_Execution_Thread_Frame.handleClick(`object`)
    }
}
