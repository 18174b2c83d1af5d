// Stand-in for a Parse server, which is not available here: an in-process server for the Parse SDK stand-in,
// written from the app's calls.
package com.parse

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Date
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

/**
 * The server: objects per class (objectId, createdAt, updatedAt and fields in the Parse REST JSON
 * form), queries, users with salted SHA-256 password hashes, sessions, files and the cloud
 * functions the app calls ([CloudFunctions]). Parse.initialize() makes one per app; its data is
 * kept in `dir`/server.json and its files in `dir`/files.
 *
 * Test code may read and write the stored data directly with [objects], [insertObject] and
 * [updateObject], e.g. a paid subscription is a "Subscription" object {userId, active: true}.
 */
class ParseServerStandIn(private val dir: File) {
    private val classes = LinkedHashMap<String, LinkedHashMap<String, JSONObject>>()
    /**
     * Sessions live in this map from token to user objectId, saved in server.json, and never
     * expire. Parse Server instead keeps them as _Session objects with an expiry date.
     */
    private val sessions = LinkedHashMap<String, String>()
    private val random = SecureRandom()
    private val functions = CloudFunctions(this)

    init {
        val store = File(dir, "server.json")
        if (store.isFile) {
            val json = JSONObject(store.readText())
            val stored = json.getJSONObject("classes")
            for (className in stored.keys()) {
                val array = stored.getJSONArray(className)
                val objects = table(className)
                for (i in 0 until array.length()) array.getJSONObject(i).let { objects[it.getString("objectId")] = it }
            }
            val tokens = json.getJSONObject("sessions")
            for (token in tokens.keys()) sessions[token] = tokens.getString(token)
        }
    }

    companion object {
        /** The server of the app initialised last (Parse.initialize). */
        @JvmStatic
        fun get(): ParseServerStandIn = Parse.state().server

        /**
         * Loads the seed data (parse-seed/parse-seed.json and the files it names, from the app's
         * assets or else from the class path) into the current server. Objects already there stay.
         */
        @JvmStatic
        fun loadSeed(context: Context) {
            fun open(name: String): InputStream = try {
                context.assets.open("parse-seed/$name")
            } catch (e: Exception) {
                ParseServerStandIn::class.java.classLoader!!.getResourceAsStream("parse-seed/$name")
                    ?: throw IllegalStateException("seed file parse-seed/$name not found")
            }
            val seed = JSONObject(open("parse-seed.json").use { String(it.readBytes()) })
            get().importSeed(seed) { name -> open(name).use { it.readBytes() } }
        }

        @JvmStatic
        fun pointer(className: String, objectId: String): JSONObject =
            JSONObject().put("__type", "Pointer").put("className", className).put("objectId", objectId)
    }

    // ------------------------------------------------------------------ stored data

    internal fun table(className: String) = classes.getOrPut(className) { LinkedHashMap() }

    internal fun stored(className: String, objectId: String?): JSONObject? = objectId?.let { table(className)[it] }

    internal fun create(className: String, fields: JSONObject, objectId: String? = null): JSONObject {
        val now = ParseObject.formatDate(Date())
        val id = objectId?.takeIf { it.isNotEmpty() } ?: generateSequence { randomId(10) }.first { stored(className, it) == null }
        val obj = JSONObject(fields.toString()).put("objectId", id).put("createdAt", now).put("updatedAt", now)
        table(className)[id] = obj
        return obj
    }

    internal fun touch(obj: JSONObject) {
        obj.put("updatedAt", ParseObject.formatDate(Date()))
    }

    /** The objects of a class, in creation order (copies). */
    @Synchronized
    fun objects(className: String): List<JSONObject> = table(className).values.map { JSONObject(it.toString()) }

    @Synchronized
    fun insertObject(className: String, fields: JSONObject): JSONObject = copy(create(className, fields)).also { persist() }

