/*
 * Builds the stabilization timeout command from the prefix, IST and the chosen timeout, and shares
 * its SEN prefix with SensitivityOption.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ImageStabilizationTimeout(override val activated: IScannerOption.StabilizationImageTimeout = IScannerOption.StabilizationImageTimeout.Medium) : IScannerOption {
    override var prefix: String = "SEN"

    override val enableCommand: String get() {
        return prefix + "IST" + activated.timeout
    }
}
