/*
 * One captured notification; title, text and extras may be null, but postedAt is required.
 */
package com.prinomex.notificacel.data

data class NotificationItem(
    val packageName: String,
    val appLabel: String,
    val title: String?,
    val text: String?,
    val subText: String? = null,
    val category: String? = null,
    val postedAt: String,
)
