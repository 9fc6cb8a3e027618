/*
 * Bundles notification items with the device id they are sent under.
 */
package com.prinomex.notificacel.data

data class IngestRequest(val deviceId: String, val items: List<NotificationItem>)
