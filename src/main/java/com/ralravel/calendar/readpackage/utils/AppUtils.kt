package com.ralravel.calendar.readpackage.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 应用相关的工具方法
 */
object AppUtils {


    /**
     * 获取应用的 [Icon][Drawable]
     *
     * @param context     上下文
     * @param packageName 包名
     *
     * @return [Drawable] 实例，如果获取失败，返回 null
     */
    @JvmStatic
    @JvmOverloads
    fun getIcon(
        context: Context,
        packageName: String = context.packageName
    ): Drawable? {
        // Only a missing package maps to null; other exceptions propagate.
        return try {
            val pm = context.packageManager
            pm.getApplicationInfo(packageName, 0).loadIcon(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }


    /**
     * 获取应用的 [Name][String]
     *
     * @param context     上下文
     * @param packageName 包名
     *
     * @return [String] 实例，如果获取失败，返回 null
     */
    @JvmStatic
    @JvmOverloads
    fun getName(
        context: Context,
        packageName: String = context.packageName
    ): String? {
        return try {
            val pm = context.packageManager
            pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }


    /**
     * 获取应用的包名
     *
     * @param context     上下文
     * @param apkFilePath apk 文件路径
     *
     * @return 如果 [apkFilePath] 为 null 或者为空字符串，返回当前 app 包名
     *
     * 如果 [apkFilePath] 存在，返回 [apkFilePath] 对应的 app 包名
     */
    @JvmStatic
    fun getPackageName(
        context: Context,
        apkFilePath: String? = null
    ): String = if (apkFilePath.isNullOrEmpty()) {
        context.packageName
    } else {
        // getPackageArchiveInfo returns null for a file it cannot parse, so an invalid apk path
        // throws here.
        context.packageManager.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES)!!.packageName
    }


    /**
     * 获取应用的版本号
     *
     * @param context     上下文
     * @param packageName 包名
     *
     * @return 应用版本号
     */
    @JvmStatic
    @JvmOverloads
    fun getVersionCode(
        context: Context,
        packageName: String = context.packageName
    ): Long {
        // Returns -1 when the package is not installed.
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            // From API 28, longVersionCode carries the major version in its high 32 bits. For
            // example, major 1 with code 5 gives 4294967301.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }


    /**
     * 获取应用的版本名称
     *
     * @param context     上下文
     * @param packageName 包名
     *
     * @return 应用版本名称
     */
    @JvmStatic
    @JvmOverloads
    fun getVersionName(
        context: Context,
        packageName: String = context.packageName
    ): String? {
        return try {
            // versionName can itself be null even when the package exists.
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

}
