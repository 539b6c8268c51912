/*
 * Builds 2-of-5 commands under the "I25" prefix, the same prefix BarcodeFormatFebraban uses for
 * its enable command. The min and max fields are mutable and are read when their commands are
 * built.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatITF2Of5(override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable) :
    IBarcodeFormat {

    /**
     * With the defaults the length commands are "I25MIN6" and "I25MAX80"; no bounds are checked.
     */
    var min: Int = 6
    var max: Int = 80
    override val prefix = "I25"

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }

    fun getMinCommand(): String {
        return "${prefix}MIN${min}"
    }

    fun getMaxCommand(): String {
        return "${prefix}MAX${max}"
    }

    fun getCheckCharacterVerificationCommand(checkCharacterVerification: IBarcodeFormat.CheckCharacterVerification = IBarcodeFormat.CheckCharacterVerification.Disable): String {
        return "${prefix}CHK${checkCharacterVerification.ordinal}"
    }
}
