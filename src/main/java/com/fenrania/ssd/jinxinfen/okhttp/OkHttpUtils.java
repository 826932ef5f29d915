/*
 * Entry point for HTTP calls: get() and post() return a fresh builder each time, and every
 * RequestCall runs on the single OkHttpClient held here.
 */
package com.fenrania.ssd.jinxinfen.okhttp;

import com.fenrania.ssd.jinxinfen.okhttp.builder.GetBuilder;
import com.fenrania.ssd.jinxinfen.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils
{
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getOkHttpClient()
    {
        return client;
    }

    public static GetBuilder get()
    {
        return new GetBuilder();
    }

    public static PostFormBuilder post()
    {
        return new PostFormBuilder();
    }
}
