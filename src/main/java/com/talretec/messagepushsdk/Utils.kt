/*
 * Helpers for comparing dotted version strings, reading the app's version name, choosing message
 * content that fits a locale, and opening the store or a website. Intent launches go through a
 * shared starter that adds a new-task flag when the context is not an Activity. If the first
 * launch attempt fails, the starter retries once with an explicitly resolved component.
 */
package com.talretec.messagepushsdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import com.talretec.messagepushsdk.model.PushMessage
import java.util.Locale
import kotlin.math.pow

object Utils {
    private const val TAG = "Utils"
    private const val VERSION_COUNT = 3
    private const val DEFAULT_LANGUAGE_CODE = ""

    /**
     * The sign of the result gives the order. For example, "1.2.3" against "1.10.0" gives 10203 -
     * 11000 = -797, so the first is older. An empty input compares as equal.
     */
    fun compareVersion(version1: String, version2: String): Int {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) return 0
        return convertVersionCode(version1) - convertVersionCode(version2)
    }

    /**
     * Returns an empty string when the version name is missing or the lookup throws.
     */
    fun getAppVersionName(context: Context): String {
        var versionName = ""
        try {
            val pm = context.packageManager
            versionName = pm.getPackageInfo(context.packageName, 0).versionName
            if (versionName.isNullOrEmpty()) {
                versionName = ""
            }
        } catch (e: Exception) {
            Log.e(TAG, "VersionInfo Exception: $e")
        }
        return versionName
    }

    /**
     * Priority is an exact language-and-country match, then a language-only match, then the entry
     * whose code equals DEFAULT_LANGUAGE_CODE, then null. For locale en_GB with codes "en_US" and
     * "en", the first loop finds no exact match and the second returns "en".
     */
    fun getContentByLocale(locale: Locale, contents: List<PushMessage.Content>?): PushMessage.Content? {
        var result: PushMessage.Content? = null
        if (contents.isNullOrEmpty()) return null
        val language = locale.language
        val country = locale.country
        for (content in contents) {
            if (DEFAULT_LANGUAGE_CODE == content.languageCode) {
                // If several entries use the default code, the last one is kept as the fallback.
                result = content
            }
            // "en_US" splits into ["en", "US"], and both parts are compared without regard to
            // case.
            val languageArray = content.languageCode!!.split('_')
            if (languageArray[0].lowercase(Locale.ROOT) == language.lowercase(Locale.ROOT) &&
                languageArray.size > 1 &&
                languageArray[1].lowercase(Locale.ROOT) == country.lowercase(Locale.ROOT)) {
                return content
            }
        }

        for (content in contents) {
            val item = content.languageCode!!.split('_')
            if (item[0].lowercase(Locale.ROOT) == language.lowercase(Locale.ROOT)) {
                return content
            }
        }
        return result
    }

    // Packs the first three version parts into one number, two decimal digits per part
    private fun convertVersionCode(version: String): Int {
        val versionList = version.split('.')
        // Any parts beyond the third are ignored. For example, "2.5.13" packs to 2*10000 + 5*100 +
        // 13 = 20513.
        if (versionList.size < VERSION_COUNT) return 0
        var code = 0
        for (i in 0 until VERSION_COUNT) {
            val multi = 100.0.pow((VERSION_COUNT - 1 - i).toDouble())
            val subCode = versionList[i].toInt()
            code += (subCode * multi).toInt()
        }
        return code
    }

    fun showStore(context: Context) {
        val packageName = context.packageName
        // The market URI opens a store app; if no activity handles it, the web store page is tried
        // instead.
        if (!startActivityInner(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))) {
            startActivityInner(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    fun showWebsite(context: Context, url: String?) {
        // guessUrl adds a scheme when the payload lacks one, so the VIEW intent gets a full URL.
        val finalSite = URLUtil.guessUrl(url)
        Log.d(TAG, "showWebsite origin: $url, final: $finalSite")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalSite))
        startActivityInner(context, intent)
    }

    /** False when no activity could be started for the intent. */
    private fun startActivityInner(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d(TAG, "ActivityNotFoundException when startActivityInner", e)
            // Retries once with the component the package manager resolves for the intent.
            val component = intent.resolveActivity(context.packageManager)
            Log.d(TAG, "resolveActivity and retry: $component")
            if (component != null) {
                intent.setComponent(component)
                try {
                    context.startActivity(intent)
                    return true
                } catch (e1: ActivityNotFoundException) {
                    Log.e(TAG, "Fail after try component: $component")
                }
            }
            return false
        }
        return true
    }
}
