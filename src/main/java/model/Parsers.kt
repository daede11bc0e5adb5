package model

interface Parsers {
    companion object {
        // Creates the system instance when the interface is loaded.
        init {
            // The instance is created and discarded; only construction happens.
            SystemParsers()
        }

        class SystemParsers : Parsers {
            override fun toString(): String = "FileSystem.SYSTEM"
        }
    }
}
