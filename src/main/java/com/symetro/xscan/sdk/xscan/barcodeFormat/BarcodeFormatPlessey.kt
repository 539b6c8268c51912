/*
 * Stores enable state, off by default, and length bounds of 4 to 48 for one format, and renders
 * each as a command string of prefix, keyword and number.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CheckCharacterVerification

class BarcodeFormatPlessey(override var activated: Activation=Activation.Disable)  : IBarcodeFormat{
    override val prefix: String = "PLY"
    var min: Int = 4
    var max: Int = 48

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }

    fun getMaxCommand(): String {
        return "${prefix}MAX${max}"
    }

    fun getMinCommand(): String {
        return "${prefix}MIN${min}"
    }

    /**
     * Check verification is not kept in a field; the caller's choice is encoded by its ordinal
     * after CHK.
     */
    fun getCheckCharacterVerificationCommand(checkCharacterVerification: CheckCharacterVerification = CheckCharacterVerification.Disable): String {
        return "${prefix}CHK${checkCharacterVerification.ordinal}"
    }
}
