/*
 * Builds decode-area commands under the "CAD" prefix. enableCommand selects the area by its
 * DecodeArea ordinal, so WholeArea gives "CADENA0", and getSetSpecificAreaDecodingCommand sets one
 * edge of a specified area.
 */
package com.symetro.xscan.sdk.xscan.scanner

class DecodeAreaOption(override val activated: IScannerOption.DecodeArea = IScannerOption.DecodeArea.WholeArea) : IScannerOption {

    override var prefix: String = "CAD"

    override val enableCommand: String
        get() = "${prefix}ENA${activated.ordinal}"

    /**
     * Set the option to decode only one area of the image.
     *
     * @param specifyDecodedArea the choose area to decode
     * @param percent  The percentage of the image decoded which corresponds to one of the edges of the image (top, bottom, left or right).
     * @return the command to execute
     */
    fun getSetSpecificAreaDecodingCommand(
        specifyDecodedArea: IScannerOption.SpecificAreaDecoding = IScannerOption.SpecificAreaDecoding.TopOfDecodingArea,
        percent: Int,
    ): String {
        // The edge code and percent are joined with no separator, and percent is used as given:
        // TopOfDecodingArea with 20 gives "CADTOP20".
        return prefix + specifyDecodedArea.mode + percent
    }
}
