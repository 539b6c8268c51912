/*
 * Drives XScanManager against XScanStandIn under Robolectric. It covers connecting on attach, on
 * permission grant and through connect(), turning away a device from another maker, device
 * information, the order in which configuration commands reach the device, all-or-nothing JSON
 * configuration, the scan trigger, the delivery of scans, usage-tracking broadcasts, and closing
 * on detach or unplug. Each test gets a manager initialized with autoConnect and a new
 * XScanStandIn whose constructor clears the last recorded connection, so the recorded commands are
 * only this test's. Scans are read on another thread, so checks on results poll with runUntil
 * while the main looper runs.
 */
package com.symetro.xscan.sdk.xscan

import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import com.symetro.xscan.sdk.standin.XScanStandIn
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatCode39
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatQr
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat
import com.symetro.xscan.sdk.xscan.scanner.AimIDPrefix
import com.symetro.xscan.sdk.xscan.scanner.IScannerOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class XScanManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A CopyOnWriteArrayList, since the listener adds to it while the test thread reads it during
     * runUntil.
     */
    private val results = CopyOnWriteArrayList<String>()
    private val manager = XScanManager(context, object : XScanListener {
        override fun onScanResult(result: String) {
            results.add(result)
        }
    }).apply { initialize(autoConnect = true) }
    private val standIn = XScanStandIn(context)

    private fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Counts only broadcasts with the scan-event action, so the attach and permission intents sent
     * during the test do not affect the counts.
     */
    private fun trackingBroadcasts() =
        shadowOf(context).broadcastIntents.filter { it.action == "com.symetro.xscan.action.HANDLE_SCAN_EVENT" }

    @Test
    fun attachedXScanConnectsWithTheConnectAlert() {
        manager.initialize(autoConnect = true)
        standIn.attach(permission = true)
        assertTrue(manager.isConnected())
        assertEquals("Scanner connected", latestToast())
        // Initialized twice, the attach still gives a single alert.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun deviceOfAnotherMakerIsNotConnected() {
        // The vendor and product ids and the CDC interface are unchanged, with only the
        // manufacturer and product names differing, so refusing this device must rest on those
        // names.
        XScanStandIn(context, manufacturer = "Other maker", product = "Card reader").attach(permission = true)
        assertFalse(manager.isConnected())
        assertFalse(manager.connect())
    }

    @Test
    fun permissionIsAskedThenGrantedConnects() {
        standIn.attach(permission = false)
        assertFalse(manager.isConnected())
        // FLAG_NO_CREATE returns only an existing PendingIntent, so a non-null result shows a
        // permission request was made with this action and package.
        val asked = PendingIntent.getBroadcast(context, 0, Intent(manager.actionUsbPermission).setPackage(context.packageName),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        assertNotNull(asked)
        standIn.grant()
        assertEquals("Scanner paired", latestToast())
        assertTrue(manager.isConnected())
    }

    @Test
    fun connectWithNothingAttachedFailsAndCloseDisconnects() {
        assertFalse(manager.connect())
        standIn.attach(permission = true)
        assertTrue(manager.connect())
        manager.close()
        assertFalse(manager.isConnected())
    }

    @Test
    fun deviceInfoIsTheDevicesTextWhileConnected() {
        assertNull(manager.getDeviceInfo())
        standIn.attach(permission = true)
        // The text follows the format in NLDevice.open: the vendor and product ids 0x1EAB and
        // 0x1A03 as four hex digits each, then the serial, product and manufacturer.
        assertEquals("ID: 1EAB1A03, Serial: N1ER0042, Product: NLS-N1-ER stand-in, Manufacturer: Newland Auto-ID",
            manager.getDeviceInfo())
    }

    @Test
    fun configurationCommandsReachTheScannerInOrder() {
        standIn.attach(permission = true)
        manager.setBarcodeFormatEnable(listOf(BarcodeFormatCode39(), BarcodeFormatQr(IBarcodeFormat.Activation.Disable)))
        manager.setScannerOptionEnable(listOf(AimIDPrefix(IScannerOption.Activation.On)))
        manager.setMultiCommands(listOf("C39MAX48", "FACDEF"))
        // Formats, options and raw commands each go out as one transfer with @ before the command,
        // in call order and then list order.
        assertEquals(listOf("@C39ENA1", "@QRCENA0", "@AIDENA1", "@C39MAX48", "@FACDEF"), standIn.commands)
    }

    @Test
    fun configurationFromJsonIsAppliedOnlyWhenWhole() {
        standIn.attach(permission = true)
        val json = manager.generateJSON(listOf(BarcodeFormatCode39()), listOf(AimIDPrefix()), listOf("FACDEF", "C39MAX40"))
        // The first JSON lacks the commands object and the second is not JSON at all. Neither may
        // send anything, so the recorded commands stay empty.
        assertFalse(manager.applyConfigNewLandFromJSON("""{"barcodeFormats":{"C39ENA":1},"scannerOptions":{}}"""))
        assertFalse(manager.applyConfigNewLandFromJSON("C39ENA1"))
        assertEquals(emptyList<String>(), standIn.commands)
        assertTrue(manager.applyConfigNewLandFromJSON(json))
        // When configuration comes from JSON, the raw commands are sent first, then formats, then
        // options, in a different order from the JSON's sections. AimIDPrefix with no argument
        // gives AIDENA0.
        assertEquals(listOf("@FACDEF", "@C39MAX40", "@C39ENA1", "@AIDENA0"), standIn.commands)
    }

    @Test
    fun startScanSendsTheTriggerOrWarns() {
        // With no device, startScan fails and warns by toast. After setMessageMode(false) it fails
        // silently, so the toast count stays at 1.
        assertFalse(manager.startScan())
        assertEquals("No scanner is connected to take the scan", latestToast())
        manager.setMessageMode(false)
        assertFalse(manager.startScan())
        assertEquals(1, ShadowToast.shownToastCount())
        standIn.attach(permission = true)
        assertTrue(manager.startScan())
        // The trigger is one transfer of NLDevice.TRIGGER_COMMAND.
        assertEquals(listOf("@SCNTRG1"), standIn.commands)
    }

    @Test
    fun scansReachTheListenerInOrderWithTheScanAlert() {
        standIn.attach(permission = true)
        standIn.scan("4006381333931")
        // An empty line must not reach the listener, so three scans give two results.
        standIn.scan("")
        standIn.scan("HELLO-42")
        assertTrue(standIn.runUntil { results.size == 2 })
        assertEquals(listOf("4006381333931", "HELLO-42"), results)
        assertEquals("Barcode scanned", latestToast())
    }

    @Test
    fun usageTrackingBroadcastsEachScan() {
        // Enabling tracking fails while no scanner is connected.
        assertFalse(manager.setUsageTrackingEnable(true, "ENT-1", "KEY-1", context))
        standIn.attach(permission = true)
        assertTrue(manager.setUsageTrackingEnable(true, "ENT-1", "KEY-1", context))
        standIn.scan("A1")
        assertTrue(standIn.runUntil { trackingBroadcasts().size == 1 })
        val extras = trackingBroadcasts().single().extras!!
        // The serial number is the connected device's own.
        assertEquals("N1ER0042", extras.getString("com.symetro.xscan.serial_number"))
        assertEquals(context.packageName, extras.getString("com.symetro.xscan.source_application"))
        assertEquals("ENT-1", extras.getString("com.symetro.xscan.enterprise_id"))
        assertEquals("KEY-1", extras.getString("com.symetro.xscan.enterprise_licence"))

        // With an empty licence, scans are no longer broadcast. The second scan is awaited through
        // the results, and the broadcast count stays at 1.
        manager.setUsageTrackingEnable(true, "ENT-1", "", context)
        standIn.scan("A2")
        assertTrue(standIn.runUntil { results.size == 2 })
        assertEquals(1, trackingBroadcasts().size)
    }

    @Test
    fun detachAndUnplugClose() {
        standIn.attach(permission = true)
        standIn.detach()
        assertFalse(manager.isConnected())
        assertEquals("Scanner disconnected", latestToast())

        standIn.attach(permission = true)
        // An unplug event does not close at once: the manager is still connected right after, and
        // becomes disconnected only during runUntil's polling.
        manager.actionUsbPlug(0)
        assertTrue(manager.isConnected())
        assertTrue(standIn.runUntil { !manager.isConnected() })
    }
}
