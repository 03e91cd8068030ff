/*
 * Turns an incoming app-link Uri into Intent extras and decodes the m and s parameter pairs.
 * addParamsToIntent tests the link's shapes in a fixed order, and only the first that matches adds
 * extras (one or two). Codes written in base 36 (the c and i parameters, and both halves of m and
 * s) come out as decimal strings. All methods read the Uri given to the constructor.
 */
package no.dravanor.loyaltyapp.components.app_linking.resolver

import android.content.Intent
import android.net.Uri

class AppLinkParser(private val uri: Uri) {

    private val RADIX = 36
    private val CONSENT_ID_KEY = "consent_id"
    private val ITEM_KEY = "item"
    private val COLL_EXTRA_KEY = "coll"
    private val COLL_PARAM = "coll"
    private val ITEM_PARAM = "item"
    private val C_PARAM = "c"
    private val I_PARAM = "i"
    private val OTP_KEY = "otp"
    private val MSISDN_KEY = "msisdn"
    private val TOKEN_KEY = "token"
    private val M_PARAM = "m"
    private val S_PARAM = "s"
    private val VALID_PARAM_NAMES = listOf("c", "o", "t", "s", "k")

    /**
     * Reads the string as base 36 and returns it in decimal, e.g. "z" gives "35" and "10" gives
     * "36"; a character that is not a base-36 digit throws NumberFormatException.
     */
    private fun radixToDecimal(s: String) = s.toLong(RADIX).toString()

    /**
     * Expects "a:b" with both halves in base 36, e.g. "a:10" gives "10:36"; anything after a
     * second colon is dropped.
     */
    private fun parseParamPair(param: String): String? {
        return try {
            val paramValue = uri.getQueryParameter(param) ?: return null
            val values = paramValue.split(":").toTypedArray()
            "${radixToDecimal(values[0])}:${radixToDecimal(values[1])}"
        } catch (ignored: Exception) {
            // A missing colon (index out of bounds) or an invalid digit lands here, so a malformed
            // pair gives null instead of throwing.
            null
        }
    }

    private fun isPrlConsentPath(): Boolean {
        // Needs exactly three path segments because addParamsToIntent reads the third as the
        // consent id.
        return uri.pathSegments.size == 3 && uri.path!!.startsWith("/prl/con")
    }

    private fun hasCodeAndIndex() = hasQueryParam(C_PARAM) && hasQueryParam(I_PARAM)
    private fun hasCollAndItem() = hasQueryParam(COLL_PARAM) && hasQueryParam(ITEM_PARAM)
    private fun hasOtp() = hasQueryParam(OTP_KEY)
    /**
     * True when every query parameter is one of c, o, t, s or k and has a value; a link that also
     * carries another parameter (such as i) goes on to the branches below.
     */
    private fun hasOnlyKnownParams(): Boolean {
        val paramNames = uri.queryParameterNames
        return paramNames.isNotEmpty()
                && paramNames.all { VALID_PARAM_NAMES.contains(it) && uri.getQueryParameter(it) != null }
    }
    private fun hasQueryParam(param: String) = uri.queryParameterNames.contains(param) && uri.getQueryParameter(param) != null
    private fun hasMsisdnAndToken() = hasQueryParam(MSISDN_KEY) && hasQueryParam(TOKEN_KEY)

    fun addParamsToIntent(intent: Intent) {
        // The order of branches is the priority, e.g. a link with coll, item and otp yields only
        // the item and coll extras.
        val (key, value) = when {
            hasOnlyKnownParams() -> {
                // Every parameter is copied as is under its own name, with no base-36 decoding.
                uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
                return
            }
            hasCollAndItem() -> {
                intent.putExtra(ITEM_KEY, uri.getQueryParameter(ITEM_PARAM))
                COLL_EXTRA_KEY to uri.getQueryParameter(COLL_PARAM)
            }
            hasCodeAndIndex() -> {
                // Adds no extras if i or c is not valid base 36.
                try {
                    // For example i=z and c=10 give item "35" and coll "36"; both are converted
                    // before any extra is added.
                    val item = radixToDecimal(uri.getQueryParameter(I_PARAM)!!)
                    val coll = radixToDecimal(uri.getQueryParameter(C_PARAM)!!)
                    intent.putExtra(ITEM_KEY, item)
                    COLL_EXTRA_KEY to coll
                } catch (ignored: NumberFormatException) {
                    return
                }
            }
            // Query parameters win over the path, so a consent path that also has c and i is
            // handled as code and index.
            isPrlConsentPath() -> {
                CONSENT_ID_KEY to uri.pathSegments[2]
            }
            hasOtp() -> {
                OTP_KEY to uri.getQueryParameter(OTP_KEY)
            }
            hasMsisdnAndToken() -> {
                intent.putExtra(MSISDN_KEY, uri.getQueryParameter(MSISDN_KEY))
                TOKEN_KEY to uri.getQueryParameter(TOKEN_KEY)
            }
            else -> return
        }
        // Shared final step for every branch that did not return early.
        intent.putExtra(key, value)
    }

    /**
     * Null when m is absent or malformed.
     */
    fun getMParam() = if (hasQueryParam(M_PARAM)) parseParamPair(M_PARAM) else null
    fun getSParam() = if (hasQueryParam(S_PARAM)) parseParamPair(S_PARAM) else null
}
