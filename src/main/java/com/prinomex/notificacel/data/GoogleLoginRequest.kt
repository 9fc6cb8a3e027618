/*
 * Holds a single ID token string, the payload for a Google login.
 */
package com.prinomex.notificacel.data

data class GoogleLoginRequest(val idToken: String)
