// Stand-in for the bank's JSON-RPC server (not available): a plain JVM HTTP server on this machine
// that answers the app's JSON-RPC 2.1 calls from the state it keeps (users, accounts, activation
// codes, sessions and their HMAC keys and challenges, m-token secrets and orders, branches and ATMs, lists,
// push handles, silent actions received, wallet card verifications, instant-payment codes) and the screen definitions in
// screens/ and the server actions in actions/, and the token server's JSON-RPC 2.0 calls (tokens, their mobile apps, access tokens).
package server

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Listens on the loopback interface at [port] (0: any free port) and serves POST / with a JSON-RPC
 * 2.1 envelope: request {jsonrpc, headers, method, params}, where params is either a list of
 * {name, value} or an object {tag, data}; response {jsonrpc, result: {"data#type", ...}, headers}
 * or {jsonrpc, error: {code, message}}. Calls that need a session take the "sessionId" header that
 * activateWithOTP hands out. The *Signed and *Protected calls also carry {"footers": {"hmac"}}: the
 * Base64 HMAC-SHA256, under the key the session registered with registerKeys, of the request's bytes
 * from "headers" through the end of "params". Screen definitions are the files <tag>.json in
 * [screens]; the actions the server answers a proxy action's tag with, the files <tag>.json in [actions].
 */
