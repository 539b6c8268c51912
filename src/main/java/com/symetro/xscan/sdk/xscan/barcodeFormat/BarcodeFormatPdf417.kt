/*
 * Holds one format's enable state and length bounds and builds command strings from them. The twin
 * code, character encoding and ECI output commands take their option as an argument and store
 * nothing.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CharacterEncoding
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.TwinCode

class BarcodeFormatPdf417(override var activated: Activation = Activation.Enable) : IBarcodeFormat {
    override val prefix: String = "PDF"
    var min: Int = 1
    var max: Int = 2710

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }

    fun getMaxCommand(): String {
        return "${prefix}MAX${max}"
    }

    fun getMinCommand(): String {
        return "${prefix}MIN${min}"
    }

    fun getTwinCodeCommand(twinCode: TwinCode = TwinCode.SingleOnly): String {
        return "${prefix}DOU${twinCode.ordinal}"
    }

    /**
     * This returns a command string: the prefix, then ENC, then the ordinal of the given encoding.
     */
    fun getCharacterEncoding(characterEncoding: CharacterEncoding = CharacterEncoding.ASCII): String {
        return "${prefix}ENC${characterEncoding.ordinal}"
    }

    /**
     * Reuses Activation, so passing Enable writes the same digit that enableCommand writes for
     * an enabled format.
     */
    fun getECIOutputCommand(enable: Activation = Activation.Enable): String {
        return "${prefix}ECI${enable.ordinal}"
    }
}
