/*
 * Reacts to USB broadcasts and to the manager's permission action by driving the shared
 * XScanManager. On attach it plays the Connect alert and connects, on detach it closes and plays
 * the Disconnect alert, and on the permission action it plays the Appaired alert and connects. The
 * receiver keeps no state of its own.
 */
package com.symetro.xscan.sdk.xscan.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.symetro.xscan.sdk.xscan.XScanManager
import com.symetro.xscan.sdk.xscan.scanner.ScanningAlert

/**
 * BroadcastReceiver that handle receiving the USB broadcast events, and filter ours device.
 */
class UsbBroadcastReceiver(private val xScanManager: XScanManager): BroadcastReceiver() {

    @RequiresApi(Build.VERSION_CODES.S)
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null action, which matches no branch, so nothing happens.
        val action = intent?.action

        // USB connected
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action)
        {
            Log.d("XSCANSDK", "USB DEVICE ATTACHED")
            if (xScanManager.checkUsbDeviceIsXScan()) {
                xScanManager.playAlert(ScanningAlert.Actions.Connect)
                xScanManager.connect()
            }
        }

        // USB disconnected
        else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action)
        {
            Log.d("XSCANSDK", "USB DEVICE DETACHED")
            // Close runs only when checkUsbDeviceIsXScan returns false at detach time. While it
            // still returns true, the detach broadcast is ignored.
            if (!xScanManager.checkUsbDeviceIsXScan()) {
                xScanManager.close()
                xScanManager.playAlert(ScanningAlert.Actions.Disconnect)
            }
        }

        // USB accept xScan
        else if (xScanManager.actionUsbPermission == action)
        {
            synchronized(this) {
                Log.d("XSCANSDK", "USB SYNCHRONIZED - Connect")
                Log.d("XSCANSDK", "USB PERMISSION GRANTED - Connect")
                xScanManager.playAlert(ScanningAlert.Actions.Appaired)
                xScanManager.connect()
            }
        }
    }
}
