package com.fenrania.ssd.jinxinfen.okhttp.cookie.stor;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 描述: Cookie持久化接口
 */
public interface CookieStore {

    /**
     * 保存url对应所有cookie
     *
     * @param url     接口url地址
     * @param cookies "n=v"结构cookie集合
     */
    void add(HttpUrl url, List<Cookie> cookies);

    /**
     * 加载url对应有效cookie集合
     *
     * @param url 接口url地址
     */
    List<Cookie> get(HttpUrl url);

    /**
     * 获取当前所有保存的cookie
     */
    List<Cookie> getCookies();

    /**
     * 移除url对应指定cookie
     *
     * @param url   接口url
     * @param cookie cookie
     * @return 是否移除成功
     */
    boolean remove(HttpUrl url, Cookie cookie);

    /**
     * 移除所有保存的cookie
     *
     * @return 是否移除成功
     */
    boolean removeAll();
}
