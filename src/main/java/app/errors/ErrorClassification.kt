package app.errors

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the error codes, each with an optional set of subcodes, grouped by the way they are handled.
 */
class ErrorClassification internal constructor(
    other: HashMap<Int, Set<Int>?>?,
    transientCodes: HashMap<Int, Set<Int>?>?,
    loginRecoverableCodes: HashMap<Int, Set<Int>?>?,
    otherMessage: String?,
    transientMessage: String?,
    loginRecoverableMessage: String?
) {
    val otherErrorCodes: Map<Int, Set<Int>?>?
    val transientErrorCodes: Map<Int, Set<Int>?>?
    val loginRecoverableErrorCodes: Map<Int, Set<Int>?>?

    companion object Factory {
        private var instance: ErrorClassification? = null

        // The default classification is created on first use and shared afterwards.
        @Synchronized
        fun getInstance(): ErrorClassification {
            // Runs under the lock, so concurrent first calls build and share a single default.
            if (instance == null) {
                instance = createDefault()
            }
            return instance ?: throw NullPointerException(
                "null cannot be cast to non-null type com.facebook.internal.FacebookRequestErrorClassification")
        }

        // The default classification leaves the other codes and every message null, and maps each
        // code to a null subcode set.
        fun createDefault(): ErrorClassification {
            val transientErrors = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null)
            val loginRecoverableErrors = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null)
            return ErrorClassification(
                null, transientErrors, loginRecoverableErrors, null, null, null)
        }

        // A missing or empty "items" array gives null rather than an empty map. Entries that are not
        // objects, or whose code is 0 or missing, are skipped. A repeated code keeps only its last
        // entry's subcodes.
        fun parse(response: JSONObject): HashMap<Int, Set<Int>?>? {
            val data = response.optJSONArray("items")
            if (data == null || data.length() == 0) {
                return null
            }
            val errorCodes = HashMap<Int, Set<Int>?>()
            for (i in 0 until data.length()) {
                val error = data.optJSONObject(i)
                if (error != null) {
                    val code = error.optInt("code")
                    val subCodes: JSONArray? = error.optJSONArray("subcodes")
                    if (code != 0) {
                        var subCodeSet: HashSet<Int>? = null
                        // Missing or empty "subcodes" leaves the value null. A list holding only
                        // zeros gives an empty set instead. For example,
                        // {"code":190,"subcodes":[0,463]} maps 190 to {463}.
                        if (subCodes?.length() ?: 0 > 0) {
                            subCodeSet = HashSet<Int>()
                            if (subCodes != null) {
                                for (j in 0 until subCodes.length()) {
                                    val subCode = subCodes.optInt(j)
                                    if (subCode != 0) {
                                        subCodeSet.add(subCode)
                                    }
                                }
                            }
                        }
                        errorCodes[code] = subCodeSet
                    }
                }
            }
            return errorCodes
        }
    }

    init {
        otherErrorCodes = other
        transientErrorCodes = transientCodes
        loginRecoverableErrorCodes = loginRecoverableCodes
    }
}
