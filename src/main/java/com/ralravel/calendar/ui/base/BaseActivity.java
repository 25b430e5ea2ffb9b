/*
 * Subclasses supply the layout and initViews and may override the three empty hooks; onCreate
 * calls each of them once, after the views are bound. Subclasses also get a way to hide the soft
 * keyboard and to read the device maker.
 */
package com.ralravel.calendar.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the @BindView fields, then runs initViews, initAdapters,
 * initRecyclerView and setupData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    protected void initAdapters() {
    }

    protected void initRecyclerView() {
    }

    protected void setupData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, since binding looks the views up in the layout that was just
        // set.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        initAdapters();
        initRecyclerView();
        setupData();
    }

    protected void hideKeyboard() {
        hideSoftInput();
    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard closes whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected String getMobileType() {
        return Build.MANUFACTURER;
    }
}
