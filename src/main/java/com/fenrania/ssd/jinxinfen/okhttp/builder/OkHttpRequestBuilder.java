/*
 * Holds request state for the builders. Setters return this cast to T, so chains keep the subclass
 * type, and each subclass's build() turns url, tag, params and headers into a RequestCall.
 */
package com.fenrania.ssd.jinxinfen.okhttp.builder;

import com.fenrania.ssd.jinxinfen.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder>
{
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url)
    {
        this.url = url;
        return (T) this;
    }

    public T params(Map<String, String> params)
    {
        // Replaces the whole map, so later addParams calls put into the map passed here.
        this.params = params;
        return (T) this;
    }

    public T addParams(String key, String val)
    {
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
