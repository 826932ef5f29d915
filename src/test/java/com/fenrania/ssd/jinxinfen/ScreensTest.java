/*
 * Robolectric tests of the screens: MainActivity's two fragment pages and its status-bar colour,
 * rows that open other activities, the info screens, and WebPageActivity's login post, link
 * routing and back-press exit. A WebView shadow records postUrl so the posted URL and body can be
 * compared.
 */
package com.fenrania.ssd.jinxinfen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenrania.ssd.jinxinfen.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Installs the recording shadow for every WebView created in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.PostRecordingWebView.class)
public class ScreensTest {
    // keeps the last postUrl, which ShadowWebView drops
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // Stores url and body joined by one space, the form the login assertion compares
            // against.
            posted = url + " " + new String(postData);
        }
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Looks up the fragment placed in the container with this id and casts it to reach its title
     * field.
     */
    private static BaseFragment page(MainActivity main, int id) {
        return (BaseFragment) main.getFragmentManager().findFragmentById(id);
    }

    /**
     * Clicks a row in a page, checks that the started intent targets the expected class, then
     * launches that activity from the intent and returns its title.
     */
    private static String open(MainActivity main, int page, int row, Class<? extends Activity> type) {
        page(main, page).getView().findViewById(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return title(Robolectric.buildActivity(type, next).setup().get());
    }

    @Test
    public void launcherShowsBothPagesUnderColouredStatusBar() {
        MainActivity main = start(MainActivity.class);
        assertEquals("首页", page(main, R.id.home).title.getText().toString());
        assertEquals("金信分", page(main, R.id.jinxinfen).title.getText().toString());
        // The status bar starts at colorAllTop; setTitColor(2) followed by setTitColor(0) is
        // expected to leave it transparent.
        assertEquals(main.getColor(R.color.colorAllTop), main.getWindow().getStatusBarColor());
        main.setTitColor(2);
        main.setTitColor(0);
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor());
    }

    @Test
    public void rowsOpenLoanRecordsAndCardUpload() {
        MainActivity main = start(MainActivity.class);
        assertEquals("借款记录", open(main, R.id.home, R.id.ll_jilu, JiekuanJiluActivity.class));
        assertEquals("上传证件", open(main, R.id.jinxinfen, R.id.ll_lianxiren, UploadCardActivity.class));
    }

    @Test
    public void infoScreensOpen() {
        assertEquals("基本信息", title(start(BaseInfoActivity.class)));
        assertEquals("紧急联系人", title(start(LinkmanActivity.class)));
        ViewGroup content = start(ChangePwdActivity.class).findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void webPagePostsSavedLoginAndRoutesLinks() {
        BaseActivity base = start(BaseInfoActivity.class);
        assertEquals("", base.getPhone());
        base.setPhone("13800000000");
        // The password holds &, =, + and %, so the expected post body shows them percent-encoded,
        // with fields joined by &&.
        base.setPwd("s&=+%");
        base.setUid("42");
        WebPageActivity activity = start(WebPageActivity.class);
        WebView web = activity.findViewById(R.id.web);
        PostRecordingWebView shadow = Shadow.extract(web);
        // WebPageActivity is expected to post the saved phone, pwd and userid to its start page on
        // creation, and to turn on JavaScript, file access and zoom controls.
        assertEquals("https://wap.loanapp.example/index.php/home/index/index phone=13800000000&&pwd=s%26%3D%2B%25&&userid=42",
                shadow.posted);
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getAllowFileAccess()
                && web.getSettings().getBuiltInZoomControls());

        WebViewClient client = shadow.getWebViewClient();
        // An ordinary resource request must not start any activity.
        client.shouldInterceptRequest(web, "https://wap.loanapp.example/a.png");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A chat-scheme link is expected to start an activity for a result, with the uin carried
        // over into a rewritten app URL.
        client.shouldInterceptRequest(web, "tencent://message/?uin=123456&Site=x");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456",
                shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
        // A tel: link becomes an ACTION_VIEW intent for the same URI, also started for a result.
        client.shouldInterceptRequest(web, "tel:10086");
        Intent view = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW + " tel:10086", view.getAction() + " " + view.getDataString());
        client.shouldOverrideUrlLoading(web, "http://wap.loanapp.example/next");
        assertEquals("http://wap.loanapp.example/next", shadow.getLastLoadedUrl());

        // Clearing the record shows that an OK result from the started activity makes the page
        // post the login again.
        shadow.posted = null;
        shadowOf(activity).receiveResult(view, Activity.RESULT_OK, null);
        assertNotNull(shadow.posted);
        // Turns on Robolectric's check that started intents resolve; the last tel: request must
        // then complete without throwing.
        shadowOf(activity.getApplication()).checkActivities(true);
        client.shouldInterceptRequest(web, "tel:10086");
    }

    @Test
    public void secondBackPressClosesWebPage() {
        WebPageActivity activity = start(WebPageActivity.class);
        // One back press only shows the exit-hint toast; a second press finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
