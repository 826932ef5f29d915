/*
 * Hosts a WebView that opens the site's home page by POSTing the phone, password and user id
 * stored through BaseActivity. Clicked links stay inside the WebView. Requests whose URL does not
 * start with "http" are handed to other apps: a 5 to 12 digit value taken from the URL opens a QQ
 * chat, and anything else goes to an ACTION_VIEW intent. When that app returns, onActivityResult
 * reruns initData and reposts the form. Back must be pressed twice within two seconds to close the
 * screen.
 */
package com.fenrania.ssd.jinxinfen.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fenrania.ssd.jinxinfen.BaseActivity;
import com.fenrania.ssd.jinxinfen.R;

import java.util.regex.Pattern;

public class WebPageActivity extends BaseActivity {

    private WebView webView;

    private String phone = "";
    private String uid = "";
    private String pwd = "";

    /**
     * Time of the last back press in milliseconds; 0 means none yet, so the first press always
     * shows the hint.
     */
    Long mExitTime = 0L;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_page);
        webView = findViewById(R.id.web);
    }

    @Override
    protected void initData() {

        phone = getPhone();
        uid = getUid();
        pwd = getPwd();

        // Settings are applied before postUrl, so the first page loads with JavaScript already
        // enabled.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        String url = "https://wap.loanapp.example/index.php/home/index/index";
        // Each value is URI-encoded, so an "&" or "=" inside it cannot split the fields.
        String postData = "phone="+Uri.encode(phone)+"&&pwd="+Uri.encode(pwd)+"&&userid="+Uri.encode(uid);
        webView.postUrl(url, postData.getBytes());
        webView.setWebViewClient(new webViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: the first press at time t exceeds 2000 ms since 0 and shows the hint. A
            // second press at t+1500 finishes the activity. A press at t+2500 shows the hint again
            // and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("info", "lujing:" + url);
            view.loadUrl(url);
            return true;

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            WebResourceResponse webResourceResponse;
            // Only URLs starting with "http", which also covers "https", get the default handling.
            if (url.startsWith("http") || url.startsWith("https")) {
                webResourceResponse = super.shouldInterceptRequest(view, url);
            } else {
                int i = url.indexOf("=");
                int i2 = url.indexOf("&");
                // 取第一个 "=" 与 "&" 之间的值作为 QQ 号
                String qq = (i2 > i) ? url.substring(i + 1, i2) : "";
                Log.i("info", "11111" + url);

                try {
                    if (isNumber(qq)) {
                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                        // Request code 1 is not checked later; onActivityResult reloads on any
                        // return.
                        startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)), 1);
                    } else {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivityForResult(it, 1);
                    }
                } catch (ActivityNotFoundException e) {
                }
                // Returning null tells the WebView to load this URL itself.
                webResourceResponse = null;
            }
            return webResourceResponse;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rerunning initData rereads the preferences and posts the form again, which reloads the
        // page and sets a fresh client.
        initData();
    }

    /**
     * Matches only whole strings of 5 to 12 ASCII digits. For example "12345" passes, while "1234"
     * and "12345a" fail. The pattern is compiled on every call.
     */
    public static boolean isNumber(String str) {
        String reg = "[0-9]{5,12}";
        return Pattern.compile(reg).matcher(str).matches();
    }

}
