// Stand-in for TapTap's review page, which can't be reached from here: it logs the opening.
package com.taptap.sdk.review

import android.util.Log

object TapTapReview {
    @JvmStatic
    fun openReview() {
        Log.i("TapTapReview", "opening the TapTap review page")
    }
}
