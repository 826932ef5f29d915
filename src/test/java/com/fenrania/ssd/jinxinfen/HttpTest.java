/*
 * Robolectric tests of the HTTP path against a local MockWebServer: a GET with query params, POST
 * as form or multipart, a HEAD request, and the order and thread of callback calls. Each test
 * queues canned replies, sends through the activity's getServer or a builder, and checks what the
 * server recorded.
 */
package com.fenrania.ssd.jinxinfen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenrania.ssd.jinxinfen.okhttp.builder.HeadBuilder;
import com.fenrania.ssd.jinxinfen.okhttp.builder.PostFormBuilder.FileInput;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.mockwebserver.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    @Rule
    public MockWebServer server = new MockWebServer();
    /**
     * Single-entry params; the tests expect them as phone=138 in both the query and the form body.
     */
    private final Map<String, String> params = Collections.singletonMap("phone", "138");

    /**
     * Records the string passed to processSuccessResult, so tests can see where a reply was
     * routed.
     */
    public static class ResultActivity extends BaseActivity {
        String result;

        @Override
        public void processSuccessResult(String result) {
            this.result = result;
        }
    }

    private static ResultActivity start() {
        return Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    /**
     * Replies are posted to the paused main looper, so each round idles it and then sleeps 10 ms,
     * up to 500 rounds, failing if the condition is still false.
     */
    private static void waitFor(BooleanSupplier delivered) throws InterruptedException {
        for (int i = 0; i < 500 && !delivered.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(delivered.getAsBoolean());
    }

    /**
     * Waits up to 5 s for the next recorded request; MockWebServer returns null on timeout.
     */
    private RecordedRequest taken() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void getSendsQueryAndRoutesReply() throws Exception {
        ResultActivity activity = start();
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse());
        activity.getServer(server.url("/info").toString(), params, null, false, null, "get");
        assertEquals("GET /info?phone=138 HTTP/1.1", taken().getRequestLine());
        waitFor(() -> "ok".equals(activity.result));
        // Without params the URL gets no query; the empty reply is expected to end in the fixed
        // toast text rather than a stored result.
        activity.getServer(server.url("/info").toString(), null, null, false, null, "get");
        waitFor(() -> "没有请求到数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void postSendsFormOrMultipartWithFiles() throws Exception {
        ResultActivity activity = start();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        activity.getServer(server.url("/").toString(), params, null, false, null, "post");
        RecordedRequest form = taken();
        // With no files the body is the URL-encoded form, so method and body read as POST
        // phone=138.
        assertEquals("POST phone=138", form.getMethod() + " " + form.getBody().readUtf8());

        File card = File.createTempFile("card", ".jpg");
        Files.write(card.toPath(), "card-bytes".getBytes());
        // A file list switches to multipart: the body must name the phone field, carry the file
        // bytes and give the card part its filename.
        activity.getServer(server.url("/").toString(), params,
                Collections.singletonList(new FileInput("card", "card.jpg", card)), false, null, "post");
        String body = taken().getBody().readUtf8();
        assertTrue(body.contains("name=\"phone\"") && body.contains("card-bytes")
                && body.contains("name=\"card\"; filename=\"card.jpg\""));
    }

    @Test
    public void headBuilderSendsHead() throws Exception {
        server.enqueue(new MockResponse());
        // BaseCallBack is created through start().new because it is an inner class of the
        // activity; only the recorded method is checked.
        new HeadBuilder().url(server.url("/").toString()).build().execute(start().new BaseCallBack());
        assertEquals("HEAD", taken().getMethod());
    }

    @Test
    public void callbacksRunInOrderOnMainThread() throws Exception {
        BaseActivity activity = start();
        List<String> events = new ArrayList<>();
        BaseActivity.BaseCallBack callBack = activity.new BaseCallBack() {
            @Override
            public void onBefore(Request request) {
                events.add("before");
            }

            @Override
            public void onError(Call call, Exception e) {
                events.add("error" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onResponse(String response) {
                events.add("response" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        };
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setResponseCode(500));
        // Starting and then shutting down a second server yields a URL whose port refuses
        // connections, giving a network failure rather than an HTTP error.
        MockWebServer closed = new MockWebServer();
        closed.start();
        String url = server.url("/").toString(), refused = closed.url("/").toString();
        closed.shutdown();
        for (String each : new String[] {url, url, refused}) {
            // Each request must add exactly three events, before, a result and after, before the
            // next one is sent.
            int delivered = events.size() + 3;
            activity.getServer(each, null, null, false, callBack, "get");
            waitFor(() -> events.size() == delivered);
        }
        // Expected: the 200 reaches onResponse, the 500 and the refused connection reach onError,
        // all on the main looper, each between before and after.
        assertEquals("before,responsetrue,after,before,errortrue,after,before,errortrue,after",
                String.join(",", events));
    }
}
