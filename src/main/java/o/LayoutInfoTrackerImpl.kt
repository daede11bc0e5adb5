/*
 * Turns callback-based layout updates from a LayoutBackend into a cold Flow for each activity.
 * Each collection registers a listener that feeds a bounded channel, emits its values in order,
 * and unregisters the listener when collection ends.
 */
package o

import android.app.Activity
import androidx.core.util.Consumer as ValueConsumer
import app.WindowLayoutState as LayoutInfo
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LayoutInfoTrackerImpl(
    private val reader: MetricsCalculator,
    private val childContext: LayoutBackend,
): LayoutInfoTracker {

    override fun layoutInfo(activity: Activity): Flow<LayoutInfo> = flow {
        // Holds up to 10 pending states. When the buffer is full, trySend drops the oldest one, so
        // a slow collector still gets the most recent states.
        val writeFrameProcessingResult = Channel<LayoutInfo>(
            capacity = disallowWritesOfLengthType,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        val readProcessDataResponses = ValueConsumer<LayoutInfo> { result: LayoutInfo ->
            writeFrameProcessingResult.trySend(result)
        }
        childContext.registerCallback(activity, Executor(Runnable::run), readProcessDataResponses)
        try {
            for (processDataResponse in writeFrameProcessingResult) {
                emit(processDataResponse)
            }
        } finally {
            // finally also runs on cancellation, so the listener is removed whenever collection
            // stops.
            childContext.unregisterCallback(readProcessDataResponses)
        }
    }


    companion object {
        private const val disallowWritesOfLengthType = 10
    }
}
