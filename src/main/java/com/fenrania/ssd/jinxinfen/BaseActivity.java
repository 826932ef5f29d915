/*
 * Shared base for the app's screens. onCreate styles the status bar, then runs the initView,
 * initData and initEvent hooks in that order, so subclasses can inflate a layout, load data and
 * wire listeners. Network calls go through getServer. Its BaseCallBack sends a non-empty response
 * body to processSuccessResult, and an empty body or an error to processNoDataResult. Phone,
 * password and user id are stored as strings in the "APP_SP" preferences file, and each reads back
 * as "" if it was never saved.
 */
package com.fenrania.ssd.jinxinfen;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrania.ssd.jinxinfen.okhttp.OkHttpUtils;
import com.fenrania.ssd.jinxinfen.okhttp.builder.PostFormBuilder;
import com.fenrania.ssd.jinxinfen.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class BaseActivity extends FragmentActivity {
    /**
     * Header views that subclasses look up in their initView; nothing in this class assigns them.
     */
    public TextView title, right;
    public ImageView left;

    /**
     * colorId picks the status bar style: 0 leaves the bar unchanged, 1 applies the app's top
     * color with a stable layout, and 2 draws content under a transparent bar. Any other value, or
     * a device below Lollipop, changes nothing.
     */
    public void setTitColor(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            if (colorId == 0) {
            } else if (colorId == 1) {
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorAllTop));
            } else if (colorId == 2) {
                //内容延伸到状态栏下方
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                //状态栏背景透明
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }


    /**
     * Empty by default; subclasses override it to handle the text of a successful response.
     */
    public void processSuccessResult(String result) {
    }

    public void processNoDataResult() {
        Toast.makeText(this, "没有请求到数据", Toast.LENGTH_LONG).show();
    }

    /**
     * An inner class, so its handlers reach the enclosing activity's overridable result methods.
     */
    public class BaseCallBack extends StringCallback {

        @Override
        public void onAfter() {
            super.onAfter();
        }

        @Override
        public void onError(Call call, Exception e) {
            processNoDataResult();
        }

        @Override
        public void onBefore(Request request) {
            super.onBefore(request);
        }

        @Override
        public void onResponse(String response) {
            // Null and "" both count as no data, so processSuccessResult only ever receives
            // non-empty text.
            if (response != null && !"".equals(response)) {
                processSuccessResult(response);
            } else {
                processNoDataResult();
            }
        }
    }

    /**
     * @param url      地址
     * @param map      参数列表
     * @param files    附件列表
     * @param isUser   未使用
     * @param callBack 回调函数
     * @param type     为 "get" 时发 GET 请求，否则发 POST 请求
     */
    public void getServer(String url, Map<String, String> map, List<PostFormBuilder.FileInput> files, boolean isUser, BaseCallBack callBack, String type) {
        // Null arguments are replaced with an empty map and a default callback, so the request
        // builder always has params and a handler.
        if (null == map) {
            map = new HashMap<>();
        }
        if (callBack == null) {
            callBack = new BaseCallBack();
        }
        // type must not be null. Anything other than the exact string "get" (for example "GET" or
        // "post") sends a POST, and only a POST attaches the files.
        if (type.equals("get")) {
            OkHttpUtils
                    .get()
                    .url(url)
                    .params(map)
                    .build()
                    .execute(callBack);
        } else {
            OkHttpUtils.post()
                    .url(url)
                    .params(map)
                    .files(files)
                    .build()
                    .execute(callBack);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is applied for every screen; a subclass that calls setTitColor later replaces
        // it.
        setTitColor(1);
        // The hooks run after super.onCreate and in this order, so initData and initEvent can use
        // the views that initView looked up.
        initView();
        initData();
        initEvent();
    }

    protected void initView(){}
    protected void initData(){}
    protected void initEvent(){}

    public String getPhone() {
        SharedPreferences s = getSharedPreferences("APP_SP",MODE_PRIVATE);
        return s.getString("phone","");
    }

    public void setPhone(String phone){
        SharedPreferences s = getSharedPreferences("APP_SP",MODE_PRIVATE);
        // The setters use commit, which writes the value to storage before returning.
        SharedPreferences.Editor editor = s.edit();
        editor.putString("phone",phone);
        editor.commit();
    }

    public String getPwd() {
        SharedPreferences s = getSharedPreferences("APP_SP",MODE_PRIVATE);
        return s.getString("pwd","");
    }

    public void setPwd(String pwd){
        SharedPreferences s = getSharedPreferences("APP_SP",MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        editor.putString("pwd",pwd);
        editor.commit();
    }

    public String getUid() {
        SharedPreferences s = getSharedPreferences("APP_SP",MODE_PRIVATE);
        return s.getString("uid","");
    }

    public void setUid(String uid){
        SharedPreferences s = getSharedPreferences("APP_SP",MODE_PRIVATE);
        SharedPreferences.Editor editor = s.edit();
        editor.putString("uid",uid);
        editor.commit();
    }

}
