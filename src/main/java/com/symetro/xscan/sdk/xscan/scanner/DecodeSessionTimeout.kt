/*
 * Builds the command that sets the decode session timeout from the enum's timeout value, so Medium
 * gives "ORTSET3000".
 */
package com.symetro.xscan.sdk.xscan.scanner

class DecodeSessionTimeout(override val activated: IScannerOption.DecodeSessionTimeout = IScannerOption.DecodeSessionTimeout.Medium) : IScannerOption {

    override var prefix: String = "ORT"

    override val enableCommand: String
        get() = "${prefix}SET${activated.timeout}"
}
