/*
 * Builds good read delay commands under "GRD". enableCommand toggles the delay by Activation
 * ordinal, so the default On gives "GRDENA1". getSetDelay sets the delay length from the enum's
 * timeout, so Medium gives "GRDDUR500".
 */
package com.symetro.xscan.sdk.xscan.scanner

/**
 * Delay between successive readings of the same code
 *
 */
class GoodReadDelayOption(override val activated: IScannerOption.Activation = IScannerOption.Activation.On) : IScannerOption  {

    override var prefix: String = "GRD"

    /**
     * Command enabling / disabling the good read delay
     */
    override val enableCommand: String
        get() = "${prefix}ENA${activated.ordinal}"

    /**
     * Command setting the duration of the good read delay
     */
    fun getSetDelay(delay: IScannerOption.GoodReadDelay = IScannerOption.GoodReadDelay.Medium): String {
        return "${prefix}DUR${delay.timeout}"
    }
}
