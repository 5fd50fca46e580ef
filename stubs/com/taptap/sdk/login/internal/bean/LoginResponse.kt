// Stand-in for the TapTap SDK's sign-in page answer.
package com.taptap.sdk.login.internal.bean

class LoginResponse(
    val id: String?,
    val cancel: Boolean = false,
    val errorMessage: String? = null,
    val serverUri: String? = null,
    val code: String? = null,
    val token: String? = null,
)
