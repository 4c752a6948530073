package com.ai.ipu.cache;

/**
 * <p>
 * 缓存接口
 * </p>
 *
 */
public interface ICache {

    /**
     * 向缓存中增加数据
     *
     * @param cacheKey 缓存key
     * @param obj 缓存值
     * @return true 成功 false 失败
     * @throws Exception 异常
     */
    boolean put(Object cacheKey, Object obj) throws Exception;

    /**
     * 获取缓存数据
     *
     * @param cacheKey 缓存key
     * @return 缓存值，不存在时为 null
     * @throws Exception 异常
     */
    Object get(Object cacheKey) throws Exception;

    /**
     * 删除缓存数据
     *
     * @param cacheKey 缓存key
     * @return true 成功 false 不存在
     * @throws Exception 异常
     */
    boolean remove(Object cacheKey) throws Exception;

    /**
     * 清空缓存
     *
     * @throws Exception 异常
     */
    void clear() throws Exception;

    /**
     * 判断 key 是否存在
     *
     * @param cacheKey 缓存key
     */
    boolean keyExists(String cacheKey);
}
