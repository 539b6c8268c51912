/*
 * Produces the "I14" enable command from the ordinal of an ActivationITF value rather than the
 * shared Activation enum.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatITF14(override var activated: IBarcodeFormat.ActivationITF = IBarcodeFormat.ActivationITF.Disable) :
    IBarcodeFormat {

    override val prefix = "I14"

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }
}
