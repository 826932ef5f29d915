/*
 * Shows the emergency-contact screen by inflating its layout in initView and titling the header;
 * no data or events are loaded.
 */
package com.fenrania.ssd.jinxinfen.activity;

import com.fenrania.ssd.jinxinfen.BaseActivity;
import com.fenrania.ssd.jinxinfen.R;

public class LinkmanActivity extends BaseActivity {

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_linkman);
        title = findViewById(R.id.tv_title);
        title.setText("紧急联系人");
    }
}
