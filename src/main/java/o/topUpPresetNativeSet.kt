/*
 * write accepts only a VinParser$1 pattern, since any other type makes the cast throw
 * ClassCastException; it passes that pattern to VinParser$1.read and chains the pattern's read
 * value onto the result.
 */
package o

object topUpPresetNativeSet : `RawParserTemplate$Result` {
    override fun write(pattern: `RawParserTemplate$Result`.RemoteActionCompatParcelizer): getRegex {
        val source = pattern as `VinParser$1`
        return `VinParser$1`.read(source, 0, source.IconCompatParcelizer.IconCompatParcelizer(source), null, 0, 0, 0, 61)
            .`MediaBrowserCompat$CustomActionResultReceiver`(source.read)
    }
}
