/*
 * Holds a command text and its integer value; toString concatenates them back.
 */
package com.symetro.xscan.sdk.helpers

class Command(val command: String, val commandValue: Int) {
    override fun toString(): String = command + commandValue
}