    @Synchronized
    fun updateObject(className: String, objectId: String, fields: JSONObject): JSONObject {
        val obj = stored(className, objectId) ?: throw notFound(className)
        for (key in fields.keys()) obj.put(key, fields.get(key))
        touch(obj)
        persist()
        return copy(obj)
    }

    internal fun persist() {
        val json = JSONObject()
        classes.forEach { (name, objects) -> json.put(name, JSONArray(objects.values)) }
        dir.mkdirs()
        val temp = File(dir, "server.json.tmp")
        temp.writeText(JSONObject().put("classes", json).put("sessions", JSONObject(sessions as Map<*, *>)).toString())
        if (!temp.renameTo(File(dir, "server.json"))) throw IllegalStateException("cannot write server.json")
    }

    private fun copy(obj: JSONObject) = JSONObject(obj.toString())

    private fun randomId(length: Int) = random.ints(length.toLong(), 0, 62).toArray()
        .joinToString("") { "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[it].toString() }

    private fun notFound(className: String) = ParseException(ParseException.OBJECT_NOT_FOUND, "Object not found in $className.")

    /** An object as a client sees it: no private (_) fields, and the included pointers as objects. */
    internal fun toClient(className: String, obj: JSONObject?, include: Collection<String> = emptyList()): JSONObject? {
        if (obj == null) return null
        val out = JSONObject().put("__type", "Object").put("className", className)
        for (key in obj.keys()) {
            if (key.startsWith("_")) continue
            val value = obj.get(key)
            val target = (value as? JSONObject)?.takeIf { key in include && it.optString("__type") == "Pointer" }
            out.put(key, target?.let { toClient(it.getString("className"), stored(it.getString("className"), it.getString("objectId"))) } ?: value)
        }
        return out
    }

    // ------------------------------------------------------------------ requests of the SDK

    internal fun sessionUser(sessionToken: String?): JSONObject? {
        if (sessionToken == null) return null
        return stored("_User", sessions[sessionToken])
            ?: throw ParseException(ParseException.INVALID_SESSION_TOKEN, "Invalid session token")
    }

    @Synchronized
    @Throws(ParseException::class)
    fun getObject(className: String, objectId: String?, sessionToken: String?): JSONObject {
        sessionUser(sessionToken)
        return toClient(className, stored(className, objectId)) ?: throw notFound(className)
    }

    /**
     * Reads here ignore ACLs and class-level permissions, which Parse Server enforces; a session
     * token, if given, only has to be valid.
     */
    private fun matching(className: String, where: JSONObject, sessionToken: String?): List<JSONObject> {
        sessionUser(sessionToken)
        return table(className).values.filter { obj -> where.keys().asSequence().all { matches(obj.opt(it), where.get(it)) } }
    }

    @Synchronized
    @Throws(ParseException::class)
    fun find(className: String, where: JSONObject, include: List<String>, skip: Int, limit: Int, sessionToken: String?): JSONArray =
        JSONArray(matching(className, where, sessionToken).drop(skip.coerceAtLeast(0))
            .take(if (limit < 0) 100 else limit).map { toClient(className, it, include) })

    @Synchronized
    @Throws(ParseException::class)
    fun count(className: String, where: JSONObject, sessionToken: String?): Int = matching(className, where, sessionToken).size

    private fun matches(value: Any?, condition: Any?): Boolean {
        // Only $exists, $in and $regex (with $options) are understood, and any other operator
        // fails with INVALID_QUERY. Parse Server also accepts operators such as $ne, $gt, $lt and
        // $nin.
        if (condition is JSONObject && condition.keys().asSequence().any { it.startsWith("$") }) {
            return condition.keys().asSequence().all { op ->
                when (op) {
                    "\$exists" -> (value != null && value != JSONObject.NULL) == condition.getBoolean(op)
                    "\$in" -> condition.getJSONArray(op).let { list -> (0 until list.length()).any { equal(value, list.get(it)) } }
                    "\$regex" -> {
                        val text = (value as? String) ?: (value as? JSONObject)?.optString("objectId")
                        text != null && Pattern.compile(condition.getString(op), regexFlags(condition.optString("\$options"))).matcher(text).find()
                    }
                    "\$options" -> true
                    else -> throw ParseException(ParseException.INVALID_QUERY, "Unsupported query operator $op")
                }
            }
        }
        return equal(value, condition)
    }

    private fun regexFlags(options: String) = options.fold(0) { flags, c ->
        flags or when (c) {
            'i' -> Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            'm' -> Pattern.MULTILINE
            's' -> Pattern.DOTALL
            'x' -> Pattern.COMMENTS
            else -> throw ParseException(ParseException.INVALID_QUERY, "Invalid regex option $c")
        }
    }

    /** Equality as Parse has it: a list matches if it holds the value; pointers by objectId; numbers by value. */
    private fun equal(value: Any?, expected: Any?): Boolean = when {
        expected == null || expected == JSONObject.NULL -> value == null || value == JSONObject.NULL
        value is JSONArray && expected !is JSONArray -> (0 until value.length()).any { equal(value.get(it), expected) }
        value is Number && expected is Number -> value.toDouble() == expected.toDouble()
        value is JSONObject && expected is JSONObject ->
            if (expected.has("objectId")) value.optString("objectId") == expected.optString("objectId") else value.toString() == expected.toString()
        else -> value == expected
    }

    @Synchronized
    @Throws(ParseException::class)
    fun save(className: String, objectId: String?, changes: JSONObject, sessionToken: String?): JSONObject {
        val user = sessionUser(sessionToken)
        // Clients may write only their own _User and any _Installation here, and ACL fields are
        // not enforced. Parse Server lets clients write any class unless class-level permissions
        // or ACLs forbid it.
        when (className) {
            "_User" -> {
                if (objectId == null || user?.getString("objectId") != objectId)
                    throw ParseException(ParseException.OPERATION_FORBIDDEN, "A user can only be changed with its own session.")
                checkUserFields(changes, objectId)
            }
            "_Installation" -> Unit
            else -> throw ParseException(ParseException.OPERATION_FORBIDDEN, "Permission denied: clients cannot write class $className.")
        }
        val obj = if (objectId == null) create(className, changes) else stored(className, objectId) ?: throw notFound(className)
        for (key in changes.keys()) obj.put(key, changes.get(key))
        if (className == "_User" && changes.has("email")) {
            obj.put("emailVerified", false)
            sendMail(obj, "verifyEmail")
        }
        touch(obj)
        persist()
        return toClient(className, obj)!!
    }

    private fun checkUserFields(changes: JSONObject, objectId: String?) {
        val serverOnly = setOf("emailVerified", "isVip", "followers", "following", "likedBooks", "books")
        changes.keys().asSequence().firstOrNull { it in serverOnly || it.startsWith("_") }?.let {
            throw ParseException(ParseException.OPERATION_FORBIDDEN, "The field $it is managed by the server.")
        }
        for ((key, code) in listOf("username" to ParseException.USERNAME_TAKEN, "email" to ParseException.EMAIL_TAKEN)) {
            val value = changes.optString(key).takeIf { changes.has(key) && it.isNotEmpty() } ?: continue
            if (table("_User").values.any { it.optString("objectId") != objectId && it.optString(key).equals(value, ignoreCase = true) })
                throw ParseException(code, "Account already exists for this ${if (key == "email") "email address" else key}.")
        }
    }

    /**
     * Passwords are hashed with one round of salted SHA-256, where Parse Server uses bcrypt, so
     * these hashes do not match a real server's _hashed_password values.
     */
    private fun hash(salt: String, password: String) =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray()).joinToString("") { "%02x".format(it) }

