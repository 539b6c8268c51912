/*
 * Builds this format's enable command by appending the activation enum's ordinal to its prefix.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.ActivationITF

class BarcodeFormatITF6(override var activated: ActivationITF = ActivationITF.Disable) : IBarcodeFormat {
    override val prefix: String = "IT6"
    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }
}
