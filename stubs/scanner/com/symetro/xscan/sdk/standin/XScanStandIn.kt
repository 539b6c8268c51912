/*
 * A stand-in for the scanner device, for the tests and the README example, over Robolectric's USB
 * shadows: a UsbDevice with a CDC data interface (bulk IN and OUT), attached, granted and detached
 * as Android would do it, which records each command written to it and sends scans as text lines.
 * Robolectric's UsbRequest fills the whole queued buffer before it returns, so the IN endpoint
 * declares 1-byte packets: each byte the stand-in sends then ends a read.
 */
package com.symetro.xscan.sdk.standin

import android.content.Context
import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import android.os.Parcelable
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection
import java.util.concurrent.CopyOnWriteArrayList

class XScanStandIn(
    private val context: Context,
    val serialNumber: String = "N1ER0042",
    manufacturer: String = "Newland Auto-ID",
    product: String = "NLS-N1-ER stand-in",
) {
    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    val device: UsbDevice = UsbDevice.Builder(
        "/dev/bus/usb/001/002", 0x1EAB, 0x1A03, 0, 0, 0, manufacturer, product, "1.00",
        arrayOf(UsbConfiguration(1, "config", 0x80, 50).apply {
            setInterfaces(arrayOf<Parcelable>(UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0).apply {
                setEndpoints(arrayOf<Parcelable>(
                    UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 1, 0),
                    UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                ))
            }))
        }),
        serialNumber, false, false, false, false, false,
    ).build(object : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String?) = serialNumber
    })

    init {
        ShadowXScanConnection.opened = null
    }

    /** The commands written to the scanner so far, one a transfer. */
    val commands: List<String>
        get() = ShadowXScanConnection.opened?.commands?.toList() ?: emptyList()

    fun attach(permission: Boolean) {
        shadowOf(usbManager).addOrUpdateUsbDevice(device, permission)
        broadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED))
    }

    /** What the user's yes in the permission dialog does. */
    fun grant() {
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
        broadcast(Intent("com.android.example.USB_PERMISSION").setPackage(context.packageName)
            .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
    }

    fun detach() {
        shadowOf(usbManager).removeUsbDevice(device)
        broadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED))
    }

    /** Sends the text and CR LF, as the scanner does for a barcode. */
    fun scan(text: String) {
        ShadowXScanConnection.opened!!.writeIncomingData("$text\r\n".toByteArray())
    }

    /** Runs the main looper, as an app's main thread would, until the condition holds or 5 s pass. */
    fun runUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    private fun broadcast(intent: Intent) {
        context.sendBroadcast(intent.putExtra(UsbManager.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Records each bulk transfer that the driver writes to the connection it opened. */
@Implements(UsbDeviceConnection::class)
class ShadowXScanConnection : ShadowUsbDeviceConnection() {
    val commands = CopyOnWriteArrayList<String>()

    init {
        opened = this
    }

    @Implementation
    override fun bulkTransfer(endpoint: UsbEndpoint?, buffer: ByteArray, length: Int, timeout: Int): Int {
        commands.add(String(buffer, 0, length))
        return length
    }

    companion object {
        @Volatile
        var opened: ShadowXScanConnection? = null
    }
}
