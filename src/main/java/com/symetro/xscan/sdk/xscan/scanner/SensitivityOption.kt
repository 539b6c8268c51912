/*
 * Builds sensitivity level commands either from a preset mode or from a custom integer, and both
 * share the LVL form.
 */
package com.symetro.xscan.sdk.xscan.scanner

class SensitivityOption(override val activated: IScannerOption.SensitivityMode = IScannerOption.SensitivityMode.DefaultSensitivity) : IScannerOption {
    override var prefix: String = "SEN"

    override val enableCommand: String get() {
        return prefix + "LVL" + activated.mode
    }

    fun getCustomSensitivityCommand(sensitivity: Int): String {
        // floorMod keeps the level within 0 to 19, even for negative input. For example, 25 gives
        // 5, 20 gives 0 and -1 gives 19.
        val effectiveSensitivity = Math.floorMod(sensitivity, 20)
        return prefix + "LVL" + effectiveSensitivity
    }
}
