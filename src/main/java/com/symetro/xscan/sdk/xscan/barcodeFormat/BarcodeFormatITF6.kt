/*
 * Builds this format's enable command by appending the activation enum's ordinal to its prefix.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatITF6(override var activated: ActivationITF = ActivationITF.Disable) : IBarcodeFormat {
    override val prefix: String = "IT6"
    override fun getEnableCommand(): String {
        return "${prefix}ENA${activated.ordinal}"
    }
}
