/*
 * A ContentProvider test double that keeps inserted events in a static map keyed by generated id
 * and answers only the lookups and deletes tests need.
 */
package com.ralravel.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** The system calendar, which Robolectric lacks: the events that the app writes, by id. */
public class CalendarEvents extends ContentProvider {
    public static Map<Long, ContentValues> events = new HashMap<>();
    /**
     * Last id handed out; ids start at 1 and are not reset here, so they stay unique while the
     * class stays loaded.
     */
    static long n;

    public boolean onCreate() {
        return true;
    }

    public Uri insert(Uri u, ContentValues v) {
        // Only /events inserts are stored; any other path still returns a URI with the current id.
        if (u.getPath().equals("/events")) events.put(++n, v);
        return ContentUris.withAppendedId(u.buildUpon().clearQuery().build(), n);
    }

    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
        MatrixCursor c = new MatrixCursor(new String[]{"_id"});
        // Matches selection argument 0 against title and argument 2 against dtstart; argument 1
        // and the selection text are ignored, and null arguments give an empty cursor.
        for (Map.Entry<Long, ContentValues> e : events.entrySet())
            if (a != null && a[0].equals(e.getValue().getAsString("title")) && a[2].equals(e.getValue().getAsString("dtstart"))) c.addRow(new Object[]{e.getKey()});
        return c;
    }

    public int delete(Uri u, String s, String[] a) {
        return events.remove(ContentUris.parseId(u)) == null ? 0 : 1;
    }

    public String getType(Uri u) {
        return null;
    }

    public int update(Uri u, ContentValues v, String s, String[] a) {
        return 0;
    }
}
