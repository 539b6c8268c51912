/*
 * Pins the text of the scanner commands that the SDK builds without a device. It covers the JSON
 * that generateJSON gathers under barcodeFormats, scannerOptions and commands, the split of a
 * command into a name and a trailing number, and the hex encoding of prefix and suffix text. It
 * also covers the wrapping of out-of-range values and the restore-default and Febraban transmit
 * commands. Each test compares built strings with fixed expected ones, so any change to a
 * command's spelling or default value fails here.
 */
package com.symetro.xscan.sdk.xscan

import com.symetro.xscan.sdk.helpers.Helpers
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatCode39
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatFebraban
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatQr
import com.symetro.xscan.sdk.xscan.barcodeFormat.BarcodeFormatUPCA
import com.symetro.xscan.sdk.xscan.barcodeFormat.IBarcodeFormat
import com.symetro.xscan.sdk.xscan.scanner.AimIDPrefix
import com.symetro.xscan.sdk.xscan.scanner.FactoryDefaultSettings
import com.symetro.xscan.sdk.xscan.scanner.IScannerOption
import com.symetro.xscan.sdk.xscan.scanner.PrefixModeOption
import com.symetro.xscan.sdk.xscan.scanner.SensitivityOption
import com.symetro.xscan.sdk.xscan.scanner.SuffixModeOption
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommandBuildersTest {

    @Test
    fun generateJsonGathersFormatsOptionsAndCommands() {
        val manager = XScanManager(RuntimeEnvironment.getApplication(), object : XScanListener {
            override fun onScanResult(result: String) {}
        })
        val json = JSONObject(manager.generateJSON(
            listOf(BarcodeFormatCode39(), BarcodeFormatQr(IBarcodeFormat.Activation.Disable),
                BarcodeFormatFebraban(IBarcodeFormat.ActivationFebraban.Expand)),
            listOf(SensitivityOption(), AimIDPrefix(IScannerOption.Activation.On)),
            listOf(FactoryDefaultSettings().command, BarcodeFormatCode39().getMaxCommand()),
        ))
        // Each format becomes a key named by its command with 1 for enabled and 0 for disabled,
        // and Febraban Expand stores 2 under I25FBB. The expected strings also fix the key order
        // to the order of the lists.
        assertEquals("""{"C39ENA":1,"QRCENA":0,"I25FBB":2}""", json.getJSONObject("barcodeFormats").toString())
        assertEquals("""{"SENLVL":6,"AIDENA":1}""", json.getJSONObject("scannerOptions").toString())
        // A command with no trailing number, such as FACDEF, is stored with an empty string, while
        // C39MAX48 is split into the key C39MAX and the number 48.
        assertEquals("""{"FACDEF":"","C39MAX":48}""", json.getJSONObject("commands").toString())
    }

    @Test
    fun separateStringOfIntSplitsOffTheLastRunOfDigits() {
        // The split is at the last run of digits: ab12cd34 gives ab12cd and 34. A command with no
        // trailing digits throws NumberFormatException rather than giving zero.
        val command = Helpers.separateStringOfInt("ab12cd34")
        assertEquals("ab12cd", command.command)
        assertEquals(34, command.commandValue)
        assertEquals("C39MAX48", Helpers.separateStringOfInt("C39MAX48").toString())
        assertThrows(NumberFormatException::class.java) { Helpers.separateStringOfInt("CUSDEF") }
    }

    @Test
    fun textIsSentAsHexAndEmptyTextAsZeroZero() {
        assertEquals("4142", Helpers.toHexString("AB"))
        // Empty text encodes as a single 0, yet the prefix and suffix commands still end in 00 for
        // empty text. Each character is two hex digits, lowercase as * giving 2a shows.
        assertEquals("0", Helpers.toHexString(""))
        assertEquals("CPRSET00", PrefixModeOption().getCommandPrefix(""))
        assertEquals("CPRSET2a", PrefixModeOption().getCommandPrefix("*"))
        assertEquals("CSUSET00", SuffixModeOption().getCommandSuffix(""))
    }

    @Test
    fun outOfRangeValuesWrap() {
        // Out-of-range values wrap rather than clamp. Sensitivity 25 gives 5 and -1 gives 19,
        // which fits a range of 0 to 19 taken modulo 20. The Febraban delay 80 gives 4 and -1
        // gives 75, which fits 0 to 75 modulo 76.
        assertEquals("SENLVL5", SensitivityOption().getCustomSensitivityCommand(25))
        assertEquals("SENLVL19", SensitivityOption().getCustomSensitivityCommand(-1))
        assertEquals("FEBSDT4", BarcodeFormatFebraban().getSetCommandDelayPerChar(80))
        assertEquals("FEBSDT75", BarcodeFormatFebraban().getSetCommandDelayPerChar(-1))
    }

    @Test
    fun restoreDefaultCommandUsesThePrefix() {
        // The restore command is the format's command prefix plus DEF, and Febraban shares the I25
        // prefix seen in its JSON key I25FBB.
        assertEquals("UPADEF", BarcodeFormatUPCA().restoreDefaultCommand)
        assertEquals("I25DEF", BarcodeFormatFebraban().restoreDefaultCommand)
    }

    @Test
    fun febrabanTransmitCommandsEndWithTheOrdinal() {
        val febraban = BarcodeFormatFebraban()
        // Transmit commands end in the enum value's ordinal, so Transmit gives 1. The per-12-char
        // delay command called without an argument ends in 0, and the splitter reads it back as
        // the value 0.
        assertEquals("FEBSEN1", febraban.getCommandTransmitParChar(IBarcodeFormat.TransmitCheckChar.Transmit))
        assertEquals("FEBMEN0", febraban.getCommandTransmitDelayPer12Char())
        assertEquals(0, Helpers.separateStringOfInt(febraban.getCommandTransmitDelayPer12Char()).commandValue)
    }
}
