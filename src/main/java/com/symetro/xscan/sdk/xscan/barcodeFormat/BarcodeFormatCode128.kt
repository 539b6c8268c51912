/*
 * Builds Code 128 configuration commands with the same structure as the AIM-128 builder and prefix
 * 128, but it starts enabled and its CHK default is Transmit rather than DoNotTransmit.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatCode128(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable
) : IBarcodeFormat {
    var min: Int = 1
    var max: Int = 48
    override var prefix: String = "128"

    override val enableCommand: String
        get() = prefix + "ENA${activated.ordinal}"

    val minCommand: String
        get() = prefix + "MIN${min}"

    val maxCommand: String
        get() = prefix + "MAX${max}"

    fun getCheckCharVerifCommand(
        transmitCheckCharMiss: IBarcodeFormat.TransmitCheckCharMiss = IBarcodeFormat.TransmitCheckCharMiss.Transmit
    ) : String {
        return prefix + "CHK${transmitCheckCharMiss.ordinal}"
    }

    /**
     * The parameter shadows the activated property, so the FNC command uses only the argument and
     * never the format's own enable state.
     */
    fun getFNC1OutputCommand(
       activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable
    ) : String {
        return prefix + "FNC${activated.ordinal}"
    }
}
