/*
 * Sends configuration commands to a reader through NLDeviceStream.setConfig, one call per list
 * item, in list order. Scanner options and barcode formats contribute their enableCommand, while
 * raw strings are sent as given, each with an "@" prefix. An empty list sends nothing.
 */
package com.symetro.xscan.sdk.settings.model

import com.symetro.xscan.sdk.nlsdk.NLDeviceStream
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat
import com.symetro.xscan.sdk.xscan.scanner.IScannerOption

class SettingsManager {


    // These methods are used to send specific commands to the barcode reader.
    // Thus, the command is sent directly to the reader.
    fun setScannerOptionEnable(nlDevice: NLDeviceStream, list: List<IScannerOption>) {
        for (scannerOption in list) {
            nlDevice.setConfig("@" + scannerOption.enableCommand)
        }
    }

    fun setBarcodeFormatEnable(nlDevice: NLDeviceStream, listBarcode: List<IBarcodeFormat>) {
        for (barcodeFormat in listBarcode) {
            nlDevice.setConfig("@" + barcodeFormat.enableCommand)
        }
    }

    /**
     * Unlike the other two methods, these strings are passed unchanged apart from the "@" prefix.
     */
    fun setMultiCommands(nlDevice: NLDeviceStream, listCommands: List<String>) {
        for (command in listCommands) {
            nlDevice.setConfig("@$command")
        }
    }
}
