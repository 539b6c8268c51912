/*
 * Checks exporting a configuration as an image. The QR bitmap made from generateJSON's output must
 * have the requested width and height and must decode back to the same JSON through ZXing's
 * QRCodeReader. Helpers.writeJpg must write Config.jpg in the public Downloads folder, replacing
 * any earlier file, which is read back from disk with ImageIO.
 */
package com.symetro.xscan.sdk.xscan

import android.graphics.Bitmap
import android.os.Environment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.symetro.xscan.sdk.helpers.Helpers
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatCode39
import com.symetro.xscan.sdk.xscan.scanner.SensitivityOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ConfigExportTest {
    private val manager = XScanManager(RuntimeEnvironment.getApplication(), object : XScanListener {
        override fun onScanResult(result: String) {}
    })

    @Test
    fun qrCodeDecodesBackToTheJson() {
        val json = manager.generateJSON(listOf(BarcodeFormatCode39()), listOf(SensitivityOption()), listOf("FACDEF"))
        val bitmap = manager.generateQrCodeAsBitmap(json, 300, 240)!!
        assertEquals(300, bitmap.width)
        assertEquals(240, bitmap.height)
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout that
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(json, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun writeJpgReplacesConfigJpgInDownloads() {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Config.jpg")
        Helpers.writeJpg(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        assertEquals(40, ImageIO.read(file).width)
        // A second image of a different size must change both dimensions read back, showing the
        // file is replaced, not kept.
        Helpers.writeJpg(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        val image = ImageIO.read(file)
        assertEquals(64, image.width)
        assertEquals(48, image.height)
    }
}
