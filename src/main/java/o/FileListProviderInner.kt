/*
 * Each call wraps the scope's current metadata as a one-element ArgsHolder list.
 */
package o

class FileListProviderInner(private val file: FileScope) : () -> ArgsHolder {
    override fun invoke(): ArgsHolder {
        return ArgsHolder(mutableListOf<Any?>(file.metadata))
    }
}
