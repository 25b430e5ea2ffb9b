/*
 * Builds MemoActivity on its own, since no screen of the app opens it, and checks its title, its
 * add area and its back button.
 */
package com.ralravel.calendar.ui.activitys.calendar;

import static org.junit.Assert.*;

import android.app.Activity;

import com.ralravel.calendar.R;
import com.ralravel.calendar.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Screen;

public class MemoActivityTest extends ServerTestBase {
    @Test // title 备忘录, the add area's toast, back closes (no screen of the app opens MemoActivity)
    public void memo() {
        Activity a = Robolectric.buildActivity(MemoActivity.class).setup().get();
        assertTrue(Screen.shown(a).contains("备忘录"));
        a.findViewById(R.id.ll_add_memo).performClick();
        // Tapping the add area only shows this toast; no editor is started.
        assertEquals("新增备忘录", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
