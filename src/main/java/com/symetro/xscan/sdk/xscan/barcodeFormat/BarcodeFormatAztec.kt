/*
 * Builds Aztec configuration commands as prefix plus code plus number; here prefix is a val rather
 * than a var, so it cannot be reassigned.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatAztec(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable
) : IBarcodeFormat {
    override val prefix = "AZT"
    var min: Int = 1
    var max: Int = 6144

    override val enableCommand: String
        get() = prefix + "ENA${activated.ordinal}"

    val minCommand: String
        get() = prefix + "MIN${min}"

    /**
     * With the defaults this gives AZTMAX6144; min and max are inserted as they stand, with no
     * range check.
     */
    val maxCommand: String
        get() = prefix + "MAX${max}"

    fun getCharacterEncoding(
        characterEncoding: IBarcodeFormat.CharacterEncoding = IBarcodeFormat.CharacterEncoding.ASCII
    ) : String {
        return prefix + "ENC${characterEncoding.ordinal}"
    }

    fun getECIOutputCommand(
       enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable
    ) : String {
        return prefix + "ECI${enable.ordinal}"
    }
}
