/* Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode): the app only asks for none. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
