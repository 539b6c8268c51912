/*
 * Builds the command that sets the image decoding timeout from the prefix, SET and the chosen
 * value's timeout, with Medium as the default.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ImageDecodingTimeoutOption(override val activated: IScannerOption.ImageDecodingTimeout = IScannerOption.ImageDecodingTimeout.Medium)
    : IScannerOption {

    override var prefix: String = "DET"

    override val enableCommand: String get() {
        return prefix + "SET" + activated.timeout
    }
}
