/*
 * Builds commands for the code suffix in the same way as PrefixModeOption: one toggles the suffix
 * and another sets its text.
 */
package com.symetro.xscan.sdk.xscan.scanner

import com.symetro.xscan.sdk.helpers.Helpers

class SuffixModeOption(override val activated: IScannerOption.Activation = IScannerOption.Activation.Off) : IScannerOption {
    override var prefix: String = "CSU"

    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    fun getCommandSuffix(suffixCommand: String): String {
        // Empty text is sent as 00 and is not converted by Helpers.toHexString, so the SET command
        // never goes out without a value.
        val commandToTransmit = if (suffixCommand.isEmpty()) "00" else Helpers.toHexString(suffixCommand)
        return prefix + "SET" + commandToTransmit
    }
}
