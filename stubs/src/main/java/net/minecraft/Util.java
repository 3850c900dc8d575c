// Stand-in for Minecraft 1.20.1: small general helpers (memoize, time).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class Util {
    private Util() {}

    /** memoize(function): caches results by argument. */
    public static <T, R> Function<T, R> m_143827_(Function<T, R> function) {
        Map<T, R> cache = new ConcurrentHashMap<>();
        return t -> cache.computeIfAbsent(t, function);
    }

}
