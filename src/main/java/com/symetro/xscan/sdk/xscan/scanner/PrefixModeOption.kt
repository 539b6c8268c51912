/*
 * Builds two separate commands, one that switches the code prefix on or off and one that sets the
 * prefix text.
 */
package com.symetro.xscan.sdk.xscan.scanner

import com.symetro.xscan.sdk.helpers.Helpers

class PrefixModeOption(override val activated: IScannerOption.Activation = IScannerOption.Activation.Off) : IScannerOption {
    override var prefix: String = "CPR"

    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    fun getCommandPrefix(prefixCommand: String): String {
        // An empty prefix is sent as 00 and is not passed to Helpers.toHexString, so the SET
        // command always carries a value.
        val commandToTransmit = if (prefixCommand.isEmpty()) "00" else Helpers.toHexString(prefixCommand)
        return prefix + "SET" + commandToTransmit
    }
}
