/*
 * Main screen; its initView hook only inflates activity_main.
 */
package com.fenrania.ssd.jinxinfen;

public class MainActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
    }
}
