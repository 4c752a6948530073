package com.ai.ipu.cache.redis.impl;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.exceptions.JedisDataException;

public class JedisClusterCacheTest {

    /**
     * Static, so all test instances share one cluster connection, which the TTL helper also
     * queries directly.
     */
    private static final JedisCluster cluster = new JedisCluster(new HostAndPort("127.0.0.1", 7000));

    private final JedisClusterCache cache = new JedisClusterCache(cluster);

    @Before
    public void setUp() throws Exception {
        // Runs before each test so keys left by an earlier test cannot change its results.
        cache.clear();
    }

    @Test
    public void putAndGet() throws Exception {
        assertTrue(cache.put("a", "x"));
        assertTrue(cache.put(1, 2L));
        assertEquals("x", cache.get("a"));
        // The Long value 2L comes back as the string "2", so values are read back in string form.
        assertEquals("2", cache.get(1));
        assertNull(cache.get("b"));
    }

    @Test
    public void keyExists() throws Exception {
        cache.put("a", "x");
        assertTrue(cache.keyExists("a"));
        assertFalse(cache.keyExists("b"));
    }

    @Test
    public void remove() throws Exception {
        cache.put("a", "x");
        assertTrue(cache.remove("a"));
        assertFalse(cache.remove("a"));
    }

    @Test
    public void clearEveryMaster() throws Exception {
        // a, b, c 的槽位分属三个 master
        String[] keys = {"a", "b", "c"};
        for (String key : keys) {
            cache.put(key, key);
        }
        cache.clear();
        for (String key : keys) {
            assertFalse(cache.keyExists(key));
        }
    }

    @Test
    public void incr() throws Exception {
        assertEquals(Long.valueOf(1), cache.incr("n"));
        assertEquals(Long.valueOf(6), cache.incrBy("n", 5));
        cache.put("a", "x");
        // A non-numeric value makes the increment fail with the Redis data error instead of
        // returning a number.
        assertThrows(JedisDataException.class, () -> cache.incr("a"));
    }

    @Test
    public void expire() throws Exception {
        cache.put("a", "x");
        assertEquals(Long.valueOf(1), cache.expire("a", 100));
        assertTtlWithin("a", 100);
        assertEquals(Long.valueOf(0), cache.expire("b", 100));
        // A timestamp ten seconds in the past still returns 1, and the key is gone at once.
        assertEquals(Long.valueOf(1), cache.expireAt("a", System.currentTimeMillis() / 1000 - 10));
        assertFalse(cache.keyExists("a"));
    }

    @Test
    public void putWithTimeout() throws Exception {
        assertTrue(cache.put("a", "x", 100));
        assertTtlWithin("a", 100);
    }

    private static void assertTtlWithin(String key, long seconds) {
        long ttl = cluster.ttl(key);
        assertTrue(ttl > 0 && ttl <= seconds);
    }
}
