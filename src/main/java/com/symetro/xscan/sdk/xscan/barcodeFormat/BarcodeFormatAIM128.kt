/*
 * Builds text configuration commands for the AIM-128 format by joining the prefix, a three-letter
 * code and a number, each value read at the moment the getter or method is called.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatAIM128(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable
) : IBarcodeFormat {
    override var prefix: String = "AIM"
    var min: Int = 1
    var max: Int = 48

    /**
     * The number sent is the enum's ordinal, so reordering the constants in Activation changes
     * every ENA command.
     */
    override val enableCommand: String
        get() = prefix + "ENA${activated.ordinal}"

    val minCommand: String
        get() = prefix + "MIN${min}"

    val maxCommand: String
        get() = prefix + "MAX${max}"

    fun getCheckCharVerifCommand(
        transmitCheckCharMiss: IBarcodeFormat.TransmitCheckCharMiss = IBarcodeFormat.TransmitCheckCharMiss.DoNotTransmit
    ) : String {
        return prefix + "CHK${transmitCheckCharMiss.ordinal}"
    }

    fun getFNC1OutputCommand(
       activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable
    ) : String {
        return prefix + "FNC${activated.ordinal}"
    }
}
