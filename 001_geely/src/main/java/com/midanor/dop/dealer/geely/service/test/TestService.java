/*
 * Declares the manual test entry points that TestServiceImpl implements; every one except testMenu
 * may throw.
 */
package com.midanor.dop.dealer.geely.service.test;

public interface TestService {

    /**
     * 测试service
     *
     * @throws Exception
     */
    void test() throws Exception;

    void test1() throws Exception;

    void testMenu();

    void test3() throws Exception;

    void test4() throws Exception;
}
