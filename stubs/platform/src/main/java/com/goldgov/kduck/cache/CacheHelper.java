/* Stand-in for the platform's CacheHelper: values kept in memory by cache name and key. */
package com.goldgov.kduck.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheHelper {

    private static final Map<String, Map<Object, Object>> CACHES = new ConcurrentHashMap<>();

    private CacheHelper() {
    }

    public static void put(String cacheName, Object key, Object value) {
        CACHES.computeIfAbsent(cacheName, name -> new ConcurrentHashMap<>()).put(key, value);
    }

    /** The cached value, or null when the cache holds none of that type under the key. */
    public static Object getByCacheName(String cacheName, Object key, Class<?> type) {
        Object value = CACHES.getOrDefault(cacheName, Map.of()).get(key);
        return type.isInstance(value) ? value : null;
    }

    public static void evict(String cacheName, Object key) {
        CACHES.getOrDefault(cacheName, new ConcurrentHashMap<>()).remove(key);
    }
}