class BankServer(
    port: Int = 0,
    private val sessionTimeoutMillis: Long = 5 * 60_000L,
    private val screens: File = File("stubs/server/screens"),
    private val actions: File = File("stubs/server/actions"),
) : AutoCloseable {

    class Account(val iban: String, val currency: String, var balance: BigDecimal)
    class User(val id: String, val pin: String, val accounts: MutableList<Account>, val tokenSecret: ByteArray = ByteArray(20))
    class Session(val userId: String, var lastSeen: Long, var hmacKey: ByteArray? = null, var challenge: String? = null)
    /** A branch or ATM: type 1 an ATM, 2 a branch; the services it offers, its tags (e.g. "dnt", "business"), its country and status. */
    class Poi(val id: String, val type: Int, val name: String, val address: String, val latitude: Double, val longitude: Double,
              val services: List<String> = emptyList(), val tags: List<String> = emptyList(),
              val countryId: String = "HR", val countryName: String = "Croatia", val status: String = "open")
    /** An m-token order waiting for the user's confirmation; links to it end in /mtoken/<id>. */
    class Order(val id: String, val userId: String, val description: String, var confirmed: Boolean = false)

    /** A token of the token server: its user (whose m-token secret its OTPs come from) and the mobile app it runs in. */
    class Token(val userId: String, val organizationId: Int, var tokenTypeId: Int = 1, var appId: String? = null, var archived: Boolean = false)

    /** An instant-payment code handed out: the account it pays into, the screen's metadata key, when it expires. */
    class PaymentCode(val iban: String, val metadata: String?, val expires: Long)

    /** Thrown by a method to answer with an error. */
    class RpcError(val code: Int, message: String) : Exception(message)

    private val mapper = ObjectMapper()
    private val random = SecureRandom()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val users = mutableMapOf<String, User>()
    val activationCodes = mutableMapOf<String, String>()
    val sessions = mutableMapOf<String, Session>()
    val pois = mutableListOf<Poi>()
    val orders = mutableMapOf<String, Order>()
    /** The push handle the app registered, by service type ("service/banking"). */
    val pushHandles = mutableMapOf<String, String>()
    val keyValues = mutableMapOf<String, Map<String, String>>()
    /** Chart data by the chart's name (a chart element's source): the members of its data object. */
    val charts = mutableMapOf<String, Map<String, Any?>>()
    /**
     * Async groups' data by their tag: the members of its AsyncGroupData ("adaptiveElements", ...);
     * a text "{name}" in it is the value of the request's parameter of that name.
     */
    val asyncGroups = mutableMapOf<String, Map<String, Any?>>()
    /** Lists the app pages through (getListElements), by name: their elements' members. */
    val lists = mutableMapOf<String, List<Map<String, Any?>>>()
    /** A wallet's card verification data, by the m-token order that confirms it. */
    val cardVerifications = mutableMapOf<String, String>()
    /** The token server's tokens by serial number, and the access tokens it issued (to the serial). */
    val tokens = mutableMapOf<String, Token>()
    val accessTokens = mutableMapOf<String, String>()
    val silentActions = mutableListOf<Pair<String, Map<String, Any?>>>()
    /** Documents the app downloads (a GET of /documents/<name>), by name. */
    val documents = mutableMapOf<String, ByteArray>()
    var globalTokenFlag = false
    /** Instant-payment codes by their one-time reference, and how long a new one lasts. */
    val paymentCodes = mutableMapOf<String, PaymentCode>()
    var paymentCodeMillis = 5 * 60_000L

    /** Clock the sessions expire by; tests may move it. */
    var now: () -> Long = System::currentTimeMillis

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.createContext("/documents/") { exchange ->
            exchange.use {
                val bytes = documents[it.requestURI.path.removePrefix("/documents/")]
                if (it.requestMethod != "GET" || bytes == null) return@use it.sendResponseHeaders(404, -1)
                it.responseHeaders.add("Content-Type", "application/pdf")
                it.sendResponseHeaders(200, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    /** The address the app's server setting should hold. */
    val address: String
        get() = "http://${http.address.hostString}:${http.address.port}/"

    fun start(): BankServer = apply { http.start() }

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") {
            exchange.sendResponseHeaders(405, -1)
            return
        }
        val reply = linkedMapOf<String, Any?>("jsonrpc" to "2.1")
        try {
            val raw = exchange.requestBody.readBytes()
            @Suppress("UNCHECKED_CAST")
            val request = mapper.readValue(raw, Map::class.java) as Map<String, Any?>
            if (request["jsonrpc"] == "2.0") return reply(exchange, tokenCall(request))
            if (request["jsonrpc"] != "2.1") throw RpcError(1001, "Incorrect protocol version")
            val method = request["method"] as? String ?: throw RpcError(-32600, "Invalid request")
            @Suppress("UNCHECKED_CAST")
            val headers = (request["headers"] as? Map<String, Any?>).orEmpty()
            val outHeaders = linkedMapOf<String, String>()
            if (method.endsWith("Signed") || method.endsWith("Protected")) {
                checkHmac(raw, request, session(headers, outHeaders))
            }
            reply["result"] = call(method, params(request["params"]), headers, outHeaders)
            if (outHeaders.isNotEmpty()) reply["headers"] = outHeaders
        } catch (e: RpcError) {
            reply["error"] = mapOf("code" to e.code, "message" to e.message)
        } catch (e: Exception) {
            reply["error"] = mapOf("code" to -32700, "message" to "Parse error: ${e.message}")
        }
        reply(exchange, reply)
    }

    private fun reply(exchange: HttpExchange, reply: Map<String, Any?>) {
        val body = mapper.writeValueAsBytes(reply)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun params(raw: Any?): Map<String, Any?> = when (raw) {
        null -> emptyMap()
        is List<*> -> raw.associate { p -> (p as Map<*, *>)["name"].toString() to p["value"] }
        is Map<*, *> -> raw.entries.associate { it.key.toString() to it.value }
        else -> throw RpcError(-32602, "Invalid params")
    }

    @Synchronized
    private fun call(method: String, params: Map<String, Any?>, headers: Map<String, Any?>, outHeaders: MutableMap<String, String>): Map<String, Any?> =
        when (method) {
            "getKeyValueDataPublic" -> {
                val tag = text(params, "tag")
                mapOf("data#type" to "KeyValueData", "tag" to tag, "values" to (keyValues[tag] ?: throw RpcError(404, "No data for $tag")))
            }
            "getChartData" -> charts[text(params, "name")] ?: throw RpcError(404, "No chart ${params["name"]}")
            "getAsyncGroupDataPublic", "getAsyncGroupData", "getAsyncGroupDataProtected" -> {
                if (method == "getAsyncGroupDataProtected") session(headers, outHeaders)
                val tag = text(params, "tag")
                fill(asyncGroups[tag] ?: throw RpcError(404, "No group $tag"), params)
            }
            // A page of a list: its elements whose members match each property sent, from offset, at most limit of them.
            "getListElements" -> {
                val properties = params(params["properties"])
                val elements = (lists[text(params, "name")] ?: throw RpcError(404, "No list ${params["name"]}"))
                    .filter { element -> properties.all { (name, value) -> element[name]?.toString() == value?.toString() } }
                mapOf("data#type" to "ListElements",
                    "elements" to elements.drop(number(params, "offset").toInt()).take(number(params, "limit").toInt()))
            }
            "getServiceActivationCodePublic" -> {
                val user = users[text(params, "userId")]
                if (user == null || user.pin != text(params, "pin")) throw RpcError(90001, "Wrong user or PIN")
                val code = (1..8).joinToString("") { random.nextInt(10).toString() }
                activationCodes[code] = user.id
                mapOf("data#type" to "ServiceActivationCode", "activationCode" to code)
            }
            "activateWithOTP" -> {
                val userId = activationCodes.remove(text(params, "activationCode")) ?: throw RpcError(90002, "Invalid activation code")
                val sessionId = UUID.randomUUID().toString()
                sessions[sessionId] = Session(userId, now())
                outHeaders["sessionId"] = sessionId
                mapOf("data#type" to "ActivationResult", "userId" to userId)
            }
            "getScreenManagerPublic" -> screen(text(params, "tag"))
            "getScreenManager", "getScreenManagerSigned", "getScreenManagerProtected" -> {
                session(headers, outHeaders)
                screen(text(params, "tag"))
            }
            "registerKeys" -> {
                val session = session(headers, outHeaders)
                session.hmacKey = Base64.getDecoder().decode(text(params, "hmacKey"))
                mapOf("data#type" to "RegisterKeysResult", "registered" to true)
            }
            "silentActionPublic", "silentAction", "silentActionProtected" -> {
                if (method != "silentActionPublic") session(headers, outHeaders)
                silentActions += text(params, "tag") to params
                mapOf("data#type" to "SilentActionResult", "received" to silentActions.size)
            }
            "getActionPublic", "getAction" ->
                action(text(params, "apiKey"), params(params["events"]), sessions[headers["sessionId"]]?.userId)
            "getActionProtected", "getActionSigned" -> action(text(params, "apiKey"), params(params["events"]), session(headers, outHeaders).userId)
            "getActionChallengeResponse" -> action(text(params, "tag"), params(params["data"]), session(headers, outHeaders).userId)
            "getGlobalTokenFlag" -> mapOf("data#type" to "TokenFlag", "key" to "globalToken", "name" to "globalToken", "value" to globalTokenFlag)
            "getChallenge" -> {
                val session = session(headers, outHeaders)
                session.challenge = (1..8).joinToString("") { random.nextInt(10).toString() }
                mapOf("data#type" to "ChallengeResult", "name" to session.challenge)
            }
            "validateOTP" -> {
                val user = users.getValue(session(headers, outHeaders).userId)
                val otp = text(params, "otp")
                // A 6-digit TOTP (30 s steps, one step of drift either way) over the user's m-token secret.
                val step = now() / 30_000L
                val ok = (step - 1..step + 1).any { hotp(user.tokenSecret, it) == otp }
                mapOf("data#type" to "CheckOTPResult", "checkSuccessful" to ok, "code" to if (ok) 0 else 90003,
                    "note" to if (ok) null else "Wrong one-time password")
            }
            "getFastCheckData" -> {
                val user = users.getValue(session(headers, outHeaders).userId)
                mapOf("data#type" to "FastCheckData", "accounts" to user.accounts.map {
                    mapOf("iban" to it.iban, "currency" to it.currency, "balance" to it.balance.toPlainString())
                })
            }
            // An instant-payment code for receiving money to the session's customer's first account:
            // an EPC QR payload (instant SEPA credit transfer, the amount left to the payer) with a one-time reference, valid for [paymentCodeMillis].
            "payments/ipGenerateQR" -> {
                val user = users.getValue(session(headers, outHeaders).userId)
                val account = user.accounts.firstOrNull() ?: throw RpcError(404, "No account for ${user.id}")
                // An ISO 11649 creditor reference: RF, two check digits (mod 97 over the reference + "RF00"), the reference.
                val ref = (1..12).joinToString("") { random.nextInt(10).toString() }
                val reference = "RF%02d%s".format(98 - java.math.BigInteger(ref + "271500").mod(97.toBigInteger()).toInt(), ref)
                val expires = now() + paymentCodeMillis
                paymentCodes[reference] = PaymentCode(account.iban, params["metadata"] as? String, expires)
                val content = listOf("BCD", "002", "1", "INST", "", user.id, account.iban.replace(" ", ""),
                    "", "", reference).joinToString("\n")
                // The code goes to the app as a picture: its QR symbol, a PNG.
                val symbol = com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 256, 256)
                val image = java.awt.image.BufferedImage(symbol.width, symbol.height, java.awt.image.BufferedImage.TYPE_BYTE_BINARY)
                for (x in 0 until symbol.width) for (y in 0 until symbol.height) image.setRGB(x, y, if (symbol[x, y]) 0 else 0xFFFFFF)
                val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
                mapOf("data#type" to "MessageTemplate", "text" to java.time.Instant.ofEpochMilli(expires).toString(),
                    "details" to mapOf("data#type" to "ImageEmb", "data" to Base64.getEncoder().encodeToString(png)))
            }
            "getPOIs" -> {
                val lat = number(params, "latitude")
                val lon = number(params, "longitude")
                val radiusKm = (params["radius"] as? Number)?.toDouble() ?: Double.MAX_VALUE
                val found = pois.map { it to distanceKm(lat, lon, it.latitude, it.longitude) }
                    .filter { it.second <= radiusKm }.sortedBy { it.second }
                mapOf("data#type" to "POIList", "items" to found.map { (p, d) ->
                    mapOf("id" to p.id, "type" to p.type, "name" to p.name, "distance" to d, "address" to p.address,
                        "latitude" to p.latitude, "longitude" to p.longitude, "services" to p.services, "tags" to p.tags,
                        "countryId" to p.countryId, "countryName" to p.countryName, "status" to p.status)
                })
            }
            "getPOIDetails" -> {
                val id = text(params, "id")
                val p = pois.firstOrNull { it.id == id } ?: throw RpcError(404, "No POI $id")
                mapOf("data#type" to "POIDetails", "id" to p.id, "type" to p.type, "name" to p.name,
                    "address" to p.address, "latitude" to p.latitude, "longitude" to p.longitude)
            }
            else -> throw RpcError(-32601, "Method not found: $method")
        }

    // A group's data with each "{name}" text replaced by the value of the parameter of that name.
    @Suppress("UNCHECKED_CAST")
    private fun fill(data: Map<String, Any?>, params: Map<String, Any?>): Map<String, Any?> {
        fun value(v: Any?): Any? = when (v) {
            is Map<*, *> -> fill(v as Map<String, Any?>, params)
            is List<*> -> v.map(::value)
            is String -> Regex("\\{(\\w+)}").replace(v) { params[it.groupValues[1]]?.toString() ?: it.value }
            else -> v
        }
        return data.mapValues { value(it.value) }
    }

    /**
     * The token server's JSON-RPC 2.0 calls: {jsonrpc, headers?, method, params: {...}, id}, answered
     * with {jsonrpc, error: {code, message}, id} or {jsonrpc, headers, result, id}; the headers come back
     * as they were sent. Each call proves the token with an OTP of its user's m-token.
     */
    private val tokenMethods = setOf("getAccessToken", "activateTokenOnNewMobileApp", "activateTokenOnExistingMobileApp", "changeMobilePin")

    @Synchronized
    private fun tokenCall(request: Map<String, Any?>): Map<String, Any?> {
        val reply = linkedMapOf<String, Any?>("jsonrpc" to "2.0")
        try {
            val params = params(request["params"])
            val method = request["method"] as? String ?: throw RpcError(-32600, "Invalid request")
            if (method !in tokenMethods) throw RpcError(-32601, "Method not found: $method")
            val serial = text(params, "tokensn")
            val token = tokens[serial]?.takeUnless { it.archived } ?: throw RpcError(404, "No token $serial")
            if ((params["organizationId"] as? Number)?.toInt() != token.organizationId) throw RpcError(403, "Wrong organization")
            val step = now() / 30_000L
            val secret = users.getValue(token.userId).tokenSecret
            if ((step - 1..step + 1).none { hotp(secret, it) == params["otp"] }) throw RpcError(90003, "Wrong one-time password")
            (request["headers"] as? Map<*, *>)?.let { reply["headers"] = it }
            reply["result"] = when (method) {
                "getAccessToken" -> mapOf("accessToken" to UUID.randomUUID().toString().also { accessTokens[it] = serial })
                "activateTokenOnNewMobileApp", "activateTokenOnExistingMobileApp" -> {
                    val appId = if (method == "activateTokenOnNewMobileApp") UUID.randomUUID().toString()
                        else text(params, "sxsMobileApplicationId").also { id ->
                            if (tokens.values.none { it.appId == id }) throw RpcError(404, "No mobile app $id")
                        }
                    // The token moves to a new serial bound to the app; the old one is archived.
                    token.archived = true
                    val activated = "%010d".format(random.nextInt(Int.MAX_VALUE))
                    val typeId = (params["tokenTypeId"] as? Number)?.toInt() ?: throw RpcError(-32602, "Missing parameter: tokenTypeId")
                    tokens[activated] = Token(token.userId, token.organizationId, typeId, appId)
                    linkedMapOf("tokensnArchived" to serial, "tokensnActivated" to activated, "tokensnActivatedInitial" to activated,
                        "sxsMobileApplicationId" to appId, "downloadId" to UUID.randomUUID().toString())
                        .apply { if (method == "activateTokenOnExistingMobileApp") remove("sxsMobileApplicationId") }
                }
                // A new PIN goes with a new activation of the user's app: its code.
                "changeMobilePin" -> {
                    val code = (1..8).joinToString("") { random.nextInt(10).toString() }
                    activationCodes[code] = token.userId
                    mapOf("activationCode" to code)
                }
                else -> error(method)
            }
        } catch (e: RpcError) {
            reply.remove("headers")
            reply["error"] = mapOf("code" to e.code, "message" to e.message)
        }
        reply["id"] = (request["id"] as? String)?.toLongOrNull() ?: request["id"]
        return reply
    }

    /** Server actions by their tag, with the action's events (name to value). */
    private fun action(tag: String, events: Map<String, Any?>, userId: String?): Map<String, Any?> = when (tag) {
        // An outside link the app was opened with: a link to a pending m-token order answers the
        // order's id as the app's mToken parameter.
        "dash/externalDeeplink" -> {
            val link = text(events, "login/externalDeeplink")
            if (link == "/wallet") {
                // A wallet's app-to-app card verification: its data waits as an m-token order that
                // the user confirms after logging in; the answer is the order's id.
                val data = text(events, "cardTokenization/appToAppVerificationData")
                val order = Order(UUID.randomUUID().toString(), userId.orEmpty(), "Add card to wallet")
                orders[order.id] = order
                cardVerifications[order.id] = data
                mapOf("data#type" to "DeeplinkResult", "KEY_MTOKEN" to order.id)
            } else {
                val id = Regex("/mtoken/([A-Za-z0-9-]+)$").find(link)?.groupValues?.get(1)
                val order = orders[id]?.takeUnless { it.confirmed } ?: throw RpcError(404, "Unknown link $link")
                mapOf("data#type" to "DeeplinkResult", "KEY_MTOKEN" to order.id)
            }
        }
        // The app's new push handle for a service: later push messages go to it.
        "action/pushUpdate" -> {
            val service = text(events, "common/serviceType")
            pushHandles[service] = text(events, "common/pushHandle")
            mapOf("data#type" to "PushUpdateResult", "serviceType" to service, "registered" to pushHandles.size)
        }
        // The action the server keeps for the tag: what the app runs next.
        else -> definition(actions, tag) ?: throw RpcError(404, "No action $tag")
    }

    /** The caller's session; it lasts [sessionTimeoutMillis] from its last call. */
    private fun session(headers: Map<String, Any?>, outHeaders: MutableMap<String, String>): Session {
        val id = headers["sessionId"] as? String ?: throw RpcError(15001, "No session")
        val session = sessions[id] ?: throw RpcError(15001, "No session")
        if (now() - session.lastSeen > sessionTimeoutMillis) {
            sessions.remove(id)
            throw RpcError(15004, "Session expired")
        }
        session.lastSeen = now()
        outHeaders["sessionId"] = id
        return session
    }

    private fun screen(tag: String): Map<String, Any?> = definition(screens, tag) ?: throw RpcError(404, "No screen $tag")

    /** The definition <tag>.json in [dir], if the tag names one. */
    private fun definition(dir: File, tag: String): Map<String, Any?>? {
        val file = File(dir, "$tag.json")
        if (!tag.matches(Regex("[A-Za-z0-9_]+(/[A-Za-z0-9_]+)*")) || !file.isFile) return null
        @Suppress("UNCHECKED_CAST")
        return mapper.readValue(file, Map::class.java) as Map<String, Any?>
    }

    private fun checkHmac(raw: ByteArray, request: Map<String, Any?>, session: Session) {
        val key = session.hmacKey ?: throw RpcError(15005, "No HMAC key registered")
        val sent = (request["footers"] as? Map<*, *>)?.get("hmac") as? String ?: throw RpcError(15006, "Missing hmac")
        val body = String(raw, Charsets.UTF_8)
        val start = body.indexOf("\"headers\"")
        val end = body.lastIndexOf(",\"footers\"")
        if (start < 0 || end < start) throw RpcError(15006, "Missing hmac")
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        val expected = mac.doFinal(body.substring(start, end).toByteArray(Charsets.UTF_8))
        if (!MessageDigest.isEqual(expected, runCatching { Base64.getDecoder().decode(sent) }.getOrNull())) throw RpcError(15007, "Bad hmac")
    }

    private fun hotp(secret: ByteArray, counter: Long): String {
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }
        val hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array())
        val offset = hash.last().toInt() and 0x0f
        val binary = java.nio.ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return "%06d".format(binary % 1_000_000)
    }

    private fun text(params: Map<String, Any?>, name: String) =
        params[name] as? String ?: throw RpcError(-32602, "Missing parameter: $name")

    private fun number(params: Map<String, Any?>, name: String) =
        (params[name] as? Number)?.toDouble() ?: throw RpcError(-32602, "Missing parameter: $name")

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }
}
