package o;

public final class GifDrawableBytesTranscoder implements createDefaultInstance<addFlattenedActiveParsers, byte[]> {
    @Override // o.createDefaultInstance
    public final _startString<byte[]> IconCompatParcelizer(_startString<addFlattenedActiveParsers> resource, _decodeUTF8_2 options) {
        // Reads through a read-only duplicate, so the original buffer's position and limit are not
        // moved. resource must not be null.
        return new createInstance(findCreatorBinding.MediaBrowserCompat$CustomActionResultReceiver(resource.IconCompatParcelizer().IconCompatParcelizer.RemoteActionCompatParcelizer.MediaDescriptionCompat.read().asReadOnlyBuffer()));
    }
}
