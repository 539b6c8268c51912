/*
 * Builds ISBN commands under "ISB": one toggles decoding from the stored activation, and the other
 * selects the output format by the ordinal of the chosen ISBNFormat.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatISBN(override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable) :
    IBarcodeFormat {

    override val prefix = "ISB"

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }
    fun getSetISBNFormatCommand(format: IBarcodeFormat.ISBNFormat = IBarcodeFormat.ISBNFormat.ISBN10): String {
        return "${prefix}T10${format.ordinal}"
    }
}
