/*
 * Home tab fragment. onCreateView inflates the layout, initView finds the header and three entry
 * rows through getView(), and initEvent attaches click handling. Only the records row gets a
 * listener, which opens JiekuanJiluActivity; the other two rows are looked up but do nothing, and
 * initData is empty.
 */
package com.fenrania.ssd.jinxinfen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrania.ssd.jinxinfen.BaseFragment;
import com.fenrania.ssd.jinxinfen.R;
import com.fenrania.ssd.jinxinfen.activity.JiekuanJiluActivity;

public class HomeFragment extends BaseFragment {
    private LinearLayout ll_jiekuan,ll_jilu,ll_shenhe;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_homepage,container,false);
    }

    @Override
    protected void initView() {
        // getView() is null until onCreateView has returned the layout, so this hook must run
        // after it.
        title = getView().findViewById(R.id.tv_title);
        title.setText("首页");
        ll_jiekuan = getView().findViewById(R.id.ll_jiekuan);
        ll_shenhe = getView().findViewById(R.id.ll_shenhe);
        ll_jilu = getView().findViewById(R.id.ll_jilu);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // ll_jilu must already be set by initView, or this call throws.
        ll_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JiekuanJiluActivity.class);
                startActivity(intent);
            }
        });
    }
}
