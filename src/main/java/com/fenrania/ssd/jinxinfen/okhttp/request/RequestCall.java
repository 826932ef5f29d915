/*
 * Runs one prepared Request on the shared client and reports to a StringCallback. onBefore runs on
 * whichever thread calls execute, and enqueue returns at once. OkHttp answers on its own thread,
 * and deliver() posts the outcome to the main looper, so the remaining callback methods run on the
 * main thread.
 */
package com.fenrania.ssd.jinxinfen.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.fenrania.ssd.jinxinfen.okhttp.OkHttpUtils;
import com.fenrania.ssd.jinxinfen.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall
{
    private final Request request;

    public RequestCall(Request request)
    {
        this.request = request;
    }

    // onBefore 后异步发出请求，在主线程回调 onResponse 或 onError，最后 onAfter
    public void execute(final StringCallback callback)
    {
        // Bound to the main looper, whatever thread builds it, which is what moves delivery onto
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        callback.onBefore(request);
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(Call call, IOException e)
            {
                deliver(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                try
                {
                    // Non-2xx replies become an IOException, so e.g. a 500 reaches onError with
                    // message HTTP 500 instead of onResponse.
                    if (!response.isSuccessful())
                    {
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() reads the whole body here, on the network thread, before finally
                    // closes the response.
                    deliver(call, response.body().string(), null);
                } catch (IOException e)
                {
                    deliver(call, null, e);
                } finally
                {
                    response.close();
                }
            }

            private void deliver(final Call call, final String body, final IOException e)
            {
                mainHandler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (e == null)
                        {
                            callback.onResponse(body);
                        } else
                        {
                            callback.onError(call, e);
                        }
                        callback.onAfter();
                    }
                });
            }
        });
    }
}
