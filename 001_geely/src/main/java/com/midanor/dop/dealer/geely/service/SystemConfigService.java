/*
 * Reads and updates string values of system configuration entries, each found by its key through
 * the repository.
 */
package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.dao.ISystemConfigDao;
import com.midanor.dop.dealer.geely.model.SystemConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("systemConfigService")
public class SystemConfigService implements ISystemConfigService {
    @Autowired
    ISystemConfigDao systemConfigDao;

    @Override
    public String getValueByKey(String key) throws Exception {
        SystemConfig s = systemConfigDao.findByKey(key).orElse(null);
        if (s == null) {
            throw new Exception("系统配置项未找到，请检查");
        }

        return s.getValue();
    }

    /**
     * Overwrites the value of the entry with the fixed key PERIOD and returns the value as saved,
     * so that entry must already exist.
     */
    public String ChangePeriod(String ValueOfPeriod){
        SystemConfig s = systemConfigDao.findByKey("PERIOD").orElse(null);
        s.setValue(ValueOfPeriod);
        systemConfigDao.save(s);
        return s.getValue();
    }

}
