/*
 * Placement IDs that pick the ad slot each format loads.
 */
package com.qx.toponads

/** 广告位ID */
const val Ad_RewardVideo_id= "b63ef450a74ee0"
const val Ad_Interstitial_id= "b63ef450b46928"
const val Ad_Native_id= "b63ef450b46928"
const val Ad_Splash_id= "b63ef450ba90af"
