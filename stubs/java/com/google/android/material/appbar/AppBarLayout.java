// Stand-in for material's AppBarLayout: the refresh-layout kernel's DesignUtil links against it; no layout here holds one.
package com.google.android.material.appbar;

public class AppBarLayout {
    public interface OnOffsetChangedListener {
    }
}
