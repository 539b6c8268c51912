/*
 * Builds configuration command strings for the UPCE format. It has the same getters as the UPCA
 * builder, uses the UPE prefix, and adds an EXP command. Each string is the prefix, a three-letter
 * code and the ordinal of an enum constant. Only enableCommand depends on the stored activated
 * value, which starts as Enable.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatUPCE(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable
) : IBarcodeFormat {

    override val prefix: String = "UPE"

    override val enableCommand: String
        get() = prefix + "ENA" + activated.ordinal

    fun getTransmitCheckCharCommand(transmitCheckCharacter: IBarcodeFormat.TransmitCheckCharMiss = IBarcodeFormat.TransmitCheckCharMiss.Transmit): String {
        return prefix + "CHK" + transmitCheckCharacter.ordinal
    }

    fun get2DigitAddCommand(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return prefix + "AD2" + enable.ordinal
    }

    fun get5DigitAddCommand(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return prefix + "AD5" + enable.ordinal
    }

    /**
     * With the Disable default this returns UPEREQ0.
     */
    fun getAddOnCodeRequiredCommand(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return prefix + "REQ" + enable.ordinal
    }

    fun getTransmitPreambleCharCommand(transmitPreambleCharacter: IBarcodeFormat.TransmitPreambleCharacter = IBarcodeFormat.TransmitPreambleCharacter.SystemCharacter): String {
        return prefix + "PRE" + transmitPreambleCharacter.ordinal
    }

    /**
     * Unlike the add-on getters, this one defaults to Enable, giving UPEEXP1.
     */
    fun getConvertUPCEToUPCA(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable): String {
        return prefix + "EXP" + enable.ordinal
    }
}
