// Stand-in for the TapTap SDK's web sign-in page: back closes it.
package com.taptap.sdk.login.internal.handlers.web

import android.app.Fragment

@Suppress("DEPRECATION")
class WebLoginFragment : Fragment() {
    fun onBackPressed() {
        activity?.finish()
    }
}
