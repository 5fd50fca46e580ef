// Stand-in for TapTap's community (moment) page, which can't be reached from here: it logs the opening.
package com.taptap.sdk.moment

import android.util.Log

object TapTapMoment {
    @JvmStatic
    fun open() {
        Log.i("TapTapMoment", "opening the TapTap community page")
    }
}
