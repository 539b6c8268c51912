/*
 * Builds configuration command strings for the UPCA format. Each one joins the UPA prefix, a
 * three-letter code and the ordinal of the chosen enum constant. Only enableCommand reads stored
 * state, from activated, which starts as Enable and gives UPAENA1. The other getters depend only
 * on their argument, so each call picks its own value.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatUPCA(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable
) : IBarcodeFormat {

    override val prefix: String = "UPA"

    override val enableCommand: String
        get() = prefix + "ENA" + activated.ordinal

    /**
     * Transmit is ordinal 2 in TransmitCheckCharMiss, so the default returns UPACHK2 and Miss
     * returns UPACHK0.
     */
    fun getTransmitCheckCharCommand(transmitCheckCharacter: IBarcodeFormat.TransmitCheckCharMiss = IBarcodeFormat.TransmitCheckCharMiss.Transmit): String {
        return prefix + "CHK" + transmitCheckCharacter.ordinal
    }

    fun get2DigitAddCommand(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return prefix + "AD2" + enable.ordinal
    }

    fun get5DigitAddCommand(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return prefix + "AD5" + enable.ordinal
    }

    fun getAddOnCodeRequiredCommand(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return prefix + "REQ" + enable.ordinal
    }

    fun getTransmitPreambleCharCommand(transmitPreambleCharacter: IBarcodeFormat.TransmitPreambleCharacter = IBarcodeFormat.TransmitPreambleCharacter.SystemCharacter): String {
        return prefix + "PRE" + transmitPreambleCharacter.ordinal
    }
}
