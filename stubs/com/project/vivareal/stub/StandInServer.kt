// Stand-in for the app's REST backends: one mockwebserver whose Dispatcher serves the listing, lead, user-interest, account, scheduling and public-storage APIs from memory.
@file:Suppress("MISSING_DEPENDENCY_SUPERCLASS", "MISSING_DEPENDENCY_SUPERCLASS_WARNING")
package com.project.vivareal.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Works from an in-memory store seeded by standin-seed.json: listings filtered and paged, one by
 * id, locations suggested by text; users registered and logged in with bearer tokens; favourites,
 * leads, schedules and negotiations kept per user. Bad tokens get 401 and bad input 400/404, with
 * a {"code","error"} body the error mappers read.
 */
class StandInServer {

    private val server = MockWebServer()
    private val seed: JsonObject = JsonParser.parseReader(
        StandInServer::class.java.getResourceAsStream("/standin-seed.json")!!.reader()
    ).asJsonObject
    private val listings: MutableList<JsonObject> = seed["listings"].asJsonArray.map { it.asJsonObject }.toMutableList()
    private val users = ConcurrentHashMap<String, String>()          // email -> password
    private val names = ConcurrentHashMap<String, String>()          // email -> name given at sign-up
    private val tokens = ConcurrentHashMap<String, String>()         // token -> email
    private val refreshTokens = ConcurrentHashMap<String, String>()  // refresh token -> email
    /** E-mail confirmation tokens (token -> e-mail), as the mail sent on sign-up would carry them. */
    val confirmations = ConcurrentHashMap<String, String>()
    /** The addresses a password reset mail went to, each with the temporary password it carries. */
    val passwordResets = ConcurrentHashMap<String, String>()
    private val favorites = ConcurrentHashMap<String, MutableSet<String>>()
    private val schedules = ConcurrentHashMap<String, JsonObject>()
    private val negotiations = ConcurrentHashMap<Long, JsonObject>()
    private val searches = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val appointments = ConcurrentHashMap<String, JsonObject>()
    val leads = mutableListOf<JsonObject>()
    val npsAnswers = mutableListOf<JsonObject>()
    /** The ClickStream events received, each batch a JSON array of events. */
    val clickStreamEvents: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
    private val ids = AtomicLong(1000)

    val url: String get() = server.url("/").toString().trimEnd('/')

