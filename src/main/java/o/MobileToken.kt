package o

import android.content.Context
import app.AttributeValue
import app.HotpGenerator
import core.RpcParam
import hr.telleza.android.jimba.mUCI.si.R
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * The user's m-token as the app keeps it in the token store (core.SessionStore): its serial number
 * (tsn), its download id (dlId) and its secret (tk), encrypted under a key made from the user's PIN
 * with the IV kept beside it (iv). Its organization is the app's setting token_organization_id. The
 * token server's calls (TokenApi) prove the token with its current one-time password (TOTP, 30 s
 * steps, 6 digits, HotpGenerator).
 */
class MobileToken(private val context: Context, private val api: TokenApi, private val store: SessionStore) {

    private val organizationId: Int = context.resources.getInteger(R.integer.token_organization_id)
    private val appName: String = MainApplication.from(context).appName()

    /**
     * A token moved onto this app (activateTokenOnNewMobileApp): the server archives [serial] and
     * answers the serial it now runs under, which is kept with its download id and the secret under [pin].
     */
    fun activate(userId: String, serial: String, tokenTypeId: Int, secret: ByteArray, pin: String): NewAppActivation {
        val activation = api.activateTokenOnNewMobileApp(organizationId, serial, tokenTypeId, otp(secret), appName, context.packageName, "android")
        store.setTsn(userId, activation.tokensnActivated)
        activation.downloadId?.let { store.setDlId(userId, it) }
        keep(userId, secret, pin)
        return activation
    }

    /**
     * The PIN change: the token opens with [currentPin] (a wrong one fails with
     * javax.crypto.AEADBadTagException), the token server's changeMobilePin answers the activation
     * code the app is activated with again (activateWithOTP), and the secret is kept under [newPin].
     */
    fun changePin(userId: String, currentPin: String, newPin: String) {
        val secret = open(userId, currentPin)
        val serial = store.getTsn(userId) ?: throw IllegalStateException("No m-token")
        val change = api.changeMobilePin(organizationId, serial, appName, otp(secret))
        MainApplication.from(context).rpcClient().postRequest("activateWithOTP", listOf(RpcParam("activationCode", change.activationCode)))
        keep(userId, secret, newPin)
    }

    private fun otp(secret: ByteArray): String = HotpGenerator.generate(secret, AttributeValue.ofLong(System.currentTimeMillis() / 30_000L),
        AttributeValue.ofLong(6), AttributeValue.ofBoolean(false), AttributeValue.ofLong(-1)).toString()

    private fun keep(userId: String, secret: ByteArray, pin: String) {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        store.putBytes(userId, cipher(Cipher.ENCRYPT_MODE, pin, iv).doFinal(secret))
        store.putIv(userId, iv)
    }

    private fun open(userId: String, pin: String): ByteArray {
        if (!store.containsTk(userId)) throw IllegalStateException("No m-token")
        val iv = store.getIv(userId)
        return cipher(Cipher.DECRYPT_MODE, pin, iv).doFinal(store.getBytes(userId))
    }

    /** AES-GCM under a key derived from the PIN (PBKDF2, the IV as its salt). */
    private fun cipher(mode: Int, pin: String, iv: ByteArray): Cipher {
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(pin.toCharArray(), iv, 10_000, 256)).encoded
        return Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }
    }

    companion object {
        /** The app's token, on the token server of the setting token_server_address. */
        fun from(context: Context): MobileToken =
            MobileToken(context, TokenApiClient(context, HttpConnection(context, context.getString(R.string.token_server_address))), SessionStore(context))
    }
}
