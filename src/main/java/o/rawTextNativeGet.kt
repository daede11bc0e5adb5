package o

interface rawTextNativeGet {

    fun RemoteActionCompatParcelizer(rawValue: `RawParserTemplate$1`, elements: List<`RawParser$1`>)

    fun read(rawValue: `RawParserTemplate$1`): List<`RawParser$1`>

    companion object read {
        // Shared no-op instance: reads give an empty list and writes are discarded.
        @JvmField val RemoteActionCompatParcelizer: rawTextNativeGet = write()

        private class write : rawTextNativeGet {
            override fun read(rawValue: `RawParserTemplate$1`): List<`RawParser$1`> = emptyList()
            override fun RemoteActionCompatParcelizer(rawValue: `RawParserTemplate$1`, elements: List<`RawParser$1`>) {}
        }
    }
}
