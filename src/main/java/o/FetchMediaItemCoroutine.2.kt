/*
 * Suspends until a fetch task, built from the media ID's metadata, finishes.
 */
package o

suspend fun BorderColor.fetchMediaItem(mediaId: PortraitScale, postprocessors: List<CasePostprocessor?>?) {
    (mediaId as MaxCharsHolder).mediaMetadata.let { mediaUri ->
        DocumentFactory.fetchMediaItemTask(this, mediaUri, postprocessors).invoke()
            .await()
    }
}
