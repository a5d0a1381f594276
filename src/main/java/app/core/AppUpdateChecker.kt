/*
 * Fetches a validate.json document over HTTP and turns its "update" object into a mandatory or
 * optional update result, or null when there is nothing to offer. checkUpdate builds the request
 * from validateUrl and parses a 2xx body. It then requires min_app_version to be above
 * installedVersion, using compareVersions, before it reads mandatory and cta_url.
 */
package app.core

import android.app.Application
import com.google.gson.JsonObject
import common.LoggedInStateCheck
import json.JsonUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import util.AppUtils

class AppUpdateChecker(app: Application) {

    val installedVersion: String = LoggedInStateCheck.appVersion(app)

    /**
     * The URL is the value of updatesBase at construction followed by the package name, so
     * changing updatesBase later does not affect checkers that already exist.
     */
    val validateUrl: String =
        updatesBase +
                "${app.packageManager.getPackageInfo(app.packageName, 0).packageName}/validate.json"

    suspend fun checkUpdate(): Any? {
        val request = Request.Builder().url(validateUrl).addHeader("User-Agent", AppUtils.userAgent).build()
        val body: JsonObject? = try {
            // execute() runs the call synchronously on the current thread; a network error, a
            // non-2xx code or a body that is not a JSON object all give null.
            val response = OkHttpClient().newCall(request).execute()
            val bodyText = response.body?.string()
            if (response.code in 200..299 && response.body != null) JsonUtils.parse(bodyText).asJsonObject else null
        } catch (e: Exception) {
            null
        }
        // A missing or JSON-null update, mandatory or cta_url ends the check with null rather than
        // an error.
        val update = body?.get("update")?.takeUnless { it.isJsonNull }?.asJsonObject ?: return null
        val minVersion = update.get("min_app_version")?.takeUnless { it.isJsonNull }?.asString
        // Only a version above the installed one is offered.
        if (minVersion == null || compareVersions(minVersion, installedVersion) <= 0) {
            return null
        }
        val mandatory = update.get("mandatory")?.takeUnless { it.isJsonNull }?.asBoolean ?: return null
        val ctaUrl = update.get("cta_url")?.takeUnless { it.isJsonNull }?.asString ?: return null
        return if (mandatory) MandatoryUpdateInfo(ctaUrl) else OptionalUpdateInfo(ctaUrl)
    }

    // Dot-separated parts compare as numbers; a missing or non-numeric part counts as 0.
    private fun compareVersions(first: String, second: String): Int {
        val a = first.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = second.split('.').map { it.trim().toIntOrNull() ?: 0 }
        // Example: "1.10" against "1.9" gives [1,10] and [1,9], so index 1 returns a positive
        // result; "2.0" against "2" pads the shorter list and returns 0.
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    companion object {
        // Where validate.json is looked up; tests point it at a local server.
        @JvmStatic
        var updatesBase: String = "https://updates.example/prod-apps/android/"
    }
}
