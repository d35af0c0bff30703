// Stand-in for the Qonversion SDK (io.qonversion.android.sdk); the real SDK is not served here.
// The v3/v4 error type.
package com.qonversion.android.sdk

class QonversionError(val description: String)
