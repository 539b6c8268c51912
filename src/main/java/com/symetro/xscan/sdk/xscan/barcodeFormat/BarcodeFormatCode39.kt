/*
 * Builds text configuration commands for the Code 39 symbology and its Code 32 options. Each
 * command is the prefix, a fixed three- or four-letter mnemonic and a trailing value. Enum options
 * are rendered by ordinal, so the digit is the constant's position in its enum declaration, while
 * min and max are appended as plain decimal integers. Nothing is sent from here; callers collect
 * the returned strings.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.CheckCharacterVerification
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.TransmitCheckChar

/**
 * Code 39 command value
 * @param activated Activate or desactivate Code 39 barcode format
 * For combinaison commands, activation will be linked to activated parameter
 */
class BarcodeFormatCode39(
        override var activated : Activation = Activation.Enable
) : IBarcodeFormat {
    /**
     * Mutable and read on every call, so changing it after construction changes every command
     * produced afterwards.
     */
    override var prefix = "C39"
    var min = 1
    var max = 48

    /**
     * Reads the activated property when called rather than at construction, so a later change to
     * activated is reflected.
     */
    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    fun getMinCommand(): String{
        return prefix + "MIN"  + min
    }

    fun getMaxCommand(): String{
        return prefix + "MAX"  + max
    }

    fun getCheckCharVerifCommand(checkCharacterVerification: CheckCharacterVerification = CheckCharacterVerification.Disable): String{
        return prefix + "CHK" + checkCharacterVerification.ordinal
    }

    fun getTransmitStartStopCommand(transmitCheckChar: TransmitCheckChar = TransmitCheckChar.DoNotTransmit): String{
        return prefix + "TSC" + transmitCheckChar.ordinal
    }

    /**
     * The parameter shadows the activated property, so this command uses only the argument or its
     * default.
     */
    fun getCode39FullASCIICommand(activated: Activation = Activation.Enable) : String{
        return prefix + "ASC" + activated.ordinal
    }

    fun getCode32ItalianPharmaCodeCommand(activated: Activation = Activation.Disable): String{
        return prefix + "E32" + activated.ordinal
    }

    fun getCode32PrefixCommand(activated: Activation = Activation.Disable): String{
        return prefix + "S32C" + activated.ordinal
    }

    fun getTransmitCode32StartStopCommand(transmitC32StartStop : TransmitCheckChar = TransmitCheckChar.DoNotTransmit) : String{
        return prefix + "T32" + transmitC32StartStop.ordinal
    }

    fun getTransmitCode32CheckCharCommand(transmitC32StartStop : TransmitCheckChar = TransmitCheckChar.DoNotTransmit) : String{
        return prefix + "C32" + transmitC32StartStop.ordinal
    }



}
