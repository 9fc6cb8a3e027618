/*
 * One monitored app: its id, owning device, package, label and shared flag.
 */
package com.prinomex.notificacel.data

data class MonitoredApp(val id: String, val deviceId: String, val packageName: String, val appLabel: String, val isShared: Boolean)
