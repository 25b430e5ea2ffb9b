/*
 * Ad lifecycle callbacks (show, close, failure, full view, click, reward); each method has an
 * empty default body, so implementers override only those they need.
 */
package com.qx.toponads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface AdListener
{
    /** 广告展示 */
    fun  OnAdStart(info: ATAdInfo?){}
    /** 广告关闭 */
    fun OnAdClose(info: ATAdInfo?){}
    /** 广告失败 */
    fun  OnAdFailed(e: AdError?){}
    /** 广告完整观看 */
    fun OnAdEnd(info: ATAdInfo?){}
    /** 广告点击 */
    fun OnAdClicked(info: ATAdInfo?){}
    /** 广告获得奖励-仅激励视频有效 */
    fun OnAdReward(info: ATAdInfo?){}
}
