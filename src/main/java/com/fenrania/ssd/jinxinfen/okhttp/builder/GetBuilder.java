/*
 * Builds a GET with no body and hands the collected params on, so OtherRequest appends them to the
 * URL as query parameters.
 */
package com.fenrania.ssd.jinxinfen.okhttp.builder;

import com.fenrania.ssd.jinxinfen.okhttp.request.OtherRequest;
import com.fenrania.ssd.jinxinfen.okhttp.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "GET", url, tag, params, headers).build();
    }
}
