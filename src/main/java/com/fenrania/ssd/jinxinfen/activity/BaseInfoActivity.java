/*
 * Shows the basic-information screen: initView inflates its layout and titles the shared header.
 */
package com.fenrania.ssd.jinxinfen.activity;

import com.fenrania.ssd.jinxinfen.BaseActivity;
import com.fenrania.ssd.jinxinfen.R;

public class BaseInfoActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_base_info);
        title = findViewById(R.id.tv_title);
        title.setText("基本信息");

    }

}
