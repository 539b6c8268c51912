/*
 * Static utilities shared by the SDK: saving a bitmap as a JPEG in the public Downloads folder,
 * hex-encoding a string's bytes, showing a toast from any thread, and splitting a trailing number
 * off a command string into a Command.
 */
package com.symetro.xscan.sdk.helpers

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger

class Helpers {

    companion object {
        /**
         * This method write an image into Downloads directory.
         * @param [bitmap] Bitmap, the image to write
         */
        fun writeJpg(bitmap: Bitmap) {
            val sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val fileName = "Config.jpg"
            val file = File(sdCard, fileName)
            // Deleting any existing file first means each call replaces the previous image rather
            // than adding another one.
            if (file.exists())
                file.delete()

            FileOutputStream(file).use { fOut ->
                // JPEG quality 85 on the 0–100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut)
                fOut.flush()
            }
        }

        /**
         * This method return an hexadecimal string.
         * @return [String] the converted string.
         * @param [arg] String, the string to convert.
         */
        fun toHexString(arg: String): String {
            // Signum 1 makes the bytes a positive number, so the output has no minus sign; leading
            // zero digits are dropped, e.g. "A" gives "41" and an empty string gives "0".
            return String.format("%x", BigInteger(1, arg.toByteArray()))
        }

        /**
         * This method make a toast to easily warn user depending on what is passed in info.
         * The toast is posted to the main thread.
         * @param [info] String the information sent via toast.
         * @param [context] Context needed to display a toast on the screen.
         */
        fun makeToast(info: String, context: Context) {
            // Posting to the main looper lets callers on background threads show a toast.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, info, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * This method splits a string ending with an int into an object containing the leading string and the int.
         * @param [chain] String, the string to be split.
         * @return [Command] Object containing the string and the int.
         */
        fun separateStringOfInt(chain: String): Command {
            var firstIndexInt = 0
            var mustChangeIndexInt = false

            // Find the start of the last run of digits
            for (i in 0 until chain.length) {
                // A digit starts a new run only after a non-digit, so the index ends at the last
                // run; "ab12cd34" gives "ab12cd" and 34.
                if (chain[i].isDigit() && !mustChangeIndexInt) {
                    firstIndexInt = i
                    mustChangeIndexInt = true
                } else if (!chain[i].isDigit()) mustChangeIndexInt = false
            }

            val command = chain.substring(0, firstIndexInt)
            // With no digits the index stays 0 and the whole string is parsed, which throws
            // NumberFormatException.
            val commandValue = chain.substring(firstIndexInt, chain.length).toInt()
            return Command(command, commandValue)
        }

    }
}
