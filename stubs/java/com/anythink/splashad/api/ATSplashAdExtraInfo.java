// Stand-in for the anythink (TopOn) ads SDK: extra info of a splash dismiss (none in the stand-in).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
