/*
 * Builds the illumination command from the prefix, SCN and the chosen activation's ordinal, so
 * reordering that enum changes the code that is sent.
 */
package com.symetro.xscan.sdk.xscan.scanner

class InternalIlluminationOption(override val activated: IScannerOption.AdvancedActivation = IScannerOption.AdvancedActivation.Normal) : IScannerOption {
    override val prefix: String = "ILL"

    override val enableCommand: String get() {
        return prefix + "SCN" + activated.ordinal
    }
}
