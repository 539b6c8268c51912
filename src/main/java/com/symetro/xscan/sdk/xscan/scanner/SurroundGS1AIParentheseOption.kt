/*
 * Builds the AIP toggle command under the GS1 prefix from the activation's ordinal, with off as
 * the default.
 */
package com.symetro.xscan.sdk.xscan.scanner

class SurroundGS1AIParentheseOption(override val activated: IScannerOption.Activation = IScannerOption.Activation.Off) : IScannerOption {
    override var prefix: String = "GS1"

    override val enableCommand: String get() {
        return prefix + "AIP" + activated.ordinal
    }
}
