package app

import o.DefaultKeyStoreOperations
import o.LegacyKeyStoreAdapter
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyStoreException

@RunWith(RobolectricTestRunner::class)
class KeyStoreProviderTest {

    @Test
    fun currentDevicesUseThePieProvider() {
        assertSame(DefaultKeyStoreOperations.instance, KeyStoreProvider.instance)
    }

    @Test
    fun legacyLookupsGiveNullWhenTheStoreCannotBeRead() {
        // The JVM host has no AndroidKeyStore: the shared lookup swallows the failure.
        assertNull(LegacyKeyStoreAdapter.loadPrivateKey("token", "AndroidKeyStore", null, null))
        assertNull(LegacyKeyStoreAdapter.loadSecretKey("token", "AndroidKeyStore", null, null))
    }

    @Test(expected = KeyStoreException::class)
    fun pieLookupsLetTheStoreFailureThrough() {
        DefaultKeyStoreOperations.instance.loadSecretKey("token", "AndroidKeyStore", null, null)
    }

    @Test(expected = RuntimeException::class)
    fun legacyAdapterMakesNoSecretKeys() {
        LegacyKeyStoreAdapter.generateSecretKey("token", "AES", 128, "AndroidKeyStore", "CTR", "NoPadding", false, false, false)
    }
}
