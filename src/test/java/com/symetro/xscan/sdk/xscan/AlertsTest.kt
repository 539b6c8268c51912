/*
 * Checks the alerts that XScanManager.playAlert gives under Robolectric. The Connect alert must
 * vibrate for 250 ms, write exactly the bytes of the connect_sound raw resource to an AudioTrack
 * and show its toast. A manager initialized with its first five flags false must give no sound,
 * toast or vibration for any action. Audio is captured by a ShadowAudioTrack listener added in the
 * constructor and removed after each test, and toasts are read only after the main looper is
 * idled.
 */
package com.symetro.xscan.sdk.xscan

import android.os.Looper
import android.os.Vibrator
import com.symetro.xscan.sdk.R
import com.symetro.xscan.sdk.xscan.scanner.ScanningAlert
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = XScanManager(context, object : XScanListener {
        override fun onScanResult(result: String) {}
    })
    private val played = ByteArrayOutputStream()
    /**
     * Every buffer that any AudioTrack writes during the test is appended to played, so the exact
     * comparison below fails if any other sound is written besides the tone.
     */
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.write(data) }
    private val vibrator = shadowOf(context.getSystemService(Vibrator::class.java))

    init {
        ShadowAudioTrack.addAudioDataListener(listener)
    }

    @After
    fun removeListener() = ShadowAudioTrack.removeAudioDataListener(listener)

    /**
     * Idles the main looper before reading, so any pending toast is shown first; gives null when
     * no toast was shown.
     */
    private fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun connectAlertVibratesPlaysItsToneAndShowsItsToast() {
        manager.initialize(autoConnect = false)
        manager.playAlert(ScanningAlert.Actions.Connect)
        assertTrue(vibrator.isVibrating)
        assertEquals(250L, vibrator.milliseconds)
        val tone = context.resources.openRawResource(R.raw.connect_sound).readBytes()
        assertArrayEquals(tone, played.toByteArray())
        assertEquals("Scanner connected", latestToast())
        manager.playAlert(ScanningAlert.Actions.ConfigSetup)
        assertEquals("Config Setup", latestToast())
    }

    @Test
    fun alertsOffGiveNoSoundToastOrVibration() {
        manager.initialize(false, false, false, false, false, autoConnect = false)
        ScanningAlert.Actions.values().forEach { manager.playAlert(it) }
        assertFalse(vibrator.isVibrating)
        assertEquals(0, played.size())
        assertNull(latestToast())
    }
}
