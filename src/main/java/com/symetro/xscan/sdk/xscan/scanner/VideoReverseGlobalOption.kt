/*
 * Builds the global video reverse command from the ALL prefix, code INV and the activation ordinal
 * as its final digit.
 */
package com.symetro.xscan.sdk.xscan.scanner

/**
 * Configures the video reverse option.
 * This is a global option.
 */
class VideoReverseGlobalOption(override val activated: IScannerOption.Activation = IScannerOption.Activation.Off) :
    IScannerOption {
    override var prefix = "ALL"
    override val enableCommand: String
        get() {
            return "${prefix}INV${this.activated.ordinal}"
        }
}
