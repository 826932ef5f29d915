/*
 * Reuses the url, tag, params and headers collected through GetBuilder, but build creates an
 * OtherRequest with method "HEAD" and its first two arguments null.
 */
package com.fenrania.ssd.jinxinfen.okhttp.builder;

import com.fenrania.ssd.jinxinfen.okhttp.request.OtherRequest;
import com.fenrania.ssd.jinxinfen.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers).build();
    }
}
