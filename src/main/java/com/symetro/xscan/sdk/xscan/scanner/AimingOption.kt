/*
 * Builds the aiming command from an AdvancedActivation ordinal, so Normal gives "AMLENA1". Any
 * other type in activated makes enableCommand throw ClassCastException.
 */
package com.symetro.xscan.sdk.xscan.scanner

class AimingOption(override val activated: Any = IScannerOption.AdvancedActivation.Normal) : IScannerOption {

    override val prefix: String
        get() = "AML"

    override val enableCommand: String
        get() = "${prefix}ENA${(activated as IScannerOption.AdvancedActivation).ordinal}"
}
