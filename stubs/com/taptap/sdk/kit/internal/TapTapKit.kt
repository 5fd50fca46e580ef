// Stand-in for the TapTap SDK's kit: there is no RND (test) environment here.
package com.taptap.sdk.kit.internal

object TapTapKit {
    fun isRND(): Boolean = false
}
