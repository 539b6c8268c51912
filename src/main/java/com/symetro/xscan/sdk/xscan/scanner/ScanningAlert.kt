/*
 * Holds the feedback settings for scanner events: three beeps, vibration and a toast, all on by
 * default, plus the action that triggered them.
 */
package com.symetro.xscan.sdk.xscan.scanner

class ScanningAlert() {
    enum class Actions {
        Scan,
        Connect,
        Disconnect,
        Appaired,
        ConfigSetup
    }

    //Appear when phone scans bar code
    var scanBeep = true

    //Appear when the phone is disconnected
    var disconnectBeep = true

    //Appear when the phone is connected
    var connectBeep = true

    //Vibrate for each detected barcode
    var vibration = true

    //Display a text popup to indicate which action was taken
    var showToast = true

    /**
     * This must be assigned before it is read, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var action: Actions
}
