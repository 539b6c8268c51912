/*
 * Builds command strings for the scanner's trigger option, each made of the settable prefix, a
 * fixed command code, and either the activation ordinal or a text argument passed through
 * Helpers.toHexString.
 */
package com.symetro.xscan.sdk.xscan.scanner

import com.symetro.xscan.sdk.helpers.Helpers

class TriggerCommandOption(
    override val activated: IScannerOption.Activation = IScannerOption.Activation.Off,
) : IScannerOption {

    override var prefix = "SCN"
    override val enableCommand: String
        get() {
            // The trailing digit is the ordinal of activated, so reordering the Activation entries
            // changes the command sent.
            return "${prefix}TCE${this.activated.ordinal}"
        }

    /**
     * Modifies the prefix of the start scanning command.
     * @param prefixStart The new prefix for the start scanning command.
     * @return The modified start scanning prefix command.
     */
    fun getModifyStartScanning(prefixStart: String): String {
        return "${this.prefix}TCT${Helpers.toHexString(prefixStart)}"
    }

    /**
     * Modifies the suffix of the stop scanning command.
     * @param suffixStop The new suffix for the stop scanning command.
     * @return The modified stop scanning suffix command.
     */
    fun getModifyStopScanning(suffixStop: String): String {
        // Mirrors the start-scanning command, differing only in the TCP code.
        return "${this.prefix}TCP${Helpers.toHexString(suffixStop)}"
    }
}
