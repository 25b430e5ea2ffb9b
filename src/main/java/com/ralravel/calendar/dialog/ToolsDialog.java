/*
 * Action menu dialog that shows the edit entry only when canEdit is true. It reports each tap as a
 * number plus a map holding the row id. It does not dismiss itself, leaving that to the listener
 * or the user.
 */
package com.ralravel.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ralravel.calendar.R;

import java.util.HashMap;

/**
 * Long-press menu of a row: 1 edit, 2 delete, 3 details. The listener gets the choice and a map
 * holding the row "id".
 */
public class ToolsDialog extends Dialog {
    private final boolean canEdit;
    /**
     * One map instance is passed on every tap, so changes a listener makes to it persist.
     */
    private final HashMap<String, String> map = new HashMap<>();
    private OnViewClickListener listener;

    public interface OnViewClickListener {
        void onViewClick(int choice, HashMap<String, String> map);
    }

    public ToolsDialog(Context context, boolean canEdit, String id) {
        super(context);
        this.canEdit = canEdit;
        map.put("id", id);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tools);
        View edit = findViewById(R.id.tv_edit);
        edit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(v -> click(1));
        findViewById(R.id.tv_delete).setOnClickListener(v -> click(2));
        findViewById(R.id.tv_info).setOnClickListener(v -> click(3));
    }

    private void click(int choice) {
        // No null check: the listener must be set before the menu is tapped.
        listener.onViewClick(choice, map);
    }
}
