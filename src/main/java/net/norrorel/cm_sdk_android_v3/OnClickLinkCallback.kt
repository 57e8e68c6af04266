package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep // Keep for Proguard/R8 on consuming app's side
interface OnClickLinkCallback {
    /**
     * Implementations must return a Boolean for every URL, including URLs they ignore.
     */
    fun onClickLink(url: String): Boolean
}
