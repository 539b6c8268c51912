package com.symetro.xscan.sdk.xscan

import com.symetro.xscan.sdk.standin.XScanStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun connects() {
        val context = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        val manager = XScanManager(context, object : XScanListener { override fun onScanResult(result: String) { results.add(result) } })
        manager.initialize(autoConnect = true)
        val standIn = XScanStandIn(context)
        standIn.attach(true)
        assertTrue(manager.isConnected())
        manager.startScan()
        standIn.scan("HELLO")
        assertTrue(standIn.runUntil { results == listOf("HELLO") })
        println(standIn.commands)
        println(manager.getDeviceInfo())
    }
}
