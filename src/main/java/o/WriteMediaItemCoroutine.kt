/*
 * Suspends until a write task, built from the media ID's metadata, finishes.
 */
package o

suspend fun BorderColor.writeMediaItem(mediaId: PortraitScale, postprocessors: List<CasePostprocessor?>?) {
    (mediaId as OcrOptions).mediaMetadata.let { mediaUri ->
        DocumentFactory.writeMediaItemTask(this, mediaUri, postprocessors).invoke()
            .await()
    }
}
