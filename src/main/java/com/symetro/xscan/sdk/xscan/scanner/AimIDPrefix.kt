/*
 * Builds the command that turns the AIM ID prefix on or off: Off gives "AIDENA0" and On gives
 * "AIDENA1".
 */
package com.symetro.xscan.sdk.xscan.scanner

/**
 * Management of prefix option of aims
 *
 */
class AimIDPrefix(override val activated: IScannerOption.Activation = IScannerOption.Activation.Off) : IScannerOption  {

    override val prefix: String
        get() = "AID"

    override val enableCommand: String
        get() = "${prefix}ENA${activated.ordinal}"
}
