/*
 * Creates a ModuleDeclaration with false and fills it through registerLogStoreDefinitions.
 */
@file:JvmName("QueueFileLogStoreClosure")

package o

val logStoreModule: ModuleDeclaration = run {
    val module = ModuleDeclaration(false)
    registerLogStoreDefinitions(module)
    module
}
