/*
 * Holds one format's activation state and length limits and turns each into a text command made of
 * the prefix, a fixed keyword and a number.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CheckCharacterVerification

class BarcodeFormatIndustrial25(override var activated: Activation = Activation.Disable) : IBarcodeFormat {
    override val prefix: String = "L25"
    var min: Int = 6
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
     * The check option is not stored; each call encodes the given value's ordinal after CHK.
     */
    fun getCheckCharacterVerificationCommand(checkCharacterVerification: CheckCharacterVerification = CheckCharacterVerification.Disable): String {
        return "${prefix}CHK${checkCharacterVerification.ordinal}"
    }
}
