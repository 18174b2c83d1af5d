// Stand-in for the app's Parse cloud code, which is not available here: the cloud functions the app calls,
// run by the in-process ParseServerStandIn and computed from its stored data.
package com.parse

import java.util.Base64
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The cloud functions, by the names and parameters the app sends. Every call needs a session; a
 * parameter naming the caller (currentUserId, userId, toUserId of a self reward) must be the
 * session's user. Server-side records: Beans {userId, quantity}, BeanTransaction, WithdrawalRequest,
 * UserBookRating {userId, bookId, rating}, Notification, ChapterComment, Subscription
 * {userId, productId, purchaseToken, active, expiresAt?}, DeletedUserLog, OpenBookEvent.
 */
internal class CloudFunctions(private val server: ParseServerStandIn) {

    private inner class Call(val params: JSONObject, val user: JSONObject) {
        val me: String = user.getString("objectId")

        fun fail(message: String): Nothing = throw ParseException(ParseException.SCRIPT_ERROR, message)

        fun str(key: String): String = params.optString(key).takeIf { params.has(key) && params.get(key) is String }
            ?: fail("Parameter $key is required.")

        fun num(key: String): Number = params.opt(key) as? Number ?: fail("Parameter $key must be a number.")

        fun positive(key: String): Int = num(key).toInt().takeIf { it > 0 && it.toDouble() == num(key).toDouble() }
            ?: fail("Parameter $key must be a positive whole number.")

        /** The parameter naming the caller: it must be the session's user. */
        fun self(key: String): String = str(key).takeIf { it == me } ?: fail("Parameter $key must be the logged-in user.")

        fun user(id: String): JSONObject = server.stored("_User", id) ?: fail("User $id not found.")

        fun book(id: String): JSONObject = server.stored("Book", id) ?: fail("Book $id not found.")

        fun ownBook(id: String): JSONObject = book(id).also {
            if (it.optJSONObject("author")?.optString("objectId") != me) fail("Only the author can edit this book.")
        }
    }

    private fun find(className: String, vararg keys: Pair<String, Any>): JSONObject? =
        server.table(className).values.firstOrNull { obj -> keys.all { (k, v) -> obj.opt(k) == v } }

