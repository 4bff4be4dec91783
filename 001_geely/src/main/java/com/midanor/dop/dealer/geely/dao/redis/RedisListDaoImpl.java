/*
 * Wraps Redis lists and hashes through StringRedisTemplate, so every value is stored as a string.
 * Pushes append at the right and pops take from the left, which gives first-in, first-out order
 * per key. Object pushes serialize with CommonUtil.objectToJson, and the typed range readers turn
 * each string back into the given class with CommonUtil.jsonToObject. saveObjectList pushes its
 * items one at a time, so a later range read over the same key returns them in the same order.
 */
package com.midanor.dop.dealer.geely.dao.redis;

import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class RedisListDaoImpl<T> implements RedisListDao<T>{
	private static Logger logger = Logger.getLogger(RedisListDaoImpl.class);
	@Resource(name = "redisTemplate")
	 RedisTemplate redisTemplate;
	@Autowired
	private StringRedisTemplate stringRedisTemplate;
	
	
    /**
     * 执行push操作
     * @param key
     * @param value
     * @return
     */
    @Override
    public Long push(final String key, final String value) {
        // rightPush returns the list length after the push. For example, it returns 3 when two
        // items were already under the key.
        return stringRedisTemplate.opsForList().rightPush(key, value);
    }

    
    
    /**
     * 执行pop操作
     * @param key
     * @return
     */
    @Override
    public String pop(final String key) {
        // Returns the oldest element that push added, or null when the key holds no list elements.
        return stringRedisTemplate.opsForList().leftPop(key);
    }

    /**
     * 执行push操作
     * @param key
     * @param obj
     * @return
     */
    @Override
    public Long push(final String key, final Object obj) {
        return stringRedisTemplate.opsForList().rightPush(key, CommonUtil.objectToJson(obj));
    }

    
    /**
     * 执行pop操作
     * @param obj
     * @return
     */
    @Override
    public String pop(final Object obj) {
        // The key comes from String.valueOf, so a null argument pops from the literal key "null".
        return stringRedisTemplate.opsForList().leftPop(String.valueOf(obj));
    }

    /**
     * 获取指定范围数据
     * @param key
     * @param start
     * @param end
     * @return
     */
    @Override
    public List<String> range(final String key, final int start, final int end) {
        // Indices are inclusive and may be negative, counting from the tail as Redis LRANGE does.
        // For example, 0 and -1 return the whole list.
        return stringRedisTemplate.opsForList().range(key, start, end);
    }
    /**
     * 获取范围数据
     * @param key
     * @param start
     * @param end
     * @param classInstance
     * @return
     */
    @Override
    public List<Object> range(final String key, final int start, final int end, Class<?> classInstance) {
    	List<Object> objList = null;
    	List<String> rsltStrList = stringRedisTemplate.opsForList().range(key, start, end);
    	// When nothing falls in the range, the method returns null rather than an empty list, so
    	// callers must check for null.
    	if(rsltStrList!=null && 0<rsltStrList.size()) {
    		objList = new ArrayList<Object>();
    		for(int index=0;index<rsltStrList.size();index++) {
    			Object obj = CommonUtil.jsonToObject(rsltStrList.get(index), classInstance);
    			objList.add(obj);
    		}
    	}
        return objList;
    }
    
    
    
    /**
     * 保存一个对象集合
     * @param objList
     * @param memName
     */
    @Override
    public void saveObjectList(List<Object> objList, String memName) {
    	// A null or empty list writes nothing. Each element goes through push(String, Object), so
    	// it is stored as JSON at the tail of memName, in list order.
    	if(objList!=null && 0<objList.size()) {
    		for(int index=0;index<objList.size();index++) {
    			Object obj = objList.get(index);
            	push(memName, obj);
    		}
    	}
    }

    
    /**
     * 保存一个字符串Map
     * @param map
     * @param memName
     */
    @Override
	public void saveStringMap(Map<String,String> map, String memName) {
    	// putAll writes every entry into the hash at memName, overwrites fields that already exist
    	// and leaves other fields as they are.
    	stringRedisTemplate.opsForHash().putAll(memName, map);
    }
        
    /**
     * 获取范围数据
     * @param key
     * @param start
     * @param end
     * @param classInstance
     * @return
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<T> rangeToObject(final String key,final int start,final int end,Class<?> classInstance) {
    	List<T> objList = null;
    	List<String> rsltStrList = stringRedisTemplate.opsForList().range(key, start, end);
    	if(rsltStrList!=null && 0<rsltStrList.size()) {
    		objList = new ArrayList<T>();
    		for(int index=0;index<rsltStrList.size();index++) {
    			// The cast is unchecked, so if classInstance does not produce T, the
    			// ClassCastException appears later, where the elements are used.
    			T obj = (T) CommonUtil.jsonToObject(rsltStrList.get(index), classInstance);
    			objList.add(obj);
    		}
    	}
        return objList;
    }
    
	/**
	 * 获取全部数据
	 * @param key
	 * @param classInstance
	 * @return
	 */    
    @Override
    @SuppressWarnings("unchecked")
    public  List<T> rangeToObject(final String key,Class<?> classInstance) {
    	List<T> objList = null;
    	// Reads from 0 to size-1, which is the whole list. With 3 items the range is 0..2. For a
    	// missing key, size is 0, so the range 0..-1 yields no elements and the method returns
    	// null.
    	List<String> rsltStrList = stringRedisTemplate.opsForList().range(key, 0, (stringRedisTemplate.opsForList().size(key)-1));
    	if(rsltStrList!=null && 0<rsltStrList.size()) {
    		objList = new ArrayList<T>();
    		for(int index=0;index<rsltStrList.size();index++) {
    			T obj = (T) CommonUtil.jsonToObject(rsltStrList.get(index), classInstance);
    			objList.add(obj);
    		}
    	}
        return objList;
    	
    }

}
