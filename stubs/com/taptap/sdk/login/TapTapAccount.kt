// Stand-in for the TapTap SDK's accounts: the one the game sees and the one the token exchange gives.
package com.taptap.sdk.login

data class AccessToken(val token: String)

data class TapTapAccount(
    val openId: String,
    val unionId: String,
    val name: String,
    val avatar: String,
    val accessToken: String,
)

data class TapTapAccountInternal(
    val openId: String,
    val unionId: String,
    val name: String,
    val avatar: String,
    val sdkToken: AccessToken,
)

fun TapTapAccountInternal.toTapAccount() = TapTapAccount(openId, unionId, name, avatar, sdkToken.token)
