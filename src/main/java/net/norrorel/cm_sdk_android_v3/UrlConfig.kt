package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Where the consent layer comes from: the code id of the consent setup, the consent server's
 * domain, the layer's language and the app name shown to the server.
 */
@Keep
data class UrlConfig(
    val id: String,
    val domain: String,
    val language: String,
    val appName: String
)
