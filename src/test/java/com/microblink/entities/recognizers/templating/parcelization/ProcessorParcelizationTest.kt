package com.microblink.entities.recognizers.templating.parcelization

import android.os.Parcel
import com.microblink.entities.Entity
import com.microblink.entities.processors.Processor
import com.microblink.entities.recognizers.templating.ProcessorGroup
import com.microblink.entities.recognizers.templating.TemplatingClass
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A templating recognizer parcels a reference to one of its processors as its place in the
 * document class (classification or not, group, index); after the parcel the same place must give
 * back the same processor, and a processor the class does not hold must be refused.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessorParcelizationTest {

    /** A processor whose native side is not needed: only its identity matters here. */
    private class PlacedProcessor : Processor<PlacedProcessor.Result>(0L, Result()) {
        class Result : Processor.Result(0L) {
            override fun serialize() = ByteArray(0)
            override fun deserialize(data: ByteArray?) {}
            override fun destruct(nativeContext: Long) {}
            override fun clone() = Result()
        }

        override fun destruct(nativeContext: Long) {}
        override fun serialize() = ByteArray(0)
        override fun deserialize(data: ByteArray?) {}
        override fun consumeResultFrom(other: Entity?) {}
        override fun clone() = PlacedProcessor()
    }

    private class DocumentClass(
        private val classification: Array<ProcessorGroup>?,
        private val nonClassification: Array<ProcessorGroup>?
    ) : TemplatingClass() {
        override fun getClassificationProcessorGroups() = classification
        override fun getNonClassificationProcessorGroups() = nonClassification
    }

    private fun roundTrip(parcelization: ProcessorParcelization): ProcessorParcelization {
        val parcel = Parcel.obtain()
        try {
            parcelization.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return ProcessorParcelization.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun processorIsFoundAgainAfterTheParcel() {
        val classifier = PlacedProcessor()
        val amount = PlacedProcessor()
        val reference = PlacedProcessor()
        val documentClass = DocumentClass(
            arrayOf(ProcessorGroup(classifier)),
            arrayOf(ProcessorGroup(PlacedProcessor()), ProcessorGroup(amount, reference))
        )

        val restored = roundTrip(ProcessorParcelization(reference, documentClass))
        assertSame(reference, restored.getProcessor<PlacedProcessor>(documentClass))

        val restoredClassifier = roundTrip(ProcessorParcelization(classifier, documentClass))
        assertSame(classifier, restoredClassifier.getProcessor<PlacedProcessor>(documentClass))
    }

    @Test(expected = IllegalStateException::class)
    fun processorOutsideTheClassIsRefused() {
        val documentClass = DocumentClass(arrayOf(ProcessorGroup(PlacedProcessor())), null)
        ProcessorParcelization(PlacedProcessor(), documentClass)
    }
}
