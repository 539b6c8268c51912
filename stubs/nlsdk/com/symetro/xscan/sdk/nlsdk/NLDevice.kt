/*
 * Replaces the scanner maker's USB driver, which no registry serves: it drives a CDC scanner over
 * Android's USB host API. Commands are written as text to the bulk OUT endpoint; startScan writes
 * TRIGGER_COMMAND ("@SCNTRG1"), a trigger command chosen for this replacement. Each line that the
 * scanner sends on the bulk IN endpoint, ended by CR, LF or CR LF, goes to the listener.
 */
package com.symetro.xscan.sdk.nlsdk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.hardware.usb.UsbRequest
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.concurrent.thread

class NLDevice(private val devClass: NLDeviceStream.DevClass) : NLDeviceStream {

    companion object {
        const val TRIGGER_COMMAND = "@SCNTRG1"
        const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
        private const val TIMEOUT_MS = 1000
    }

    private var connection: UsbDeviceConnection? = null
    private var dataInterface: UsbInterface? = null
    private var outEndpoint: UsbEndpoint? = null
    private var request: UsbRequest? = null

    @Volatile
    override var isOpen = false
        private set

    override var deviceInformation: String? = null
        get() = if (isOpen) field else null
        private set

    override fun open(context: Context, listener: NLDeviceStream.NLUsbListener): Boolean {
        if (isOpen) return true
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val (device, usbInterface) = usbManager.deviceList.values.firstNotNullOfOrNull { device ->
            findDataInterface(device)?.let { device to it }
        } ?: return false
        if (!usbManager.hasPermission(device)) {
            val intent = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
            usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE))
            return false
        }
        val usbConnection = usbManager.openDevice(device) ?: return false
        if (!usbConnection.claimInterface(usbInterface, true)) {
            usbConnection.close()
            return false
        }
        val inEndpoint = findEndpoint(usbInterface, UsbConstants.USB_DIR_IN)!!
        val usbRequest = UsbRequest()
        usbRequest.initialize(usbConnection, inEndpoint)
        connection = usbConnection
        dataInterface = usbInterface
        outEndpoint = findEndpoint(usbInterface, UsbConstants.USB_DIR_OUT)
        request = usbRequest
        deviceInformation = "ID: %04X%04X, Serial: %s, Product: %s, Manufacturer: %s".format(
            device.vendorId, device.productId, device.serialNumber, device.productName, device.manufacturerName
        )
        isOpen = true
        thread(isDaemon = true, name = "NLDevice-read") { read(usbConnection, usbRequest, inEndpoint.maxPacketSize, listener) }
        return true
    }

    private fun findDataInterface(device: UsbDevice): UsbInterface? =
        (0 until device.interfaceCount).map { device.getInterface(it) }.firstOrNull {
            it.interfaceClass == UsbConstants.USB_CLASS_CDC_DATA &&
                findEndpoint(it, UsbConstants.USB_DIR_IN) != null && findEndpoint(it, UsbConstants.USB_DIR_OUT) != null
        }

    private fun findEndpoint(usbInterface: UsbInterface, direction: Int): UsbEndpoint? =
        (0 until usbInterface.endpointCount).map { usbInterface.getEndpoint(it) }.firstOrNull {
            it.type == UsbConstants.USB_ENDPOINT_XFER_BULK && it.direction == direction
        }

    /**
     * Reads packets until the request fails; a failure while still open means the device is gone.
     */
    private fun read(usbConnection: UsbDeviceConnection, usbRequest: UsbRequest, packetSize: Int, listener: NLDeviceStream.NLUsbListener) {
        val buffer = ByteBuffer.allocate(packetSize)
        val line = ByteArrayOutputStream()
        var last = 0.toByte()
        while (isOpen) {
            buffer.clear()
            if (!usbRequest.queue(buffer) || usbConnection.requestWait() != usbRequest) break
            for (i in 0 until buffer.position()) {
                val byte = buffer.get(i)
                if (byte == '\n'.code.toByte() && last == '\r'.code.toByte()) {
                    last = byte
                    continue
                }
                last = byte
                if (byte == '\r'.code.toByte() || byte == '\n'.code.toByte()) {
                    listener.actionUsbRecv(line.toByteArray(), line.size())
                    line.reset()
                } else {
                    line.write(byte.toInt())
                }
            }
        }
        if (isOpen) listener.actionUsbPlug(0)
    }

    override fun close() {
        isOpen = false
        request?.close()
        connection?.releaseInterface(dataInterface)
        connection?.close()
        request = null
        connection = null
        dataInterface = null
        outEndpoint = null
    }

    override fun startScan(): Boolean = write(TRIGGER_COMMAND)

    override fun setConfig(command: String) {
        write(command)
    }

    private fun write(command: String): Boolean {
        val usbConnection = connection
        if (!isOpen || usbConnection == null) return false
        val bytes = command.toByteArray()
        return usbConnection.bulkTransfer(outEndpoint, bytes, bytes.size, TIMEOUT_MS) >= 0
    }
}
