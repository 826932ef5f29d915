package com.fenrania.ssd.jinxinfen.okhttp.cookie.stor;

/**
 * 描述: 持有CookieStore接口
 * 用于不同组件间cookie共享的处理
 */
public interface HasCookieStore {
    /**
     * 获取CookieStore
     *
     * @return CookieStore实例
     */
    CookieStore getCookieStore();
}
