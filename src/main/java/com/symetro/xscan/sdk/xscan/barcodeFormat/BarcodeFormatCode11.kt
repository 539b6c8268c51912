/*
 * Builds Code 11 configuration commands, disabled by default with a minimum length of 4; check
 * verification (CHK) and check character transmission (TCK) are set by separate calls.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatCode11(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable
) : IBarcodeFormat {
    override var prefix: String = "C11"
    var min: Int = 4
    var max: Int = 48

    override val enableCommand: String
        get() = prefix + "ENA${activated.ordinal}"

    val minCommand: String
        get() = prefix + "MIN${min}"

    val maxCommand: String
        get() = prefix + "MAX${max}"

    fun getCheckCharVerifCommand(
        c11CheckCharAfterVerif: IBarcodeFormat.C11CheckCharAfterVerif = IBarcodeFormat.C11CheckCharAfterVerif.Disable
    ) : String {
        return prefix + "CHK${c11CheckCharAfterVerif.ordinal}"
    }

    /**
     * With no argument this gives C11TCK followed by the ordinal of Transmit in TransmitCheckChar.
     */
    fun getTransmitCheckCharCommand(
       transmitCheckChar: IBarcodeFormat.TransmitCheckChar = IBarcodeFormat.TransmitCheckChar.Transmit
    ) : String {
        return prefix + "TCK${transmitCheckChar.ordinal}"
    }
}
