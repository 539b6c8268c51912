/*
 * Builds the scan mode command from the mode field, with LevelMode as the default, and shares the
 * SCN prefix with ReadBarcodeOption.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ScanModeOption(override val activated: IScannerOption.ScanMode = IScannerOption.ScanMode.LevelMode) : IScannerOption {
    override var prefix: String = "SCN"

    override val enableCommand: String get() {
        return prefix + "MOD" + activated.mode
    }
}
