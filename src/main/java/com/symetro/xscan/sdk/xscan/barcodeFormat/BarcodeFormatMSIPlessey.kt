/*
 * Holds one format's activation state and length bounds and builds text commands from them. Each
 * command is the prefix, a keyword and a number, and it reads activated, min or max only at the
 * moment it is called.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CheckCharacterVerificationMsiPlessey
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.TransmitCheckChar

class BarcodeFormatMSIPlessey(override var activated: Activation = Activation.Disable) : IBarcodeFormat {
    override val prefix: String = "MSI"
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
     * This default comes from its own enum type, so the digit written after CHK follows that
     * enum's declaration order.
     */
    fun getCheckCharacterVerificationCommand(checkCharacterVerification: CheckCharacterVerificationMsiPlessey = CheckCharacterVerificationMsiPlessey.OneCheckCharacterMOD10): String {
        return "${prefix}CHK${checkCharacterVerification.ordinal}"
    }

    /**
     * The transmit choice is per call and never stored; its ordinal follows TCK.
     */
    fun getTransmitCheckCharCommand(transmitCheckChar: TransmitCheckChar = TransmitCheckChar.Transmit): String {
        return "${prefix}TCK${transmitCheckChar.ordinal}"
    }
}
