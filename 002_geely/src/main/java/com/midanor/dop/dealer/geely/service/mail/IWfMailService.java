/*
 * Declares the sendMail overloads for audit steps. Two take AuditData, with or without a User, and
 * one takes a step number, shop data and URL strings and may throw Exception. sendMoneyMail
 * returns a Boolean.
 */
package com.midanor.dop.dealer.geely.service.mail;

import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.users.User;

import java.util.Date;

public interface IWfMailService {

    void sendMail(AuditData auditData, User user);

    void sendMail(AuditData auditData);

    void sendMail(Integer currentStep, Shopinfoview shopinfoview, Integer flag, Shop shop,
            Boolean isBeginRw, String postUrl, String domain) throws Exception;

    /**
     * Unlike the sendMail overload above, this takes a parent step and a child step, and its
     * Boolean flags are wrappers that can be passed as null.
     */
    void sendJdMail(Integer currentParentStep, Integer currentChildStep, Integer shopId, Integer flag, Boolean isAllPass, Boolean isBeginJd,
            Boolean isBeginZgsh, String postUrl, String jxsUrl, String domain) throws Exception;

    /** 发送财务节点短信及邮件 **/
      public Boolean sendMoneyMail(Shopinfoview shopinfoview,int type, Double money, Date createDate) throws Exception;

}
