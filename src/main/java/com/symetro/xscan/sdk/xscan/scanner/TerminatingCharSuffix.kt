/*
 * Builds one command that toggles the terminating suffix and another that sets it.
 */
package com.symetro.xscan.sdk.xscan.scanner

class TerminatingCharSuffix(override val activated: IScannerOption.Activation = IScannerOption.Activation.Off) : IScannerOption {
    override var prefix: String = "TSU"

    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    fun getCommandTerminatingSuffix(terminatingCharSuffixCommand: String): String {
        // Unlike the prefix and suffix options, this appends the text as given, with no hex
        // conversion and no fallback for empty input.
        return prefix + "SET" + terminatingCharSuffixCommand
    }
}
