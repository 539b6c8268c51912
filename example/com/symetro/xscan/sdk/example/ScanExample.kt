/*
 * The README example: an app's part, run under Robolectric with the scanner stand-in from stubs/.
 * Start it with `mvn -q test -Dtest=ScanExample`.
 */
package com.symetro.xscan.sdk.example

import android.os.Environment
import com.symetro.xscan.sdk.helpers.Helpers
import com.symetro.xscan.sdk.standin.XScanStandIn
import com.symetro.xscan.sdk.xscan.XScanListener
import com.symetro.xscan.sdk.xscan.XScanManager
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatCode128
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatEan13
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatQr
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Runs the SDK end to end in a Robolectric test. A manager with a listener that collects results
 * is initialized, an XScanStandIn device is attached with permission, and three barcode formats
 * are enabled. A scan is triggered, and two scans are fed in as text lines. Once both results are
 * in, the example prints the device info, the commands the device received and the results, then
 * saves a QR image of the enabled formats' JSON as Config.jpg in Downloads. Detaching last shows
 * the manager's connected state after the device is gone.
 */
@RunWith(RobolectricTestRunner::class)
class ScanExample {
    @Test
    fun scanTwoBarcodes() {
        val context = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        val manager = XScanManager(context, object : XScanListener {
            override fun onScanResult(result: String) {
                println("Scan result: $result")
                results.add(result)
            }
        })
        manager.initialize(autoConnect = true)

        val scanner = XScanStandIn(context)
        // The manager was initialized with autoConnect, so it connects on the attach broadcast
        // that XScanStandIn delivers by idling the main looper.
        scanner.attach(permission = true)
        val formats = listOf(BarcodeFormatEan13(), BarcodeFormatCode128(), BarcodeFormatQr())
        manager.setBarcodeFormatEnable(formats)
        manager.startScan()
        scanner.scan("4006381333931")
        scanner.scan("https://example.com/item/42")
        // Scans are read on a separate daemon thread, so this waits, running the main looper,
        // until both results have reached the listener.
        scanner.runUntil { results.size == 2 }

        println("Device: ${manager.getDeviceInfo()}")
        println("Scanner received: ${scanner.commands}")
        println("Results: $results")
        val json = manager.generateJSON(formats, emptyList(), emptyList())
        Helpers.writeJpg(manager.generateQrCodeAsBitmap(json, 300, 300)!!)
        println("QR code of $json saved to " +
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Config.jpg"))
        scanner.detach()
        println("Connected after detach: ${manager.isConnected()}")
    }
}
