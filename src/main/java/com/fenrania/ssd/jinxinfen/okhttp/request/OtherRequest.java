/*
 * Assembles one OkHttp Request from method, URL, body, tag, headers and params; build() wraps it
 * in a RequestCall.
 */
package com.fenrania.ssd.jinxinfen.okhttp.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequest
{
    private final Request request;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers)
    {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        // Params become query parameters in map order, e.g. phone=138 on /info gives
        // /info?phone=138; a null map adds none.
        if (params != null)
        {
            for (Map.Entry<String, String> param : params.entrySet())
            {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        request = new Request.Builder().url(urlBuilder.build()).tag(tag)
                .headers(Headers.of(headers)).method(method, requestBody).build();
    }

    public RequestCall build()
    {
        return new RequestCall(request);
    }
}
