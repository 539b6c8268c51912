/*
 * Builds Code 93 configuration strings by joining the C93 prefix, a mnemonic and either an enum
 * ordinal or a length bound, following the same scheme as the other barcode format classes.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CheckCharacterVerification

/**
 * Code 93 command value
 * @param activated Activate or desactivate Code 93 barcode format
 * For combinaison commands, activation will be linked to activated parameter
 */
class BarcodeFormatCode93(
        override var activated : Activation = Activation.Disable
) : IBarcodeFormat {
    override var prefix = "C93"
    var min = 1
    var max = 48

    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    fun getMinCommand(): String{
        // There is no range check: the defaults give C93MIN1 and C93MAX48, and any integer
        // assigned to min or max, negatives included, is appended unchanged.
        return prefix + "MIN"  + min
    }

    fun getMaxCommand(): String{
        return prefix + "MAX"  + max
    }

    fun getCheckCharVerifCommand(checkCharacterVerification: CheckCharacterVerification = CheckCharacterVerification.Disable): String{
        return prefix + "CHK" + checkCharacterVerification.ordinal
    }

}
