/*
 * Holds the key names under which settings such as speaker, speed, agreement consent, avatar and
 * Alipay ids are stored. Keys are mutable vars.
 */
package com.ralravel.calendar.readpackage.utils

class AppConfig {
    companion object {
        var SPEAKER = "speaker"
        var SPEAKER_SPEED = "speaker_speed"
        var SPEAKER_STR = "speaker_str"
        var SPEAKER_PATH = "speaker_path"
        var PRODUCT = "product"
        var NEEDMAKE = "needmake"
        var IS_CONFIRM_USER_AGREEMENT = "is_confirm_user_agreement"
        var HEAD_IMG = "head_img" //头像
        var PATH_NOTIF = "path_notif"
        var ALI_APPID = "aliAppId"
        var ALI_APP_CHANNEL = "aliAppChannel"
    }
}
