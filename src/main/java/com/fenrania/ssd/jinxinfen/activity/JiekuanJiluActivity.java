/*
 * Inflates its layout in initView first so tv_title can be found, then puts a fixed heading into
 * it.
 */
package com.fenrania.ssd.jinxinfen.activity;

import com.fenrania.ssd.jinxinfen.BaseActivity;
import com.fenrania.ssd.jinxinfen.R;

public class JiekuanJiluActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_jiekuan_jilu);
        title = findViewById(R.id.tv_title);
        title.setText("借款记录");
    }
}
