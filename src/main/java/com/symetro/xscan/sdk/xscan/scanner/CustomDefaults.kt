package com.symetro.xscan.sdk.xscan.scanner

/**
 * Saving current options as the custom default
 *
 */
class CustomDefaults {

    /**
     * Store current settings as default
     */
    val command: String
        get() = "CUSDEF"
}
