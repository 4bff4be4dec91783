/*
 * Declares one operation: savePigeonhole takes a shop id, returns a Pigeonhole, and may throw any
 * Exception.
 */
package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Pigeonhole;

/**
 *  档案保存
 *
 */
public interface IPigeonholeService {
    public Pigeonhole savePigeonhole(Integer shopid) throws Exception;
}
