/*
 * Builds Febraban option commands. Enabling goes under the shared "I25" prefix with code "FBB",
 * while the per-character and per-12-character options use the separate "FEB" prefix.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatFebraban(override var activated: IBarcodeFormat.ActivationFebraban = IBarcodeFormat.ActivationFebraban.Disable) : IBarcodeFormat {

    override var prefix = "I25"
    /**
     * Every command except the enable command starts with this prefix.
     */
    private var secondPrefix: String = "FEB"

    override val enableCommand: String get() {
        return "${prefix}FBB${activated.ordinal}"
    }

    fun getCommandTransmitParChar(transmitCheckChar: IBarcodeFormat.TransmitCheckChar = IBarcodeFormat.TransmitCheckChar.DoNotTransmit): String {
        return "${secondPrefix}SEN${transmitCheckChar.ordinal}"
    }

    fun getSetCommandDelayPerChar(delay: Int): String {
        // Math.floorMod keeps the value in 0..75 even for negative input, so 80 becomes "FEBSDT4"
        // and -1 becomes "FEBSDT75".
        return "${secondPrefix}SDT${Math.floorMod(delay, 76)}"
    }

    fun getCommandTransmitDelayPer12Char(transmitCheckChar: IBarcodeFormat.TransmitCheckChar = IBarcodeFormat.TransmitCheckChar.DoNotTransmit): String {
        return "${secondPrefix}MEN${transmitCheckChar.ordinal}"
    }

    fun getSetCommandDelayPer12Char(delay12Char: IBarcodeFormat.FebDelay12Char = IBarcodeFormat.FebDelay12Char.T0ms): String {
        return "${secondPrefix}MDT${delay12Char.ordinal}"
    }
}
