/*
 * Builds the external illumination command from the AdvancedActivation ordinal, using SCN rather
 * than ENA, so Off gives "EILSCN0".
 */
package com.symetro.xscan.sdk.xscan.scanner

class ExternalIlluminationOption(override val activated: IScannerOption.AdvancedActivation = IScannerOption.AdvancedActivation.Off) : IScannerOption {

    override val prefix: String
        get() = "EIL"

    override val enableCommand: String
        get() = "${prefix}SCN${activated.ordinal}"
}
