/*
 * Keeps the lines of one asset file in memory and hands them out by index. load must run before
 * getValue. Each load replaces the array read earlier.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context

import java.io.IOException

object SecretsHolder {

    private var flowStep = 0
    /**
     * Stays uninitialised until load succeeds.
     */
    private lateinit var secrets: Array<String>
    private var flowSeed = 1

    init {
        val step = flowStep + 69
        flowSeed = step % 128
    }

    @JvmStatic
    fun getValue(key: Int): String {
        val step = flowSeed + 109
        flowStep = step % 128
        if (!this::secrets.isInitialized) {
            flowSeed = (flowStep + 105) % 128
        }
        // Before load this throws an UninitializedPropertyAccessException. A key outside the
        // array's range throws an ArrayIndexOutOfBoundsException.
        return secrets[key]
    }

    /**
     * Load a file
     */
    @JvmStatic
    @Throws(IOException::class)
    fun load(
        context: Context,
        fileName: String
    ) {
        var step = flowSeed + 97
        flowStep = step % 128
        // An IOException from reading the asset leaves any earlier secrets unchanged.
        secrets = FileHelper.loadAssetLines(context, fileName)
        step = flowStep + 103
        flowSeed = step % 128
        // On a first load right after init, flowSeed is 69, so flowStep becomes 38 and step is
        // 141, which is odd, so no throw.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }
}
