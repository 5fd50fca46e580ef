// Stand-in for the TapTap SDK's start-up options: the client's id, token and region, and switches.
package com.taptap.sdk.core

class TapTapSdkOptions(
    val clientId: String,
    val clientToken: String,
    val region: Int,
) {
    var enableLog = false
    var disableReflectionOAID = false
    var disableAutoLogDeviceLogin = false
}
