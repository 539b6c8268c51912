/*
 * Replaces the scanner maker's USB driver interface, which no registry serves: the members that
 * the SDK calls, written from its callers. NLDevice implements it over Android's USB host API.
 */
package com.symetro.xscan.sdk.nlsdk

import android.content.Context

interface NLDeviceStream {
    enum class DevClass {
        DEV_CDC
    }

    interface NLUsbListener {
        /**
         * The device was plugged (event 1) or is gone (any other event).
         */
        fun actionUsbPlug(event: Int)

        /**
         * One line that the scanner sent, without its line ending.
         */
        fun actionUsbRecv(recvBuff: ByteArray?, len: Int)
    }

    val isOpen: Boolean

    /**
     * The open device's name, ids and serial number; null while closed.
     */
    val deviceInformation: String?

    /**
     * Opens the attached scanner and starts reading; false when there is none or when permission
     * has been asked for instead.
     */
    fun open(context: Context, listener: NLUsbListener): Boolean

    fun close()

    fun startScan(): Boolean

    fun setConfig(command: String)
}
