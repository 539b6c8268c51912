/*
 * Builds the command that turns barcode reading on or off from the activation's ordinal, with off
 * as the default.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ReadBarcodeOption(override val activated: IScannerOption.Activation = IScannerOption.Activation.Off) : IScannerOption {
    override var prefix: String = "SCN"

    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }
}
