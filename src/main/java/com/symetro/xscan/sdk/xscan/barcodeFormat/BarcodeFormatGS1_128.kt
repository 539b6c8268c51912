/*
 * Builds GS1-128 commands under the "GS1" prefix, including length limits read from the mutable
 * min and max fields at call time, so set those before asking for the commands.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatGS1_128(override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable) :
    IBarcodeFormat {

    override val prefix = "GS1"
    /**
     * Min and max are written out as plain decimal with no range check, so the defaults give
     * "GS1MIN1" and "GS1MAX48".
     */
    var min: Int = 1
    var max: Int = 48


    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }

    fun getMinCommand(): String {
        return "${prefix}MIN${min}"
    }

    fun getMaxCommand(): String {
        return "${prefix}MAX${max}"
    }

    fun getCheckCharVerifCommand(transmitCheckCharMiss: IBarcodeFormat.TransmitCheckCharMiss = IBarcodeFormat.TransmitCheckCharMiss.DoNotTransmit): String {
        return "${prefix}CHK${transmitCheckCharMiss.ordinal}"
    }

    fun getFNC1OutputCommand(activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable): String {
        return "${prefix}FNC${activated.ordinal}"
    }
}
