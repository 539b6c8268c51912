/*
 * Builds Data Matrix configuration strings as the DMC prefix plus a mnemonic plus a value. The
 * commands cover enablement, length bounds, twin code handling, rectangular symbols, character
 * encoding and ECI output.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CharacterEncoding
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.TwinCode

/**
 * Data Matrix command value
 * @param activated Activate or desactivate Data Matrix barcode format
 * For combinaison commands, activation will be linked to activated parameter
 */
class BarcodeFormatDataMatrix(
        override var activated : Activation = Activation.Enable
) : IBarcodeFormat {
    /**
     * Declared val, unlike the Code 39, Code 93 and EAN-13 prefixes, so it cannot be reassigned
     * after construction.
     */
    override val prefix = "DMC"
    var min = 1
    var max = 6144

    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    fun getMinCommand(): String{
        return prefix + "MIN"  + min
    }

    fun getMaxCommand(): String{
        // With the default bound this returns DMCMAX6144; the value is whatever max holds at the
        // time of the call.
        return prefix + "MAX"  + max
    }

    fun getTwinCodeCommand(twinCode: TwinCode = TwinCode.SingleOnly): String{
        return prefix + "DOU" + twinCode.ordinal
    }

    fun getRectangularBarcodeCommand(enable : Activation = Activation.Enable): String{
        return prefix + "REC" + enable.ordinal
    }

    fun getCharacterEncoding(characterEncoding : CharacterEncoding = CharacterEncoding.ASCII): String{
        return prefix + "ENC" + characterEncoding.ordinal
    }

    fun getECIOutputCommand(enable : Activation = Activation.Enable): String{
        return prefix + "ECI" + enable.ordinal
    }

}
