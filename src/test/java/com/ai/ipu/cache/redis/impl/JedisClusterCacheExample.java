/*
 * Runs one pass of JedisClusterCache calls against the cluster address given as the first
 * argument, printing each result. Try-with-resources closes the cluster connection when the calls
 * finish.
 */
package com.ai.ipu.cache.redis.impl;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;

/**
 * <p>
 * 示例: 参数为集群地址 host:port，默认 127.0.0.1:7000
 */
public class JedisClusterCacheExample {

    public static void main(String[] args) throws Exception {
        // With no argument it falls back to a local node, and HostAndPort.from splits the text at
        // the colon.
        String address = args.length > 0 ? args[0] : "127.0.0.1:7000";
        try (JedisCluster cluster = new JedisCluster(HostAndPort.from(address))) {
            JedisClusterCache cache = new JedisClusterCache(cluster);
            System.out.println(cache.put("greeting", "hello"));
            System.out.println(cache.get("greeting"));
            System.out.println(cache.incr("counter"));
            System.out.println(cache.put("session", "abc", 60));
            System.out.println(cache.remove("greeting"));
        }
    }
}
