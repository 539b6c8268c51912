/*
 * Keeps enable state and length bounds for one format and formats them as commands; with the
 * defaults, getMaxCommand returns MQRMAX6144 and getMinCommand returns MQRMIN1.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat.Activation

class BarcodeFormatMicroQrCode(override var activated: Activation = Activation.Disable) : IBarcodeFormat {
    override val prefix: String = "MQR"
    var min: Int = 1
    var max: Int = 6144

    override val enableCommand: String get() {
        return "${prefix}ENA${activated.ordinal}"
    }
    fun getMaxCommand(): String {
        return "${prefix}MAX${max}"
    }
    fun getMinCommand(): String {
        return "${prefix}MIN${min}"
    }
}
