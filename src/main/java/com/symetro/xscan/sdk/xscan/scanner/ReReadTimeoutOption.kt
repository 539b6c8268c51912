/*
 * Builds the re-read commands. Enabling uses the constructor's activation, while the duration and
 * reset commands take their own arguments.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ReReadTimeoutOption(override val activated: IScannerOption.Activation = IScannerOption.Activation.On) : IScannerOption {
    override var prefix: String = "RRD"

    override val enableCommand: String get() {
        return prefix + "ENA" + activated.ordinal
    }

    /**
     * This parameter shadows the activated property, so the constructor value never affects the
     * duration command.
     */
    fun getSetTimeoutCommand(activated: IScannerOption.ReReadTimeout = IScannerOption.ReReadTimeout.Medium): String {
        return prefix + "DUR" + activated.timeout
    }

    /**
     * This call also ignores the constructor's activation, so a reset can be sent independently of
     * the enable state.
     */
    fun getResetTimeout(activated: IScannerOption.Activation = IScannerOption.Activation.On): String {
        return prefix + "REN" + activated.ordinal
    }
}
