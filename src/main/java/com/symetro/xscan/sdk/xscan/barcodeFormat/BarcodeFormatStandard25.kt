/*
 * Builds command strings for the Standard25 format, each made of the S25 prefix, a three-letter
 * code and a number. For example, the defaults give S25ENA0, S25MIN6 and S25MAX48.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatStandard25(
    override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable
) : IBarcodeFormat {

    override val prefix: String = "S25"

    override val enableCommand: String
        get() = prefix + "ENA" + activated.ordinal

    var min: Int = 6

    /**
     * Reads min on every access, so a change to min shows up in the next command, with no bounds
     * check on the value.
     */
    val minCommand: String
        get() = prefix + "MIN" + min

    var max: Int = 48

    val maxCommand: String
        get() = prefix + "MAX" + max

    fun getCheckCharacterVerificationCommand(checkCharacterVerification: IBarcodeFormat.CheckCharacterVerification = IBarcodeFormat.CheckCharacterVerification.Disable): String {
        return prefix + "CHK" + checkCharacterVerification.ordinal
    }
}
