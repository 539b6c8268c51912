/*
 * Defines the common shape of the barcode format builders and the option enums whose ordinals end
 * their command strings. Implementations supply prefix and enableCommand and inherit
 * restoreDefaultCommand. Because the commands use ordinal, the declaration order of every enum
 * constant is part of the command text, and reordering constants changes what gets built.
 */
package com.symetro.xscan.sdk.xscan.barcodeFormat

interface IBarcodeFormat {

    enum class Activation {
        Disable,
        Enable
    }

    enum class ActivationITF {
        Disable,
        EnableButDoNotTransmitCheckCharacter,
        EnableAndTransmitCheckCharacter
    }

    enum class ISBNFormat {
        ISBN13,
        ISBN10
    }

    enum class CheckCharacterVerification {
        Disable,
        DoNotTransmit,
        Transmit
    }

    enum class FebDelay12Char {
        T0ms,
        T300ms,
        T400ms,
        T500ms,
        T600ms,
        T700ms,
        T800ms,
        T900ms
    }

    enum class TwinCode {
        SingleOnly,
        TwinOnly,
        BothSingleAndTwin
    }

    enum class CheckCharacterVerificationMsiPlessey {
        Disable,
        OneCheckCharacterMOD10,
        TwoCheckCharactersMOD10MOD10,
        TwoCheckCharactersMOD10MOD11

    }

    enum class TransmitPreambleCharacter {
        NoPreamble,
        SystemCharacter,
        SystemCharacterAndCountryCode
    }

    enum class CheckCharAfterVerif {
        Disable,
        DoNotTransmit,
        Transmit
    }

    enum class C11CheckCharAfterVerif {
        Disable,
        Mod11,
        Mod11Mod11,
        Mod11Mod9,
        TwoCheckMod11Mode11,
        TwoCheckMod11Mod9
    }

    enum class TransmitCheckChar {
        DoNotTransmit,
        Transmit
    }

    /**
     * Miss takes ordinal 0, so DoNotTransmit is 1 and Transmit is 2, one higher than in
     * TransmitCheckChar.
     */
    enum class TransmitCheckCharMiss {
        Miss,
        DoNotTransmit,
        Transmit
    }

    enum class StartStopEncodingCharCodabar {
        ABCD,
        ABCDTNE,
        abcd,
        abcdtne
    }

    enum class ActivationFebraban {
        Disable,
        Enable,
        Expand
    }

    enum class CharacterEncoding {
        ASCII,
        UTF8
    }

    /**
     * Declared as Any so implementations can narrow it; the shown classes override it with a
     * mutable Activation.
     */
    val activated: Any

    val enableCommand: String

    /**
     * The getter runs on each access and uses the implementing class's prefix, giving for example
     * UPADEF for UPCA and S25DEF for Standard25.
     */
    val restoreDefaultCommand : String
        get() {
            return prefix + "DEF"
        }

    val prefix: String
}
