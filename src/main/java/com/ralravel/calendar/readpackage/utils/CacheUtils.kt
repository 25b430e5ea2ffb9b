/*
 * Saves and reads strings in a private "global" SharedPreferences file, opened once on first use
 * through AppInstance.application.
 */
package com.ralravel.calendar.readpackage.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

object CacheUtils {
    private val sSp: SharedPreferences =
        AppInstance.application.getSharedPreferences("global", Context.MODE_PRIVATE)

    @JvmStatic
    operator fun get(key: String): String? = sSp.getString(key, null)


    /**
     * apply() queues the write asynchronously and returns at once.
     */
    @JvmStatic
    fun save(key: String, value: String) = sSp.edit().putString(key, value).apply()
}
