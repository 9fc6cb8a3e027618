package com.prinomex.notificacel

import android.app.Application
import com.prinomex.notificacel.data.Prefs

/**
 * Started by Android before anything else, so Prefs is ready for every later caller.
 */
class NotificaCelApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
    }
}
