// Stand-in for the anythink (TopOn) ads SDK: what a network sends when it asks to confirm a download.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
