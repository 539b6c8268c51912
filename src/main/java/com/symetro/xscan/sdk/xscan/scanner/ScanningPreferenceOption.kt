/*
 * Builds the command from the EXP prefix, LVL and the chosen scanning mode's mode value, with
 * Normal as the default.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ScanningPreferenceOption(override val activated: IScannerOption.ScanningMode = IScannerOption.ScanningMode.Normal) : IScannerOption {
    override val prefix: String = "EXP"

    override val enableCommand: String get() {
        return prefix + "LVL" + activated.mode
    }
}
