package o

import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

// What the service module (o/ServiceModule.kt, `serviceGraph`) builds, written from its
// definitions: nothing else in the app names these types, so they hold what the module gives them.

/** The app's context, as the module hands it out. */
interface ContextHolder {
    val context: Context
}

class ContextHolderImpl(override val context: Context) : ContextHolder

interface ReaderService

class ReaderServiceImpl : ReaderService

interface HintService

class HintServiceImpl : HintService

object ValidatorServices {
    interface ValidatorService
}

/** The services the module names "services". */
object DefaultService : AppServices.AppService, ValidatorServices.ValidatorService

/** The services the module names "environment": none. */
object NullService : AppServices.AppService, ValidatorServices.ValidatorService

// Koin's module builder and qualifier under the names the module calls them by.
fun module(createdAtStart: Boolean = false, declaration: ModuleDeclaration): Module =
    org.koin.dsl.module(createdAtStart, declaration)

fun named(name: String) = org.koin.core.qualifier.named(name)

fun DefinitionScope.androidContext(): Context = ContextLookup.androidContext(this)
