// Stand-in for the TapTap SDK's sign-in request.
package com.taptap.sdk.login.internal.bean

import com.taptap.sdk.initializer.api.model.RegionType

class LoginRequest(
    val state: String,
    val clientId: String,
    val scopes: Array<String>,
    val version: String,
    val tapType: String,
    val trackInfo: String,
    val regionType: RegionType,
    val isPreApproved: Boolean,
    val phoneVerifyToken: String?,
    val preferLoginType: String?,
    val isAuth: Boolean,
    val codeVerifier: String? = null,
)
