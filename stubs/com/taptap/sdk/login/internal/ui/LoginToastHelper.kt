// Stand-in for the TapTap SDK's sign-in toast.
package com.taptap.sdk.login.internal.ui

import android.content.Context
import android.widget.Toast

object LoginToastHelper {
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
