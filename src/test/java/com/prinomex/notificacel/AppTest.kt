/*
 * Robolectric tests that check the app's startup and how Prefs stores the server address, login
 * session and shared-app list. Robolectric starts the manifest's Application class before each
 * test, so Prefs.init has run and every test sees the default values.
 */
package com.prinomex.notificacel

import android.content.Context
import com.prinomex.notificacel.data.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * A getter rather than a stored value, so each access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startsTheAppWithItsResources() {
        // Confirms the custom Application class is the one started, which is what makes Prefs
        // usable in the other tests.
        assertTrue(app is NotificaCelApp)
        assertEquals("NotificaCel", app.getString(R.string.app_name))
        assertEquals("Theme.NotificaCel", app.resources.getResourceEntryName(R.style.Theme_NotificaCel))
        assertNotEquals(0, app.getColor(R.color.ic_launcher_background))
        for (id in intArrayOf(R.drawable.ic_launcher_foreground, R.mipmap.ic_launcher, R.mipmap.ic_launcher_round)) {
            assertNotNull(app.getDrawable(id))
        }
    }

    @Test
    fun serverUrlHasADefaultAndDropsTrailingSlashes() {
        assertEquals("http://10.0.2.2:3000", Prefs.getServerUrl())
        Prefs.setServerUrl("https://example.org/api//")
        assertEquals("https://example.org/api", Prefs.getServerUrl())
    }

    @Test
    fun sessionIsKeptAndClearedWithoutDeviceKeyOrServer() {
        assertFalse(Prefs.isLoggedIn)
        Prefs.setToken("t1")
        Prefs.setUserName("Ana")
        Prefs.setUserEmail("ana@example.org")
        Prefs.setDeviceId("d1")
        Prefs.setSharedApps(mapOf("com.a" to "A"))
        Prefs.setServerUrl("https://example.org")
        // A device key is produced even though none was set.
        val key = Prefs.getDeviceKey()
        assertTrue(key.isNotEmpty())
        assertTrue(Prefs.isLoggedIn)
        assertEquals("Ana", Prefs.getUserName())
        assertEquals("ana@example.org", Prefs.getUserEmail())

        Prefs.clearSession()
        assertFalse(Prefs.isLoggedIn)
        assertNull(Prefs.getUserName())
        assertNull(Prefs.getUserEmail())
        assertNull(Prefs.getDeviceId())
        assertTrue(Prefs.getSharedApps().isEmpty())
        // clearSession removes the token, user, device id and shared apps, but keeps the device
        // key and server URL.
        assertEquals(key, Prefs.getDeviceKey())
        assertEquals("https://example.org", Prefs.getServerUrl())
    }

    @Test
    fun sharedAppsRoundTripAndFallBack() {
        Prefs.setSharedApps(mapOf("com.a" to "App A", "com.b" to "App B"))
        assertEquals(mapOf("com.a" to "App A", "com.b" to "App B"), Prefs.getSharedApps())
        assertTrue(Prefs.isShared("com.b"))
        assertFalse(Prefs.isShared("com.c"))
        assertEquals("App A", Prefs.labelFor("com.a"))
        // A package with no stored label falls back to its own name.
        assertEquals("com.c", Prefs.labelFor("com.c"))

        // commit writes synchronously, so the next read sees the malformed value, and
        // getSharedApps returns an empty map instead of throwing.
        app.getSharedPreferences("notificacel_prefs", Context.MODE_PRIVATE).edit()
            .putString("shared_pkgs", "not json").commit()
        assertTrue(Prefs.getSharedApps().isEmpty())
    }
}