    fun start(port: Int = 0): StandInServer = apply {
        seed["users"]?.asJsonArray?.forEach { users[it.asJsonObject["email"].asString] = it.asJsonObject["password"].asString }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                runCatching { route(request) }.getOrElse { error(500, "INTERNAL", it.message ?: "error") }
        }
        server.start(port)
    }

    fun shutdown() = server.shutdown()

    private fun json(body: Any, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(if (body is String) body else Gson().toJson(body))

    private fun error(code: Int, key: String, message: String) =
        json(JsonObject().apply { addProperty("code", key); addProperty("error", message) }, code)

    private fun query(request: RecordedRequest): Map<String, String> =
        request.requestUrl!!.queryParameterNames.associateWith { URLDecoder.decode(request.requestUrl!!.queryParameter(it) ?: "", "UTF-8") }

    private fun form(request: RecordedRequest): Map<String, String> = request.body.readUtf8().split("&").filter { it.contains("=") }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** The signed-in user, or null when the request has no valid bearer token. */
    private fun user(request: RecordedRequest): String? =
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }

    private fun session(email: String): Map<String, Any> {
        // JWT-shaped, naming the user's uuid, so the chat backend (FirebaseAuth) takes it as a custom token.
        val claims = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("""{"uid":"${email.hashCode()}"}""".toByteArray())
        val token = "e30.$claims.${UUID.randomUUID()}"
        tokens[token] = email
        refreshTokens["r-$token"] = email
        return mapOf("access_token" to token, "refresh_token" to "r-$token", "token_type" to "bearer", "expires_in" to 3600)
    }

    /** Every access token given so far stops working; the refresh tokens still trade for new ones. */
    fun expireAccessTokens() = tokens.clear()

    /** Publishes a copy of listing [id] under [newId], as a second advert of the same place; call before the requests. */
    fun copyListing(id: String, newId: String) {
        listings.add(listings.first { it["id"].asString == id }.deepCopy().apply { addProperty("id", newId) })
    }

    private fun route(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        val method = request.method
        val q = query(request)
        return when {
            path == "/oauth/token" && method == "POST" -> {
                val f = form(request)
                when {
                    f["grant_type"] == "refresh_token" -> refreshTokens.remove(f["refresh_token"].orEmpty())
                        ?.let { json(session(it)) } ?: error(401, "invalid_grant", "Invalid refresh token")
                    // The reset's temporary password only says so (403); a right password before the sign-up's link was opened, 422.
                    passwordResets[f["username"].orEmpty()]?.equals(f["password"]) == true -> error(403, "TEMPORARY_PASSWORD", "Temporary password")
                    users[f["username"]] != null && users[f["username"]] == f["password"] -> if (f["username"] in confirmations.values)
                        error(422, "EMAIL_NOT_VERIFIED", "E-mail not confirmed") else json(session(f["username"]!!))
                    else -> error(401, "invalid_grant", "Bad credentials")
                }
            }
            path == "/v1/users" && method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val email = body["email"]?.asString.orEmpty()
                val password = body["password"]?.asString.orEmpty()
                when {
                    !email.contains("@") || password.length < 6 -> error(400, "INVALID_INPUT", "Invalid e-mail or password")
                    users.containsKey(email) -> error(409, "EMAIL_IN_USE", "E-mail already registered")
                    else -> { users[email] = password; body["name"]?.asString?.let { names[email] = it }; confirmations[UUID.randomUUID().toString()] = email; json("{}", 201) }
                }
            }
            path == "/v1/users/email-confirmation" -> confirmations.remove(q["token"].orEmpty())
                ?.let { json("\"confirmed\"") } ?: error(403, "EXPIRED_TOKEN", "Confirmation token expired or unknown")
            path == "/v1/users/password-reset" && method == "POST" -> form(request)["email"]?.takeIf { users.containsKey(it) }
                ?.let { passwordResets[it] = "tmp-${UUID.randomUUID().toString().take(8)}"; json("\"sent\"") } ?: error(404, "USER_NOT_FOUND", "No account for this e-mail")
            path == "/v2/listings" && q["includeFields"] == "facets" -> json(facets(q))
            path == "/v2/listings" -> json(searchListings(q))
            path.startsWith("/v2/listings/") -> listings.firstOrNull { it["id"].asString == path.substringAfterLast('/') }
                ?.let { source -> json(searchListings(q, listings.filter { it["account"] == source["account"] })) }
                ?: error(404, "NOT_FOUND", "Listing not found")
            // As a web server does, "//" after page/ counts as one slash.
            path.startsWith("/v2/page/") -> pageFilters(path.removePrefix("/v2/page/").trimStart('/'))
                ?.let { json(searchListings(q + it)) } ?: error(404, "NOT_FOUND", "No page $path")
            path == "/v2/recommendations" -> recommend(q)
            path == "/oauth/facebook" || path == "/oauth/google" || path == "/oauth/facebook/email" -> social(request, path)
            path.startsWith("/v2/listing/") -> listings.firstOrNull { it["id"].asString == path.substringAfterLast('/') }
                ?.let { json(card(it)) }
                ?: error(404, "NOT_FOUND", "Listing not found")
            path == "/v3/locations" -> json(suggest(q["q"].orEmpty()))
            path == "/locations/deeplink" -> deepLinked(q["path"].orEmpty())
            path == "/v3/leads" && method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (body["email"]?.asString.isNullOrBlank() || body["listingId"] == null) error(400, "INVALID_LEAD", "Lead needs e-mail and listingId")
                else {
                    val id = "lead-${ids.incrementAndGet()}"
                    body.addProperty("traceId", id); body.addProperty("receivedAt", System.currentTimeMillis())
                    synchronized(leads) { leads.add(body) }; MockResponse().setResponseCode(201).setHeader("Lead-Id", id)
                }
            }
            path == "/sac/simulate" && method == "POST" -> simulate(JsonParser.parseString(request.body.readUtf8()).asJsonObject)
            path == "/v1/nps" && method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (body["score"]?.asInt !in 0..10) error(400, "INVALID_NPS", "Score must be 0 to 10")
                else { synchronized(npsAnswers) { npsAnswers.add(body) }; MockResponse().setResponseCode(204) }
            }
            path.startsWith("/public/v1/") || path.matches(Regex("/v[23]/[^/]+\\.json")) || path == "/v1/glossary.json" ->
                seed["files"].asJsonObject[path.substringAfterLast('/').removeSuffix(".json")]?.let { json(it) }
                    ?: error(404, "NOT_FOUND", "No such file")
            path.startsWith("/appointment") -> appointment(request, path.trim('/').split('/'))
            path.matches(Regex("/[^/]+/events")) && method == "POST" -> JsonParser.parseString(request.body.readUtf8()).asJsonArray
                .takeIf { batch -> batch.all { it.isJsonObject } }?.let { batch -> batch.forEach { clickStreamEvents.add(it.asJsonObject) }; json("{}") }
                ?: error(400, "INVALID_INPUT", "A batch is an array of events")
            else -> user(request)?.let { signedIn(it, request, path, q) }
                ?: error(401, "UNAUTHORIZED", "Missing or invalid token")
        }
    }

    /**
     * A mortgage under the constant amortization system (SAC): each installment repays the same
     * share of the loan plus the monthly interest on what is still owed.
     */
    private fun simulate(params: JsonObject): MockResponse {
        val count = params["installments"]?.asInt ?: 0
        val rate = params["interestRate"]?.asDouble ?: -1.0
        val loan = params["mortgage"]?.asDouble ?: 0.0
        if (count <= 0 || rate < 0 || loan <= 0) return error(400, "INVALID_SIMULATION", "Installments, rate and mortgage must be positive")
        val share = loan / count
        return json(mapOf("installments" to (0 until count).map { share + (loan - it * share) * rate }))
    }

    private fun signedIn(email: String, request: RecordedRequest, path: String, q: Map<String, String>): MockResponse {
        val method = request.method
        val mine = favorites.getOrPut(email) { mutableSetOf() }
        return when {
            path == "/v1/users/me" -> json(mapOf("name" to (names[email] ?: email.substringBefore('@')), "emails" to listOf(mapOf("email" to email)), "uuid" to email.hashCode().toString()))
            path == "/v1/users/me/lgpd-consent" -> json("{}")
            path == "/oauth/token" && method == "DELETE" -> { tokens.values.removeAll { it == email }; refreshTokens.values.removeAll { it == email }; json("{}") }
            path == "/v1/users/me/password" && method == "PUT" -> {
                val f = form(request)
                when {
                    users[email] != f["current_password"] -> error(403, "CURRENT_PASSWORD_INVALID", "Current password invalid")
                    f["new_password"].orEmpty().length < 8 -> error(400, "INVALID_INPUT", "Password needs 8 characters")
                    else -> { users[email] = f["new_password"]!!; json("{}") }
                }
            }
            path == "/v1/accounts/delete" && method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (body["origin"]?.asString.isNullOrBlank()) error(400, "INVALID_INPUT", "Origin is required")
                else {
                    users.remove(email); names.remove(email); tokens.values.removeAll { it == email }
                    refreshTokens.values.removeAll { it == email }; favorites.remove(email); json("{}")
                }
            }
            path == "/user-interest/searches" && method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if (body["name"]?.asString.isNullOrBlank()) error(400, "INVALID_INPUT", "Name is required")
                else { searches.getOrPut(email) { mutableListOf() }.add(body.apply { addProperty("id", ids.incrementAndGet()) }); json("{}", 201) }
            }
            path == "/user-interest/searches" -> json(JsonObject().apply { add("items", JsonArray().also { a -> searches[email].orEmpty().forEach(a::add) }) })
            path.startsWith("/user-interest/searches/") && method == "DELETE" ->
                if (searches[email]?.removeIf { it["id"].asString == path.substringAfterLast('/') } == true) json("{}")
                else error(404, "NOT_FOUND", "Saved search not found")
            path == "/user-interest/favorites" && method == "POST" -> {
                val id = JsonParser.parseString(request.body.readUtf8()).asJsonObject["listing"].asJsonObject["id"].asString
                if (listings.none { it["id"].asString == id }) error(404, "NOT_FOUND", "Listing not found")
                else { mine.add(id); json("{}", 201) }
            }
            path == "/user-interest/favorites" -> json(mapOf("items" to mine.map { mapOf("listing" to mapOf("id" to it, "category" to "PROPERTY")) }))
            path.matches(Regex("/user-interest/PROPERTY/[^/]+/favorite")) && method == "DELETE" ->
                if (mine.remove(path.split('/')[3])) json("{}") else error(404, "NOT_FOUND", "Not a favourite")
            path == "/v2/leads" -> json(mapOf("items" to synchronized(leads) { leads.filter { it["email"].asString == email } }.mapNotNull { lead ->
                listings.firstOrNull { it["id"].asString == lead["listingId"].asString }?.let { listing ->
                    val at = java.util.Calendar.getInstance().apply { timeInMillis = lead["receivedAt"].asLong }
                    mapOf("listing" to card(listing), "traceId" to lead["traceId"].asString, "createdAt" to at)
                }
            }))
            path == "/v2/favorites" -> json(mapOf("items" to listings.filter { it["id"].asString in mine }.map { mapOf("listing" to card(it)) }))
            path == "/v1/schedules/dates" ->
                if (q["startDate"].isNullOrEmpty() || q["endDate"].isNullOrEmpty() || q["startDate"]!! > q["endDate"]!!) error(400, "INVALID_DATES", "Invalid date range")
                else json(mapOf("dates" to visitDates(q["startDate"]!!, q["endDate"]!!)))
            path == "/v1/schedules" && method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                when {
                listings.none { it["id"].asString == body["listingId"]?.asString } -> error(400, "INVALID_LISTING", "Listing not found")
                schedules.values.any { it["listingId"] == body["listingId"] && it["date"] == body["date"] && !it.has("canceled") } ->
                    error(400, "SCH001", "Date already scheduled")
                else -> {
                    val id = "s${ids.incrementAndGet()}"
                    schedules[id] = body.deepCopy().apply { addProperty("id", id); addProperty("owner", email) }
                    json(mapOf("id" to id))
                }
                }
            }
            path == "/v1/schedules" -> schedules.values.filter { it["owner"].asString == email && it["listingId"].asString == q["listingId"] && !it.has("canceled") }
                .map { mapOf("id" to it["id"].asString, "date" to it["date"].asString) }.let { json(mapOf("results" to it, "total" to it.size)) }
            path.startsWith("/v1/schedules/") && method == "DELETE" -> {
                val schedule = schedules[path.substringAfterLast('/')] ?: return error(404, "NOT_FOUND", "Schedule not found")
                when {
                    schedule["owner"].asString != email -> error(403, "SCH002", "Schedule of another user")
                    schedule.has("canceled") -> error(400, "SCH004", "Schedule already canceled")
                    else -> { schedule.addProperty("canceled", true); json(mapOf("id" to schedule["id"].asString)) }
                }
            }
            path == "/v1/negotiations" && method == "POST" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                if ((body["targetValue"]?.asLong ?: 0) <= 0) error(400, "INVALID_VALUE", "Offer value must be positive")
                else ids.incrementAndGet().also { negotiations[it] = body.apply { addProperty("id", it); addProperty("owner", email); addProperty("status", "OPEN") } }.let { json(it) }
            }
            path == "/v1/negotiations" -> negotiations.values.filter { n -> n["owner"].asString == email && (q["listingId"] == null || n["listingId"].asString == q["listingId"]) }
                .let { json(JsonObject().apply { add("results", JsonArray().also { a -> it.forEach(a::add) }); addProperty("total", it.size) }) }
            path == "/v1/negotiations/counter-offer" -> {
                val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                negotiations[body["negotiationId"].asLong]?.takeIf { it["status"].asString == "OPEN" }
                    ?.let { it.addProperty("status", "COUNTER_OFFER"); it.add("counterOffer", body); json(it["id"].asLong) }
                    ?: error(400, "OFR003", "Offer is not allowed")
            }
            path.matches(Regex("/v1/negotiations/\\d+/(cancel|accept)")) -> {
                val n = negotiations[path.split('/')[3].toLong()] ?: return error(404, "NOT_FOUND", "Negotiation not found")
                val accept = path.endsWith("accept")
                when {
                    accept && n["status"].asString != "COUNTER_OFFER" -> error(400, "OFR005", "Offer is not in accepted status")
                    !accept && n["status"].asString == "CANCELED" -> error(400, "NGT001", "Negotiation already canceled")
                    else -> { n.addProperty("status", if (accept) "ACCEPTED" else "CANCELED"); json(n["id"].asLong) }
                }
            }
            path == "/graphql" -> {
                val query = JsonParser.parseString(request.body.readUtf8()).asJsonObject["query"]?.asString.orEmpty()
                val from = Regex("from: (\\d+)").find(query)?.groupValues?.get(1)?.toInt()
                val size = Regex("size: (\\d+)").find(query)?.groupValues?.get(1)?.toInt()
                if (!query.contains("conciergeFindNegotiation") || from == null || size == null) error(400, "INVALID_QUERY", "Query needs from and size")
                else negotiations.values.filter { it["owner"].asString == email }.sortedByDescending { it["id"].asLong }.let { mine ->
                    json(mapOf("data" to mapOf("conciergeFindNegotiation" to mapOf("total" to mine.size,
                        "results" to mine.drop(from).take(size).map { n -> n.deepCopy().apply { remove("owner") } }))))
                }
            }
            else -> error(404, "NOT_FOUND", "No endpoint $path")
        }
    }

    /**
     * Visits (the scheduler module's API, which sends no token): booking one on a listing's open
     * slot, a participant's visits, one by id, confirm and cancel.
     */
    private fun appointment(request: RecordedRequest, parts: List<String>): MockResponse {
        val visit = parts.getOrNull(1)?.let { appointments[it] }
        return when {
            parts.size == 1 && request.method == "POST" -> {
                val booking = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                val listing = listings.firstOrNull { it["id"].asString == booking["listingId"]?.asString }
                    ?: return error(404, "NOT_FOUND", "Listing not found")
                if (booking["userId"]?.asString.isNullOrBlank() || slots(listing).none { (_, times) -> times.any { visitTime(it) == booking["date"]?.asString?.let(::visitTime) } })
                    return error(400, "INVALID_INPUT", "No such open slot")
                val address = listing["address"].asJsonObject
                val account = listing["account"].asJsonObject
                val id = "a${ids.incrementAndGet()}"
                appointments[id] = Gson().toJsonTree(mapOf(
                    "id" to id, "listingId" to listing["id"].asString, "name" to listing["title"].asString,
                    "date" to booking["date"].asString, "address" to address["street"].asString,
                    "latitude" to address["point"].asJsonObject["lat"].asString, "longitude" to address["point"].asJsonObject["lon"].asString,
                    "externalCodes" to listOf(listing["externalId"].asString), "status" to "SCHEDULED", "sellerId" to account["id"].asString,
                    "participants" to listOf(mapOf("id" to account["id"].asString, "name" to account["name"].asString),
                        mapOf("id" to booking["userId"].asString, "name" to booking["userName"]?.asString.orEmpty())),
                    "images" to emptyList<Any>(), "consumerName" to booking["userName"]?.asString.orEmpty(),
                    "publisherName" to account["name"].asString
                )).asJsonObject
                MockResponse().setResponseCode(201)
            }
            parts.size == 4 && parts[1] == "slots" -> listings.firstOrNull { it["id"].asString == parts[3] }
                ?.let { l -> json(slots(l).map { (day, times) -> mapOf("date" to day, "times" to times.map { it.substring(11, 16) }) }) }
                ?: error(404, "NOT_FOUND", "Listing not found")
            parts.size == 3 && parts[1] in setOf("consumer", "broker") -> json(appointments.values.filter { v ->
                v["participants"].asJsonArray.any { it.asJsonObject["id"].asString == parts[2] } })
            visit == null -> error(404, "NOT_FOUND", "Visit not found")
            parts.size == 2 -> json(visit)
            parts[2] == "confirm" -> { visit.addProperty("status", "CONFIRMED"); MockResponse() }
            parts[2] == "cancel" -> { visit.addProperty("status", "CANCELED"); MockResponse() }
            else -> error(404, "NOT_FOUND", "No endpoint")
        }
    }

    /** The rental visit times from the start day to the end day: 10:00 and 14:30, leaving out past and booked ones. */
    private fun visitDates(start: String, end: String): List<String> {
        val booked = schedules.values.filter { !it.has("canceled") }.map { it["date"].asString }
        return generateSequence(java.time.LocalDate.parse(start)) { it.plusDays(1) }.takeWhile { it <= java.time.LocalDate.parse(end) }
            .flatMap { day -> listOf(day.atTime(10, 0), day.atTime(14, 30)) }
            .map { it.atZone(java.time.ZoneId.systemDefault()).toOffsetDateTime() }
            .filter { it.isAfter(java.time.OffsetDateTime.now()) }
            .map { it.format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
            .filter { it !in booked }.toList()
    }

    /** A listing's next seven days, each with the times not yet booked on it (as full dates). */
    private fun slots(listing: JsonObject): List<Pair<String, List<String>>> {
        val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US)
        val booked = appointments.values.filter { it["listingId"] == listing["id"] && it["status"].asString != "CANCELED" }.map { visitTime(it["date"].asString) }
        return (1..7).map { day ->
            val start = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, day); set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0) }
            format.format(start.time) to listOf(9, 11, 15).map { hour -> format.format(Date(start.timeInMillis + hour * 3_600_000L)) }.filter { visitTime(it) !in booked }
        }
    }

    private fun visitTime(date: String) = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).parse(date)?.time }.getOrNull()

    /**
     * Sign-in by a social token: the token names the e-mail ("fb:" or "google:" then the address).
     * A Facebook user without an account is refused (404) until the e-mail is confirmed on /oauth/facebook/email.
     */
    private fun social(request: RecordedRequest, path: String): MockResponse {
        val f = if (request.method == "POST") form(request) else query(request)
        val email = when (path) {
            "/oauth/google" -> f["email"]?.takeIf { f["id_token"] == "google:$it" }
            "/oauth/facebook/email" -> f["email"]?.takeIf { it.contains("@") }?.also { users.putIfAbsent(it, UUID.randomUUID().toString()) }
            else -> f["access_token"]?.takeIf { it.startsWith("fb:") }?.removePrefix("fb:")
        } ?: return error(401, "invalid_token", "Social token refused")
        return when {
            path == "/oauth/facebook" -> if (users.containsKey(email)) json(if (request.method == "GET") "{}" else session(email))
                else error(404, "USER_NOT_FOUND", "No account for this Facebook user")
            else -> { users.putIfAbsent(email, UUID.randomUUID().toString()); json(session(email)) }
        }
    }

    /** A site page path: business, state, city (e.g. venda/rj/rio-de-janeiro). */
    private fun pageFilters(path: String): Map<String, String>? {
        val parts = path.split('/')
        val business = mapOf("venda" to "SALE", "aluguel" to "RENTAL")[parts[0]] ?: return null
        val city = parts.getOrNull(2)?.let { slug -> listings.map { it["address"].asJsonObject["city"].asString }.firstOrNull { slugOf(it) == slug } ?: return null }
        return listOfNotNull("business" to business, city?.let { "addressCity" to it }).toMap()
    }

    private fun slugOf(text: String) = java.text.Normalizer.normalize(text.lowercase(), java.text.Normalizer.Form.NFD)
        .replace(Regex("\\p{M}"), "").replace(' ', '-')

    /** Amenity counts over the listings that match the filters. */
    private fun facets(q: Map<String, String>): JsonObject {
        val counts = JsonObject()
        matching(q).flatMap { it["amenities"]?.asJsonArray?.map(JsonElement::getAsString).orEmpty() }
            .groupingBy { it }.eachCount().forEach { (amenity, count) -> counts.addProperty(amenity, count) }
        return JsonObject().apply { add("facets", JsonObject().apply { add("amenities", counts) }) }
    }

    /**
     * Listings like the one named by `listing`; for the discover tab (source DISCOVER) one recommender
     * per city, each with its listings; for the result list (source SEARCH) with a `location`
     * ("lat,lon"), the listings nearest to it. The last two are of the business asked (sale when none).
     */
    private fun recommend(q: Map<String, String>): MockResponse {
        if (q["listing"] == null && q["source"] == "DISCOVER") {
            return json(mapOf("recommendations" to listings.filter { it["business"].asString == business(q) }.groupBy { it["address"].asJsonObject["city"].asString }.map { (city, group) ->
                mapOf("recommender" to "discover-${slugOf(city)}", "description" to "Destaques: $city", "version" to "1",
                    "scores" to group.take(q["quantity"]?.toIntOrNull() ?: 10).map { mapOf("id" to it["id"].asString, "score" to 1.0, "listing" to card(it)) })
            }))
        }
        val location = q["location"]?.split(",")?.mapNotNull(String::toDoubleOrNull)?.takeIf { it.size == 2 }
        if (q["listing"] == null && q["source"] == "SEARCH" && location != null) {
            fun distance(l: JsonObject) = l["address"].asJsonObject["point"].asJsonObject.let {
                Math.hypot(it["lat"].asDouble - location[0], it["lon"].asDouble - location[1])
            }
            return json(mapOf("recommendations" to listOf(mapOf("recommender" to "nearby", "description" to "Perto da busca", "version" to "1",
                "scores" to listings.filter { it["business"].asString == business(q) }.sortedBy(::distance).take(q["quantity"]?.toIntOrNull() ?: 10)
                    .map { mapOf("id" to it["id"].asString, "score" to 1.0 / (1 + distance(it)), "listing" to card(it)) }))))
        }
        val source = listings.firstOrNull { it["id"].asString == q["listing"] }
            ?: return error(400, "INVALID_INPUT", "Unknown listing")
        val price = source.priceValue()
        val similar = listings.filter {
            it !== source && it["business"] == source["business"] && it["address"].asJsonObject["city"] == source["address"].asJsonObject["city"]
        }.sortedBy { Math.abs(it.priceValue() - price) }.take(q["quantity"]?.toIntOrNull() ?: 10)
        return json(mapOf("recommendations" to listOf(mapOf(
            "recommender" to "similar", "description" to "Similar listings", "version" to "1",
            "scores" to similar.map { mapOf("id" to it["id"].asString, "score" to 1.0 / (1 + Math.abs(it.priceValue() - price) / price), "listing" to card(it)) }
        ))))
    }

    /** A listing as the listing API answers it: the listing with its account, link, medias and a development's children. */
    private fun card(listing: JsonObject) = JsonObject().apply {
        add("listing", listing); add("account", listing["account"]); add("link", listing["link"]); add("medias", listing["medias"])
        add("children", listing["children"])
        add("publisher", listing["account"]); add("url", JsonObject().apply { add("link", listing["link"]) })
    }

    private fun JsonObject.priceValue() = this["pricingInfos"].asJsonArray[0].asJsonObject["price"].asDouble

    /** A request that names no business is for sale, as the app reads a search without one. */
    private fun business(q: Map<String, String>) = q["business"].takeUnless { it.isNullOrEmpty() } ?: "SALE"

    private fun matching(q: Map<String, String>) = listings.filter { l ->
            l["business"].asString == business(q) &&
                (q["addressCity"].isNullOrEmpty() || l["address"].asJsonObject["city"].asString.equals(q["addressCity"], true)) &&
                (q["unitTypes"].isNullOrEmpty() || q["unitTypes"]!!.split(",").any { it in l["unitTypes"].asJsonArray.map(JsonElement::getAsString) }) &&
                (q["bedrooms"].isNullOrEmpty() || q["bedrooms"]!!.split(",").any { it.toIntOrNull() == l["bedrooms"].asJsonArray[0].asInt }) &&
                (q["priceMin"]?.toDoubleOrNull()?.let { l.priceValue() >= it } ?: true) &&
                (q["priceMax"]?.toDoubleOrNull()?.let { l.priceValue() <= it } ?: true)
        }

    /**
     * Filters by business, city, unit type, bedrooms and price; sorts by price or update date when the
     * sort names one ("pricingInfos.price+ASC+..."); pages by from/size.
     */
    private fun searchListings(q: Map<String, String>, among: List<JsonObject>? = null): JsonObject {
        val filtered = among?.let { matching(q).filter { l -> l in it } } ?: matching(q)
        val sort = q["sort"].orEmpty()
        val sorted = when {
            sort.contains("pricingInfos.price") -> filtered.sortedBy { it.priceValue() }
            sort.contains("updatedAt") -> filtered.sortedBy { it["updatedAt"].asString }
            else -> filtered
        }
        val matches = if (sort.contains("DESC")) sorted.reversed() else sorted
        val from = q["from"]?.toIntOrNull() ?: 0
        val size = q["size"]?.toIntOrNull() ?: 20
        return JsonObject().apply {
            add("seasonalCampaigns", seed["seasonalCampaigns"])
            add("search", JsonObject().apply {
                add("result", JsonObject().apply {
                    add("listings", JsonArray().also { a -> matches.drop(from).take(size).forEach { l -> a.add(card(l)) } })
                })
                addProperty("totalCount", matches.size)
            })
            add("page", JsonObject().apply {
                addProperty("from", from); addProperty("size", size)
                add("uriPagination", JsonObject().apply {
                    addProperty("page", if (size > 0) from / size + 1 else 1); addProperty("from", from); addProperty("size", size)
                    addProperty("total", matches.size); addProperty("totalListingCounter", matches.size)
                })
                add("link", JsonObject().apply { addProperty("name", "listings"); addProperty("href", "/v2/listings") })
            })
        }
    }

    /** The city of a deep link's location path ("/rj/rio-de-janeiro") with a listing's point in it. */
    private fun deepLinked(path: String): MockResponse {
        val address = listings.map { it["address"].asJsonObject }.firstOrNull { slugOf(it["city"].asString) == path.trimEnd('/').substringAfterLast('/') }
            ?: return error(404, "NOT_FOUND", "No location $path")
        val point = address["point"].asJsonObject
        return json(mapOf("location" to address["city"].asString, "latitude" to point["lat"].asDouble, "longitude" to point["lon"].asDouble))
    }

    /** Cities, neighbourhoods and streets whose name contains the text. */
    private fun suggest(text: String): JsonObject {
        val found = if (text.isBlank()) emptyList() else listings.map { it["address"].asJsonObject }
        fun category(field: String) = JsonObject().apply {
            val kept = mapOf("city" to listOf("city", "state", "stateAcronym", "country", "point"))
                .getOrElse(field) { listOf("city", "state", "stateAcronym", "country", "neighborhood", "point") + if (field == "street") listOf("street") else emptyList() }
            val hits = found.filter { it[field]?.asString?.contains(text, true) == true }.distinctBy { it[field].asString }
                .map { address -> JsonObject().also { trimmed -> kept.forEach { key -> address[key]?.let { trimmed.add(key, it) } }; trimmed.add("name", address[field]) } }
            addProperty("time", 1); addProperty("maxScore", 1.0); addProperty("totalCount", hits.size)
            add("result", JsonObject().apply {
                add("locations", JsonArray().also { a -> hits.forEach { h -> a.add(JsonObject().apply { add("address", h); addProperty("url", "/${h["city"].asString.lowercase().replace(' ', '-')}") }) } })
            })
        }
        return JsonObject().apply { add("city", category("city")); add("neighborhood", category("neighborhood")); add("street", category("street")) }
    }

    companion object {
        /** Serves on the port given (default 8089, the backend.properties host) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer().start(args.firstOrNull()?.toInt() ?: 8089)
            println("Stand-in backend on ${server.url}")
            Thread.currentThread().join()
        }
    }
}
