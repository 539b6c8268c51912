package com.symetro.xscan.sdk.xscan.scanner

/**
 * Reset the scanner to factory defaults
 *
 */
class FactoryDefaultSettings {

    /**
     * Params for Reset the scanner
     */
    val command: String
        get() = "FACDEF"
}
