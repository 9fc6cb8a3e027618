/*
 * Keeps login, device and shared-app settings in one private SharedPreferences file behind a
 * singleton. init must run first, because every accessor reads the lateinit sp. Writes use apply,
 * so they are saved asynchronously. clearSession drops the login, device id and shared apps, but
 * keeps the server URL and device key.
 */
package com.prinomex.notificacel.data

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.UUID

object Prefs {
    private const val FILE = "notificacel_prefs"
    private const val KEY_SERVER_URL = "server_url"
    private const val KEY_TOKEN = "token"
    private const val KEY_USER_NAME = "user_name"
    private const val KEY_USER_EMAIL = "user_email"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_DEVICE_KEY = "device_key"
    private const val KEY_SHARED_PKGS = "shared_pkgs" // JSON { packageName: appLabel }

    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        // Uses the application context so the stored reference does not hold on to an Activity.
        sp = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    // --- Server / auth ---
    fun getServerUrl(): String = sp.getString(KEY_SERVER_URL, "http://10.0.2.2:3000") ?: "http://10.0.2.2:3000"
    /**
     * Trailing slashes are stripped, so a URL ending in "//" is stored without either slash.
     */
    fun setServerUrl(value: String) = sp.edit().putString(KEY_SERVER_URL, value.trimEnd('/')).apply()

    fun getToken(): String? = sp.getString(KEY_TOKEN, null)
    /**
     * A null value clears the key, which isLoggedIn then reads as logged out.
     */
    fun setToken(value: String?) = sp.edit().putString(KEY_TOKEN, value).apply()
    fun getUserName(): String? = sp.getString(KEY_USER_NAME, null)
    fun setUserName(value: String?) = sp.edit().putString(KEY_USER_NAME, value).apply()
    fun getUserEmail(): String? = sp.getString(KEY_USER_EMAIL, null)
    fun setUserEmail(value: String?) = sp.edit().putString(KEY_USER_EMAIL, value).apply()

    // --- Device ---
    fun getDeviceId(): String? = sp.getString(KEY_DEVICE_ID, null)
    fun setDeviceId(value: String?) = sp.edit().putString(KEY_DEVICE_ID, value).apply()

    /** Stable per-install device key, generated once and then kept. */
    fun getDeviceKey(): String {
        var key = sp.getString(KEY_DEVICE_KEY, null)
        if (key == null) {
            key = UUID.randomUUID().toString()
            sp.edit().putString(KEY_DEVICE_KEY, key).apply()
        }
        return key
    }

    // --- Shared apps (packageName -> label) ---
    fun getSharedApps(): Map<String, String> {
        val raw = sp.getString(KEY_SHARED_PKGS, null) ?: return emptyMap()
        // Any parse failure, such as corrupt JSON, yields an empty map instead of throwing.
        return try {
            val json = JSONObject(raw)
            val out = mutableMapOf<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                out[k] = json.getString(k)
            }
            out
        } catch (e: Throwable) {
            emptyMap()
        }
    }

    fun setSharedApps(value: Map<String, String>) {
        val json = JSONObject()
        // Builds a fresh object, so the stored map is replaced as a whole, not merged.
        value.forEach { (pkg, label) -> json.put(pkg, label) }
        sp.edit().putString(KEY_SHARED_PKGS, json.toString()).apply()
    }

    /**
     * Each call reparses the whole stored JSON; labelFor falls back to the package name, so an
     * unshared package is returned as its own label.
     */
    fun isShared(packageName: String): Boolean = getSharedApps().containsKey(packageName)
    fun labelFor(packageName: String): String = getSharedApps()[packageName] ?: packageName

    val isLoggedIn: Boolean get() = getToken() != null

    fun clearSession() {
        sp.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_USER_NAME)
            .remove(KEY_USER_EMAIL)
            .remove(KEY_DEVICE_ID)
            .remove(KEY_SHARED_PKGS)
            .apply()
    }
}
