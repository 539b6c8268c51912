/*
 * Builds Codabar configuration commands; unlike most formats here it starts enabled, with a
 * minimum length of 2.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatCodabar(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable
) : IBarcodeFormat {
    var min: Int = 2
    var max: Int = 60
    override var prefix: String = "CBA"


    override val enableCommand: String
        get() = prefix + "ENA${activated.ordinal}"

    /**
     * With the defaults, minCommand gives CBAMIN2 and maxCommand gives CBAMAX60.
     */
    val minCommand: String
        get() = prefix + "MIN${min}"

    val maxCommand: String
        get() = prefix + "MAX${max}"

    fun getCheckCharVerifCommand(
        checkCharacterVerification: IBarcodeFormat.CheckCharacterVerification = IBarcodeFormat.CheckCharacterVerification.Disable
    ) : String {
        return prefix + "CHK${checkCharacterVerification.ordinal}"
    }

    /**
     * Start and stop transmission uses the TransmitCheckChar enum, so the TSC number is that
     * enum's ordinal.
     */
    fun getStartStopCharCommand(
        transmitStartStop: IBarcodeFormat.TransmitCheckChar = IBarcodeFormat.TransmitCheckChar.DoNotTransmit
    ) : String {
        return prefix + "TSC${transmitStartStop.ordinal}"
    }

    /**
     * SCF carries the ordinal of StartStopEncodingCharCodabar, with ABCD as the default choice.
     */
    fun getStartAndStopEncodingChar(
        encodingStartStop: IBarcodeFormat.StartStopEncodingCharCodabar = IBarcodeFormat.StartStopEncodingCharCodabar.ABCD
    ) : String {
        return prefix + "SCF${encodingStartStop.ordinal}"
    }
}
