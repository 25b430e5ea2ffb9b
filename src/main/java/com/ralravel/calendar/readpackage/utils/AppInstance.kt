/*
 * Lazily supplies the process Application without a Context by reflectively calling
 * ActivityThread.currentApplication on first read.
 */
package com.ralravel.calendar.readpackage.utils

import android.annotation.SuppressLint
import android.app.Application
import kotlin.jvm.JvmStatic

/**
 * 全局可获取的 Application
 */
object AppInstance {

    @Volatile
    private var sApplication: Application? = null

    /** [Application] 实例 */
    @JvmStatic
    val application: Application
        @SuppressLint("PrivateApi")
        get() {
            // Double-checked locking: the volatile field and the second null check inside the lock
            // mean only the first caller performs the reflective lookup.
            if (sApplication == null) {
                synchronized(AppInstance::class.java) {
                    if (sApplication == null) {
                        val activityThread = Class.forName("android.app.ActivityThread")
                        // If currentApplication returns null, this cast throws instead of caching
                        // null.
                        sApplication = activityThread.getMethod("currentApplication").invoke(null) as Application
                    }
                }
            }
            return sApplication!!
        }
}
