/*
 * Builds EAN-8 setting command strings, each made of the "EA8" prefix, a three-letter code and the
 * ordinal of an enum constant. Only the enable command reads the stored activation; the others
 * take their value as an argument and keep no state.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatEan8(override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable) :
    IBarcodeFormat {

    override var prefix = "EA8"

    override val enableCommand: String get() {
        // The trailing digit is the constant's position in its enum declaration, so reordering
        // those constants changes every command produced.
        return "${prefix}ENA${activated.ordinal}"
    }

    fun getTransmitCheckCharCommand(transmitCheckChar: IBarcodeFormat.TransmitCheckCharMiss = IBarcodeFormat.TransmitCheckCharMiss.Transmit): String {
        return "${prefix}CHK${transmitCheckChar.ordinal}"
    }

    fun get2DigitAddCommand(activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return "${prefix}AD2${activated.ordinal}"
    }

    fun get5DigitAddCommand(activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return "${prefix}AD5${activated.ordinal}"
    }

    fun getAddOnCodeRequiredCommand(activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return "${prefix}REQ${activated.ordinal}"
    }

    fun getConvertEA8ToEA13(activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable): String {
        return "${prefix}EXP${activated.ordinal}"
    }
}