    private fun withPassword(fields: JSONObject, password: String): JSONObject {
        val salt = randomId(16)
        return fields.put("_salt", salt).put("_hashed_password", hash(salt, password))
    }

    private fun newSession(user: JSONObject): JSONObject {
        val token = "r:" + randomId(32)
        sessions[token] = user.getString("objectId")
        return toClient("_User", user)!!.put("sessionToken", token)
    }

    @Synchronized
    @Throws(ParseException::class)
    fun signUp(changes: JSONObject, password: String?): JSONObject {
        if (changes.optString("username").isBlank()) throw ParseException(ParseException.USERNAME_MISSING, "Username is required.")
        if (password.isNullOrEmpty()) throw ParseException(ParseException.PASSWORD_MISSING, "Password is required.")
        checkUserFields(changes, null)
        val user = create("_User", withPassword(JSONObject(changes.toString()), password).put("emailVerified", false))
        if (user.optString("email").isNotEmpty()) sendMail(user, "verifyEmail")
        return newSession(user).also { persist() }
    }

    @Synchronized
    @Throws(ParseException::class)
    fun logIn(username: String?, password: String?): JSONObject {
        val user = table("_User").values.firstOrNull { username != null && it.optString("username") == username }
        if (user == null || password == null || !user.has("_salt") || hash(user.getString("_salt"), password) != user.getString("_hashed_password"))
            throw ParseException(ParseException.OBJECT_NOT_FOUND, "Invalid username/password.")
        return newSession(user).also { persist() }
    }