    private fun strings(obj: JSONObject, key: String): MutableList<String> =
        obj.optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getString(it) }.toMutableList() } ?: mutableListOf()

    /** Adds (or removes) the value in the list field; true when the list changed. */
    private fun setMember(obj: JSONObject, key: String, value: String, member: Boolean): Boolean {
        val list = strings(obj, key)
        if ((value in list) == member) return false
        if (member) list.add(value) else list.removeAll { it == value }
        obj.put(key, JSONArray(list))
        server.touch(obj)
        return true
    }

    private fun beans(userId: String): JSONObject = find("Beans", "userId" to userId)
        ?: server.create("Beans", JSONObject().put("userId", userId).put("quantity", 0))

    private fun addBeans(userId: String, quantity: Int, type: String, fromUserId: String? = null, bookId: String = "") {
        val record = beans(userId)
        if (record.getInt("quantity") + quantity < 0) throw ParseException(ParseException.SCRIPT_ERROR, "Not enough beans.")
        record.put("quantity", record.getInt("quantity") + quantity)
        server.touch(record)
        if (quantity > 0) server.create("BeanTransaction", JSONObject().put("toUserId", userId).put("fromUserId", fromUserId ?: JSONObject.NULL)
            .put("quantity", quantity).put("bookId", bookId).put("type", type))
    }

    private fun notify(recipient: String, sender: String, type: String, book: JSONObject) {
        if (recipient == sender) return
        server.create("Notification", JSONObject().put("recipient", recipient).put("senderId", sender).put("notificationType", type)
            .put("bookId", book.getString("objectId")).put("bookTitle", book.optString("title")).put("seen", false))
    }

    private fun followEntry(user: JSONObject) = JSONObject().put("userId", user.getString("objectId"))
        .put("avatar", user.optJSONObject("image")?.optString("url") ?: "")
        .put("nickname", user.optString("nickname")).put("userTag", user.optString("usertag"))

    private fun chapter(bookId: String, chapterTitle: String) = find("ChapterComment", "bookId" to bookId, "chapterTitle" to chapterTitle)

    private fun Call.toggleLike(bookId: String, liked: Boolean): JSONArray {
        val book = book(bookId)
        if (setMember(user, "likedBooks", bookId, liked)) {
            book.put("likes", (book.optInt("likes") + if (liked) 1 else -1).coerceAtLeast(0))
            server.touch(book)
            book.optJSONObject("author")?.optString("objectId")?.takeIf { liked }?.let { notify(it, me, "like", book) }
        }
        return JSONArray(strings(user, "likedBooks"))
    }

    private fun Call.follow(following: Boolean): JSONArray {
        val target = str("objectId")
        if (target == self("currentUserId")) fail("Users cannot follow themselves.")
        val targetUser = user(target)
        setMember(user, "following", target, following)
        setMember(targetUser, "followers", me, following)
        return JSONArray(strings(user, "following"))
    }

    private val reactions = listOf("loveIt", "scary", "spicy", "funny", "morePlease")

    private val functions = HashMap<String, Call.() -> Any?>()

    private fun def(name: String, body: Call.() -> Any?) {
        functions[name] = body
    }

    init {
        def("getBeanCount") { server.toClient("Beans", beans(self("currentUserId"))) }
        def("sendBeans") {
            val from = self("currentUserId")
            val to = user(str("toUserId")).getString("objectId")
            val log = str("requestLog").takeIf { it == "userGift" || it == "userDonation" } ?: fail("Unknown requestLog.")
            if (to == from) fail("Beans cannot be sent to oneself.")
            val quantity = positive("sendQuantity")
            addBeans(from, -quantity, log)
            addBeans(to, quantity, log, from, params.optString("bookId"))
            true
        }
        def("readingRewardBeans") { addBeans(user(str("toUserId")).getString("objectId"), REWARD, "readingReward", me, str("bookId")); true }
        def("dailyRewardBeans") { addBeans(self("toUserId"), REWARD, "dailyReward"); true }
        def("nativeAdRewardBeans") { addBeans(user(str("toUserId")).getString("objectId"), REWARD, "nativeAdReward", me); true }
        def("obmeRoNativeAdBeans") { addBeans(user(str("toUserId")).getString("objectId"), REWARD, "obmeRoNativeAd", me); true }
        def("obmeRoDailyInterstitialBeans") { addBeans(user(str("toUserId")).getString("objectId"), REWARD, "obmeRoDailyInterstitial", me); true }
        def("offerWallRewardBeans") { addBeans(self("toUserId"), positive("sendQuantity"), "offerWall"); true }
        def("beanWithdrawal") {
            val quantity = positive("sendQuantity")
            val email = str("paypalEmail").trim().takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) } ?: fail("Invalid PayPal email.")
            addBeans(self("currentUserId"), -quantity, "withdrawal")
            server.create("WithdrawalRequest", JSONObject().put("userId", me).put("paypalEmail", email).put("quantity", quantity).put("status", "pending"))
            true
        }
        def("incrementViewCount") {
            val book = book(str("objectId"))
            book.put("reads", book.optInt("reads") + 1)
            server.touch(book)
            book.getInt("reads")
        }
        def("rateBook") {
            // rating = mean of the votes; previousRating 0 means the caller's first vote
            val book = book(str("objectId"))
            val new = num("newRating").toDouble().takeIf { it > 0 && it <= 5 } ?: fail("newRating must be in (0, 5].")
            val previous = num("previousRating").toDouble()
            var count = book.optInt("ratingCount")
            var sum = book.optDouble("rating", 0.0) * count
            if (previous > 0 && count > 0) sum += new - previous else { sum += new; count++ }
            book.put("rating", sum / count).put("ratingCount", count)
            server.touch(book)
            book.getDouble("rating")
        }
        def("addUserBookRating") {
            val userId = self("userId")
            val bookId = book(str("bookId")).getString("objectId")
            val rating = num("rating").toInt().takeIf { it in 0..5 } ?: fail("rating must be 0 to 5.")
            val record = find("UserBookRating", "userId" to userId, "bookId" to bookId)
                ?: server.create("UserBookRating", JSONObject().put("userId", userId).put("bookId", bookId))
            record.put("rating", rating)
            server.touch(record)
            server.toClient("UserBookRating", record)
        }
        def("getUserBookRating") { server.toClient("UserBookRating", find("UserBookRating", "userId" to self("userId"), "bookId" to str("bookId"))) }
        def("followUser") { follow(true) }
        def("unfollowUser") { follow(false) }
        def("getFollowers") { JSONArray(strings(user(str("userId")), "followers").mapNotNull { server.stored("_User", it)?.let { followEntry(it) } }) }
        def("getFollowing") { JSONArray(strings(user(str("userId")), "following").mapNotNull { server.stored("_User", it)?.let { followEntry(it) } }) }
        def("countFollowers") { strings(user(str("userId")), "followers").size }
        def("countFollowing") { strings(user(str("userId")), "following").size }
        def("saveLike") { toggleLike(str("bookId"), true) }
        def("deleteLike") { toggleLike(str("bookId"), false) }
        def("getLikes") { JSONArray(strings(user, "likedBooks")) }
        def("getUserNotifications") {
            // a JSON array as text (what the app parses), newest first
            val recipient = self("objectId")
            JSONArray(server.table("Notification").values.filter { it.optString("recipient") == recipient }.reversed().map { n ->
                val sender = server.stored("_User", n.optString("senderId"))
                JSONObject().put("id", n.getString("objectId")).put("seen", n.optBoolean("seen"))
                    .put("createdAt", n.getString("createdAt")).put("updatedAt", n.getString("updatedAt"))
                    .put("notificationType", n.optString("notificationType")).put("recipient", recipient)
                    .put("senderImage", sender?.optJSONObject("image")?.optString("url") ?: JSONObject.NULL)
                    .put("senderNickname", sender?.optString("nickname") ?: JSONObject.NULL)
                    .put("senderIsVip", sender?.optBoolean("isVip") ?: false)
                    .put("bookId", n.optString("bookId")).put("bookTitle", n.optString("bookTitle"))
            }).toString()
        }
        def("updateNotifications") {
            val recipient = self("recipient")
            server.table("Notification").values.filter { it.optString("recipient") == recipient && !it.optBoolean("seen") }
                .onEach { it.put("seen", true); server.touch(it) }.size
        }
        def("editBook") {
            val book = ownBook(str("bookId"))
            val title = str("title").trim().takeIf { it.isNotEmpty() } ?: fail("A title is required.")
            book.put("title", title).put("summary", str("summary"))
                .put("genres", params.optJSONArray("genres") ?: fail("genres must be a list."))
                .put("tags", params.optJSONArray("tags") ?: fail("tags must be a list."))
                .put("adultContent", params.opt("adultContent") as? Boolean ?: fail("adultContent must be true or false."))
            server.touch(book)
            server.toClient("Book", book, listOf("author"))
        }
        def("editBookCover") {
            val book = ownBook(str("bookId"))
            val bytes = try { Base64.getMimeDecoder().decode(str("bookImageData")) } catch (e: IllegalArgumentException) { fail("Invalid image data.") }
            if (bytes.isEmpty()) fail("Invalid image data.")
            book.put("coverImage", server.saveFile(str("bookImageName"), bytes))
            server.touch(book)
            server.toClient("Book", book, listOf("author"))
        }
        def("getBookChapterComments") { server.toClient("ChapterComment", chapter(str("bookId"), str("chapterTitle").trim())) }
        def("addBookChapterComments") {
            val userId = self("userId")
            val bookId = book(str("bookId")).getString("objectId")
            val title = str("chapterTitle").trim()
            val record = chapter(bookId, title) ?: server.create("ChapterComment", JSONObject().put("bookId", bookId).put("chapterTitle", title)
                .apply { reactions.forEach { put(it + "Total", JSONArray()) } })
            for (reaction in reactions) {
                val delta = (params.opt(reaction) as? Number)?.toInt() ?: 0
                if (delta != 0) setMember(record, reaction + "Total", userId, delta > 0)
            }
            server.toClient("ChapterComment", record)
        }
        def("setSubscriptionAndroid") {
            // No store can verify the purchase here, so the record stays inactive.
            server.toClient("Subscription", server.create("Subscription", JSONObject().put("userId", me).put("productId", str("productId"))
                .put("purchaseToken", params.optString("purchaseToken")).put("platform", "android").put("active", false).put("status", "unverified")))
        }
        def("hasSubscription") {
            server.table("Subscription").values.any { s ->
                s.optString("userId") == me && s.optBoolean("active") &&
                    (s.optJSONObject("expiresAt")?.let { ParseObject.parseDate(it.optString("iso"))?.after(Date()) } ?: true)
            }
        }
        def("getUserEmailVerifiedStatus") { user(self("userId")).optBoolean("emailVerified") }
        def("logDeletedUser") {
            server.create("DeletedUserLog", JSONObject().put("userId", me).put("username", user.optString("username")).put("email", user.optString("email")))
            true
        }
        def("createOpenBookEvent") {
            server.create("OpenBookEvent", JSONObject().put("userId", me).put("bookId", book(str("bookId")).getString("objectId")))
            true
        }
    }

    fun call(name: String, params: JSONObject, user: JSONObject?): Any? {
        val function = functions[name] ?: throw ParseException(ParseException.SCRIPT_ERROR, "Invalid function: \"$name\"")
        // A call without a logged-in user fails here with SESSION_MISSING for every function,
        // unlike Parse Server, which runs a cloud function without a session unless that function
        // is set to require a user.
        if (user == null) throw ParseException(ParseException.SESSION_MISSING, "This function needs a logged-in user.")
        return Call(params, user).function()
    }

    private companion object {
        /** Beans credited by one ad or reading reward. */
        const val REWARD = 1
    }
}
