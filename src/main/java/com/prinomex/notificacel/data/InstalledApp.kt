/*
 * Pairs an installed app's package name with its display label.
 */
package com.prinomex.notificacel.data

data class InstalledApp(val packageName: String, val appLabel: String)
