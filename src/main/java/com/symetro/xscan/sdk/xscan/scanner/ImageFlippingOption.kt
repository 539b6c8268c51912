/*
 * Builds the mirror command by appending the chosen flipping value's ordinal to the prefix, so the
 * order of that enum fixes the digit sent.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ImageFlippingOption(override val activated: IScannerOption.ImageFlipping = IScannerOption.ImageFlipping.DoNotFlip) : IScannerOption {
    override var prefix: String = "MIRROR"

    override val enableCommand: String get() {
        return prefix + activated.ordinal
    }
}
