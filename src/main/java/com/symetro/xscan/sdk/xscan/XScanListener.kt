/*
 * Callback that receives each scan result as a string.
 */
package com.symetro.xscan.sdk.xscan

interface XScanListener {
    fun onScanResult(result: String)
}
