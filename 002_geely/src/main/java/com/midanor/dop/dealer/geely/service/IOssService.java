package com.midanor.dop.dealer.geely.service;

import java.io.File;

/**
 * oss服务
 *
 */
public interface IOssService {
    /**
     * 本地文件存入云空间
     *
     * @param key
     * @param file
     */
    void store(String key, File file) throws Exception;

    /**
     * 从云空间下载到本地
     *
     * @param key
     * @return
     */
    File download(String key);
}
