// Stand-in for the TapTap SDK's sign-in entrances.
package com.taptap.sdk.login.internal

enum class LoginEntrance { CLOUD, CLIENT, WEB }
