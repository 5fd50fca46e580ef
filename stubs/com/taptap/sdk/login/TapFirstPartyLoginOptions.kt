// Stand-in for the TapTap SDK's first-party sign-in options.
package com.taptap.sdk.login

class TapFirstPartyLoginOptions(
    val isPreApproved: Boolean,
    val phoneVerifyToken: String?,
    val preferLoginType: String?,
) {
    class Builder {
        fun build() = TapFirstPartyLoginOptions(isPreApproved = false, phoneVerifyToken = null, preferLoginType = null)
    }
}
