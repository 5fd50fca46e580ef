// Stand-in for the TapTap SDK's region.
package com.taptap.sdk.initializer.api.model

enum class RegionType { CN, GLOBAL }
