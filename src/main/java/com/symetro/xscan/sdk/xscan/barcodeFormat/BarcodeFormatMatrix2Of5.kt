/*
 * Stores enable state, on by default, and length bounds for one format, and renders each as a
 * prefix, keyword and number command string.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CheckCharacterVerification

class BarcodeFormatMatrix2Of5(override var activated: Activation = Activation.Enable) : IBarcodeFormat{
    override val prefix: String = "M25"
    /**
     * Until changed, these defaults give M25MIN4 and M25MAX80; the commands use whatever the
     * fields hold when they are called.
     */
    var min: Int = 4
    var max: Int = 80

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }

    fun getMaxCommand(): String {
        return "${prefix}MAX${max}"
    }

    fun getMinCommand(): String {
        return "${prefix}MIN${min}"
    }

    fun getCheckCharVerifCommand(checkCharacterVerification: CheckCharacterVerification = CheckCharacterVerification.Disable): String {
        return "${prefix}CHK${checkCharacterVerification.ordinal}"
    }
}
