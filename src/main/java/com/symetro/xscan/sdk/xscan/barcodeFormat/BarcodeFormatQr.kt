/*
 * Keeps one format's enable state and length bounds and builds command strings. The twin code,
 * encoding and ECI options are passed per call and never stored, so each of those commands
 * reflects only its argument.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CharacterEncoding
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.TwinCode

class BarcodeFormatQr(override var activated: Activation = Activation.Enable) : IBarcodeFormat {
    override val prefix: String = "QRC"
    var min: Int = 1
    var max: Int = 6144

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
     * With the default, the result is QRCDOU followed by the ordinal of SingleOnly; reordering the
     * TwinCode constants would change the digit sent.
     */
    fun getTwinCodeCommand(twinCode: TwinCode = TwinCode.SingleOnly): String {
        return "${prefix}DOU${twinCode.ordinal}"
    }

    fun getCharacterEncoding(characterEncoding: CharacterEncoding = CharacterEncoding.ASCII): String {
        return "${prefix}ENC${characterEncoding.ordinal}"
    }

    fun getECIOutputCommand(enable: Activation = Activation.Enable): String {
        return "${prefix}ECI${enable.ordinal}"
    }
}
