/*
 * Base fragment that, once its view exists, calls the empty hooks initView, initData and initEvent
 * in that order, for subclasses to override.
 */
package com.fenrania.ssd.jinxinfen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

public class BaseFragment extends Fragment {
    public TextView title;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initView(){}
    protected void initData(){}
    protected void initEvent(){}
}
