/*
 * Builds EAN-13 configuration strings from the E13 prefix, a mnemonic and the ordinal of an
 * Activation or TransmitCheckCharMiss value. Apart from enableCommand, which reads the
 * activated property, every method uses only its own argument. The defaults for those arguments
 * disable the add-on options and transmit the check character. The add-on requirement commands
 * differ only in their three-digit mnemonic.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.TransmitCheckCharMiss

/**
 * EAN-13 command value
 * @param activated Activate or desactivate EAN-13 barcode format
 * For combinaison commands, activation will be linked to activated parameter
 */
class BarcodeFormatEan13 (
        override var activated: Activation = Activation.Enable
) : IBarcodeFormat {
    override var prefix = "E13"


    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    fun getTransmitCheckCharCommand(transmitCheckChar: TransmitCheckCharMiss = TransmitCheckCharMiss.Transmit): String{
        return prefix + "CHK" + transmitCheckChar.ordinal
    }

    /**
     * The parameter shadows the activated property, so a call with no argument uses
     * Activation.Disable even when the format itself is enabled; the same holds for every method
     * below.
     */
    fun get2DigitAddCommand(activated: Activation = Activation.Disable): String{
        return prefix + "AD2" + activated.ordinal
    }

    fun get5DigitAddCommand(activated: Activation = Activation.Disable): String{
        return prefix + "AD5" + activated.ordinal
    }

    fun getAddOnCodeRequiredCommand(activated: Activation = Activation.Disable): String{
        return prefix + "REQ" + activated.ordinal
    }

    fun get290AddOnCodeRequiredCommand(activated: Activation = Activation.Disable): String{
        return prefix + "290" + activated.ordinal
    }

    /**
     * One command, with mnemonic 378, serves the pair named in the method.
     */
    fun get378and379AddOnCodeRequiredCommand(activated: Activation = Activation.Disable): String {
        return prefix + "378" + activated.ordinal
    }

    fun get414and419AddOnRequiredCode(activated: Activation = Activation.Disable): String {
        return prefix + "414" + activated.ordinal
    }

    fun get434and439AddOnRequiredCode(activated: Activation = Activation.Disable): String {
        return prefix + "434" + activated.ordinal
    }

    fun get977AddOnRequiredCode(activated: Activation = Activation.Disable): String {
        return prefix + "977" + activated.ordinal
    }

    fun get978AddOnRequiredCode(activated: Activation = Activation.Disable): String {
        return prefix + "978" + activated.ordinal
    }

    fun get979AddOnRequiredCode(activated: Activation = Activation.Disable): String {
        return prefix + "979" + activated.ordinal
    }

}
