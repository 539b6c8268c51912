/*
 * Gives feedback for scanner events. playAlert vibrates, plays a raw sound resource and shows a
 * toast, depending on the alert's action and flags. playSong streams the sound bytes into an
 * AudioTrack on the caller's thread, so playAlert returns only after the whole sound has been
 * written.
 */
package com.symetro.xscan.sdk.xscan.scanner

import android.content.Context
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.annotation.RequiresApi
import com.symetro.xscan.sdk.R
import com.symetro.xscan.sdk.helpers.Helpers
import java.io.InputStream

class Audio  {

    /**
     * Play Single song
     *
     * @param inputStream the song
     */
    private fun playSong(inputStream: InputStream) {
        // The raw resource is written as-is, so its bytes are always played as 16-bit mono PCM at
        // 44100 Hz, including any header it carries.
        val audioTrack = AudioTrack.Builder()
            .setAudioFormat(
                AudioFormat.Builder()
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100)
                    .build()
            )
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()

        try {
            val buff = ByteArray(2048)
            var readed: Int

            // play() comes before the writes so that, in stream mode, sound starts as the chunks
            // are queued. read returns -1 at end of stream, which ends the loop.
            audioTrack.play()
            while (inputStream.read(buff).also { readed = it } >= 0) {
                audioTrack.write(buff, 0, readed)
            }
            audioTrack.stop()
            audioTrack.release()
        } catch (e: Exception) {
            Log.e("AUDIO", e.stackTrace.toString())
            Log.e("AUDIO", e.message.toString())
        } finally {
            inputStream.close()
        }
    }

    /**
     * Play alert vibration etc.
     *
     * @param scanningAlert the scanning alert
     * @param context the context of the application
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun playAlert(scanningAlert: ScanningAlert, context: Context) {
        // Vibration does not depend on the action: any alert with vibration set buzzes for 250 ms
        // before any sound or toast.
        if (scanningAlert.vibration) {
            with(context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator) {
                this.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
        if (scanningAlert.action == ScanningAlert.Actions.Appaired && scanningAlert.showToast) {
            Helpers.makeToast(context.resources.getString(R.string.sdk_xscan_appaired), context)
        }

        // Each action is checked separately, and the beep is written out fully before its toast is
        // shown.
        if (scanningAlert.action == ScanningAlert.Actions.Scan) {
            if (scanningAlert.scanBeep)
                playSong(context.resources.openRawResource(R.raw.scan_sound))
            if (scanningAlert.showToast)
                Helpers.makeToast(context.resources.getString(R.string.sdk_xscan_scan), context)
        }

        if (scanningAlert.action == ScanningAlert.Actions.Disconnect) {
            if (scanningAlert.disconnectBeep)
                playSong(context.resources.openRawResource(R.raw.disconnect_sound))
            if (scanningAlert.showToast) {
                Helpers.makeToast(context.resources.getString(R.string.sdk_xscan_disconnect), context)
            }
        }

        if (scanningAlert.action == ScanningAlert.Actions.Connect) {
            if (scanningAlert.connectBeep)
                playSong(context.resources.openRawResource(R.raw.connect_sound ))
            if (scanningAlert.showToast) {
                Helpers.makeToast(context.resources.getString(R.string.sdk_xscan_connect), context)
            }
        }

        // ConfigSetup shows a fixed English text instead of a string resource.
        if (scanningAlert.action == ScanningAlert.Actions.ConfigSetup && scanningAlert.showToast) {
            Helpers.makeToast("Config Setup", context)
        }
    }
}
