/*
 * Produces the single "ISS" enable command from the stored activation, which defaults to disabled.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatISSN(override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable) :
    IBarcodeFormat {

    override val prefix = "ISS"

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }
}
