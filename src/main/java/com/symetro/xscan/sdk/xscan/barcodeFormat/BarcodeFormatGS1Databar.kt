/*
 * Builds GS1 DataBar commands under the "RSS" prefix; enabling reads the stored activation, which
 * starts disabled.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

class BarcodeFormatGS1Databar(override var activated: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Disable) :
    IBarcodeFormat {

    override val prefix = "RSS"

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }

    /**
     * Passing no argument uses Enable, whatever the stored activation holds.
     */
    fun getTransmitAppId01Command(enable: IBarcodeFormat.Activation = IBarcodeFormat.Activation.Enable): String {
        return "${prefix}TAI${enable.ordinal}"
    }
}
