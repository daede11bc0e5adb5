/*
 * Tests that the Koin modules started by the application resolve as declared: which lookups return
 * a new object each time and which return the same one, and that call parameters are passed into
 * the built objects.
 */
package o

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The application starts Koin with the first commit's modules: their definitions resolve as written. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {

    /**
     * The Koin instance the application started, read again on each use.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun appModuleBuildsFromTheScopeAndTheCallParametersOnEveryLookup() {
        // The counter receives the same ConfigEntry that a direct lookup returns, yet each lookup
        // builds a new counter.
        val counter = koin.get<CounterMaxLength>()
        assertSame(koin.get<ConfigEntry>(), counter.config)
        assertNotSame(counter, koin.get<CounterMaxLength>())

        // The indicator given through parametersOf must be the one the built appearance holds.
        val indicator = ItemActiveIndicatorShapeAppearance(true, object : ItemOnTouchListener {})
        assertSame(indicator, koin.get<ItemTextAppearanceActive> { parametersOf(indicator) }.itemIndicator)
    }

    @Test
    fun componentModuleTakesItsArgumentFromTheCall() {
        val argument = object : ComponentArgument {}
        assertSame(argument, koin.get<ArgumentComponent> { parametersOf(argument) }.argument)
    }

    @Test
    fun userIdModuleKeepsOneProvider() {
        // Two lookups return the same provider.
        assertSame(koin.get<UserIdProvider>(), koin.get<UserIdProvider>())
    }

    @Test
    fun settingsHolderModuleMakesANewServiceOnEveryLookup() {
        // Each lookup builds a new service.
        assertNotSame(koin.get<ProvidedService>(), koin.get<ProvidedService>())
    }
}
