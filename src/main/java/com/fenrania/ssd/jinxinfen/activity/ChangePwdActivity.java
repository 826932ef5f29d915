/*
 * Shows the change-password layout, set after super.onCreate, so the inherited hooks run before
 * any layout exists.
 */
package com.fenrania.ssd.jinxinfen.activity;

import android.os.Bundle;

import com.fenrania.ssd.jinxinfen.BaseActivity;
import com.fenrania.ssd.jinxinfen.R;

public class ChangePwdActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
    }
}
