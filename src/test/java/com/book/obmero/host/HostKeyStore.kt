/*
 * Provides a JCA provider named AndroidKeyStore, whose key store and AES key generator share one
 * in-memory map of aliases to secret keys. Robolectric calls onSetupApplicationState before each
 * test's application is created. It registers the provider once per JVM and empties the map every
 * time, so keys from an earlier test never reach the next. A key generated from a spec is filed
 * under that spec's alias as soon as it is made, and the store then returns it from engineGetKey.
 * Load and store do nothing, so nothing outlives the JVM.
 */
package com.book.obmero.host

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The device's "AndroidKeyStore" for the Robolectric host, which has none: software AES keys kept in
 * memory, enough for security-crypto's MasterKey and EncryptedSharedPreferences. Registered before
 * the app is created (META-INF/services).
 */
class HostKeyStore : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // The provider stays registered across tests in the same JVM, so it is added only once;
        // the map is still cleared on every setup.
        if (Security.getProvider(NAME) == null) Security.addProvider(KeyStoreProvider())
        keys.clear()
    }

    class KeyStoreProvider : Provider(NAME, "1.0", "host key store") {
        init {
            // These entries map algorithm names to class names that the JCA creates by reflection,
            // which is why Store and AesGenerator are public classes with no-argument
            // constructors.
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No dates are recorded, so any stored alias reports the current time as its creation
         * date.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys are accepted; the cast throws ClassCastException for a private or
            // public key.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not disturb an
         * enumeration in progress.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Stays null until a spec is given; a key generated while it is null is returned but never
         * stored.
         */
        private var alias: String? = null
        private var bits = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // android.security.keystore.KeyGenParameterSpec, read by name (it lives in the sandbox)
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            // A key size that is not positive, as when the spec sets none, falls back to 256 bits.
            bits = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { bits = keysize }
        /**
         * The key has bits / 8 random bytes, so 256 bits gives 32 bytes. It is filed under the
         * alias only when a spec supplied one.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }, "AES").also { key ->
                alias?.let { keys[it] = key }
            }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        /**
         * Shared by every Store and AesGenerator instance and by the setup hook, which empties it
         * before each test.
         */
        private val keys = HashMap<String, SecretKey>()
    }
}
