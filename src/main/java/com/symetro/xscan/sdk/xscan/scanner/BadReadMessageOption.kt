/*
 * Builds the bad-read message commands. "NGRENA0" and "NGRENA1" toggle the message, and
 * getSetBadReadMessageCommand appends "SET" and the output of Helpers.toHexString to the prefix.
 */
package com.symetro.xscan.sdk.xscan.scanner

import com.symetro.xscan.sdk.helpers.Helpers

class BadReadMessageOption(override var activated: IScannerOption.Activation = IScannerOption.Activation.Off) : IScannerOption {

    override var prefix: String = "NGR"

    override val enableCommand: String
        get() = "${prefix}ENA${activated.ordinal}"

    fun getSetBadReadMessageCommand(message: String) : String {
        return prefix + "SET" + Helpers.toHexString(message)
    }
}
