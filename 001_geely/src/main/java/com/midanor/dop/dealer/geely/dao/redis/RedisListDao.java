package com.midanor.dop.dealer.geely.dao.redis;

import java.util.List;
import java.util.Map;

/**
 * Only rangeToObject uses T; the other methods work on String or Object. Keys name Redis lists,
 * except in saveStringMap, which writes a hash. Range ends are inclusive, as in Redis LRANGE.
 */
public interface RedisListDao <T>{
	
    /**
     * 执行push操作
     * @param key
     * @param value
     * @return
     */
    public Long push(final String key, final String value);
    /**
     * 执行pop操作
     * @param key
     * @return
     */
    public String pop(final String key);
    /**
     * 执行push操作
     * @param key
     * @param obj
     * @return
     */
    public Long push(final String key, final Object obj);
    /**
     * 执行pop操作
     * @param obj
     * @return
     */
    public String pop(final Object obj);
    /**
     * 获取指定范围数据
     * @param key
     * @param start
     * @param end
     * @return
     */
    public List<String> range(final String key,final int start,final int end);
    
    /**
     * 获取指定范围数据
     * @param key
     * @param start
     * @param end
     * @param classInstance
     * @return
     */
    public List<Object> range(final String key,final int start,final int end, Class<?> classInstance);
  
    /**
     * 保存一个对象集合
     * @param objList
     * @param memName
     */
    public void saveObjectList(List<Object> objList, String memName);
    
    
    /**
     * 保存一个字符串Map
     * @param map
     * @param memName
     */
    public void saveStringMap(Map<String,String> map, String memName);    
    
    /**
     * 获取指定范围数据
     * @param key
     * @param start
     * @param end
     * @param classInstance
     * @return
     */
    public  List<T> rangeToObject(final String key,final int start,final int end,Class<?> classInstance);
    
    
	/**
	 * 获取全部数据
	 * @param key
	 * @param classInstance
	 * @return
	 */    
    public  List<T> rangeToObject(final String key,Class<?> classInstance);

}
