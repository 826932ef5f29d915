/*
 * Score tab fragment. onCreateView inflates its layout, initView finds the header and the
 * ll_lianxiren row through getView(), and initEvent makes that row open UploadCardActivity.
 * initView must run after onCreateView, because getView() is null before then. initEvent must run
 * after initView, because the row is null until initView sets it.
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
import com.fenrania.ssd.jinxinfen.activity.UploadCardActivity;

public class JinxinfenFragment extends BaseFragment{

    private LinearLayout ll_lianxiren;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_jinxinfen,container,false);
    }

    @Override
    protected void initView() {
        title = getView().findViewById(R.id.tv_title);
        title.setText("金信分");
        ll_lianxiren = getView().findViewById(R.id.ll_lianxiren);

    }

    @Override
    protected void initEvent() {
        ll_lianxiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), UploadCardActivity.class);
                startActivity(it);
            }
        });

    }
}
