/*
 * Defines the common shape of the scanner option builders and the enums they turn into command
 * text. Each option joins a fixed prefix with a value taken from an enum's ordinal or from its
 * numeric or string field. Reordering an enum or changing a field value therefore changes the
 * command strings the options produce.
 */
package com.symetro.xscan.sdk.xscan.scanner

interface IScannerOption {
    /**
     * Three-letter command group that starts every command of the option.
     */
    val prefix: String
    val activated: Any // Activation, AdvancedActivation or another enum depending on the option
    /**
     * Full command text for the option's current activated value, which the implementations
     * rebuild each time it is read.
     */
    val enableCommand: String

    /**
     * Enable / Disable a scan option
     */
    enum class Activation {
        /**
         * The ordinal is used as the command digit, Off as 0 and On as 1, so this order must stay.
         */
        Off,
        On
    }

    /**
     * The mode of scanning
     */
    enum class AdvancedActivation {
        /**
         * The ordinal gives the digit 0, 1 or 2 in the AML and EIL commands.
         */
        Off,
        Normal,
        AlwaysOn
    }

    /**
     * Scan modes of the scanner
     */
    enum class ScanMode(val mode: Int) {
        LevelMode(0),
        SenseMode(2),
        PulseMode(4),
        BatchMode(7)
    }

    /**
     * Image Stabilization
     */
    enum class StabilizationImageTimeout(val timeout: Int) {
        Short(0),
        Little(250),
        Medium(500),
        Long(2000),
        Huge(3000)
    }

    /**
     * Image decoding
     */
    enum class ImageDecodingTimeout(val timeout: Int) {
        Short(1),
        Little(250),
        Medium(500),
        Long(2000),
        Huge(3000)
    }

    /**
     * Re-reading timeout
     */
    enum class ReReadTimeout(val timeout: Int) {
        Short(0),
        Little(25),
        Medium(50),
        Long(1775),
        Huge(3600)
    }

    /**
     * Image flipping:
     * - Mirror the image
     */
    enum class ImageFlipping {
        DoNotFlip,
        FlipHorizontally,
        FlipVertically,
        FlipHorizontallyVertically
    }

    /**
     * Decode session timeout
     */
    enum class DecodeSessionTimeout(val timeout: Int) {
        Short(0),
        Little(1500),
        Medium(3000),
        Long(10000),
        Huge(3600000) // 1h
    }

    /**
     * Beep duration of the reader
     */
    enum class BeepDurationTimeout(val color: Int) {
        Short(3000),
        Medium(4000),
        Long(5000)
    }

    /**
     * GOOD_READ_DELAY:
     * Debounce time
     */
    enum class GoodReadDelay(val timeout: Int) {
        /**
         * Declaration order differs from value order: Little is 1500 and Medium is 500, so pick by
         * timeout, not by position.
         */
        Short(1),
        Little(1500),
        Medium(500),
        Long(10000),
        Huge(3600000)
    }

    /**
     * The scanning mode
     *
     */
    enum class ScanningMode(val mode: Int) {
        Normal(0),
        Mobile(2),
        BarcodePay(5)
    }

    /**
     * Scanning area options:
     * - Whole area
     * - Specify area
     * - Acuread
     *
     */
    enum class DecodeArea {
        /**
         * The ordinal is the digit after CADENA, so WholeArea gives 0.
         */
        WholeArea,
        SpecifyArea,
        Acuread
    }

    /**
     * The sensitivity of the image sensor sets how clear the picture has to be in order for the imager sensor to interpret the code.
     *
     */
    enum class SensitivityMode(val mode: Int) {
        EnhancedSensitivity(5),
        DefaultSensitivity(6),
        HighSensitivity(8),
        MediumSensitivity(11),
        LowSensitivity(14)
    }

    /**
     * The scanning volume
     *
     */
    enum class Volume {
        Short,
        Medium,
        Long
    }

    /**
     * Specific decoding area:
     * - TOP: Top of decoding area
     * - BOT: Bottom of decoding area
     * - LEF: Left of decoding area
     * - RIG: Right of decoding area
     *
     */
    enum class SpecificAreaDecoding(val mode: String) {
        /**
         * The mode text goes right after CAD, ahead of the percent.
         */
        TopOfDecodingArea("TOP"),
        BottomOfDecodingArea("BOT"),
        LeftDecodingArea("LEF"),
        RightOfDecodingArea("RIG")
    }
}
