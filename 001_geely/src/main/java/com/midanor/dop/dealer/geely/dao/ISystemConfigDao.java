package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.SystemConfig;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 字典数据库操作
 */

public interface ISystemConfigDao extends JpaRepository<SystemConfig, Integer> {
    /***
     * 根据key值获取系统信息对象
     * @param key
     * @return
     */
    Optional<SystemConfig> findByKey(String key);
}