    @Synchronized
    fun logOut(sessionToken: String) {
        if (sessions.remove(sessionToken) != null) persist()
    }

    @Synchronized
    @Throws(ParseException::class)
    fun requestPasswordReset(email: String?) {
        val user = table("_User").values.firstOrNull { !email.isNullOrEmpty() && it.optString("email").equals(email, ignoreCase = true) }
            ?: throw ParseException(ParseException.EMAIL_NOT_FOUND, "No user found with email $email.")
        sendMail(user, "passwordReset")
        persist()
    }

    /** Mail is not sent anywhere: it is recorded in the EmailOutbox class. */
    private fun sendMail(user: JSONObject, kind: String) {
        create("EmailOutbox", JSONObject().put("userId", user.getString("objectId")).put("to", user.optString("email")).put("kind", kind))
    }

    /** Stores the bytes under dir/files and returns the file's JSON form with its file:// URL. */
    @Synchronized
    fun saveFile(name: String, data: ByteArray?): JSONObject {
        val folder = File(dir, "files").apply { mkdirs() }
        val safeName = randomId(10) + "_" + name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        val file = File(folder, safeName)
        file.writeBytes(data ?: ByteArray(0))
        return JSONObject().put("__type", "File").put("name", safeName).put("url", Uri.fromFile(file).toString())
    }

    @Synchronized
    @Throws(ParseException::class)
    fun callFunction(name: String, params: JSONObject, sessionToken: String?): Any? {
        val user = sessionUser(sessionToken)
        val result = functions.call(name, params, user)
        persist()
        return result
    }

    @Synchronized
    internal fun importSeed(seed: JSONObject, readFile: (String) -> ByteArray) {
        val files = HashMap<String, JSONObject>()
        fun resolve(value: Any?): Any? = when {
            value is JSONObject && value.optString("__type") == "SeedFile" ->
                value.getString("name").let { name -> files.getOrPut(name) { saveFile(name, readFile(name)) } }
            value is JSONObject -> value.apply { keys().asSequence().toList().forEach { put(it, resolve(get(it))) } }
            value is JSONArray -> value.apply { for (i in 0 until length()) put(i, resolve(get(i))) }
            else -> value
        }
        for (className in seed.keys()) {
            val array = seed.optJSONArray(className) ?: continue
            for (i in 0 until array.length()) {
                val fields = resolve(JSONObject(array.getJSONObject(i).toString())) as JSONObject
                if (stored(className, fields.optString("objectId")) != null) continue
                val password = fields.remove("password") as? String
                create(className, if (password != null) withPassword(fields, password) else fields, fields.optString("objectId"))
            }
        }
        persist()
    }
}
