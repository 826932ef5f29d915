/*
 * initView inflates activity_upload_card before looking up tv_title, which exists only after that,
 * then sets a fixed heading.
 */
package com.fenrania.ssd.jinxinfen.activity;

import com.fenrania.ssd.jinxinfen.BaseActivity;
import com.fenrania.ssd.jinxinfen.R;

public class UploadCardActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_upload_card);
        title = findViewById(R.id.tv_title);
        title.setText("上传证件");
    }
}
