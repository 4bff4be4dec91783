/*
 * Gathers what a workflow mail notification needs from an audit submission and the dealer shop
 * behind it. getDistributionInfo is the entry point: it reads the submission's field map, loads
 * the shop through getShopinfoview, makes a fresh business ID and fills placeholder values with
 * getReplaceMap. It then packs these, the template ids, links and role lists into a
 * DistributionInfoDto inside a Response. getEmails and getAccountList turn role codes into
 * recipient addresses through the shop service, optionally limited to the shop's region. The two
 * URL helpers strip scheme prefixes and ${...} placeholders from strings.
 */
package com.midanor.dop.dealer.geely.service.mail;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.DistributionInfoDto;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 抽取邮件分拨中公共代码片段方法类
 */
@Component
public class WfDistributionUtil {

    @Autowired
    IShopService shopService;

    @Autowired
    IShopInfoViewDao shopInfoViewDao;

    private Logger logger = LoggerFactory.getLogger(WfMailService.class);

    //动态参数组装
    public Map<String, String> getReplaceMap(Map<String, String> filedsMap, Shopinfoview shopinfoview) {
        Map<String, String> replaceMap = new HashMap<String, String>();
        // This entry lists the variable names the template wants, and each recognised name gets a
        // value from the shop. Names not matched below, including indexes 2 to 4 of the name
        // table, get no entry, and a null list yields an empty map.
        String contextVariableNames = filedsMap.get(CommonConstants.mailAttributeNames[2]);
        List<String> contextList = CommonUtil.stringToList(contextVariableNames);
        if (contextList != null && contextList.size() > 0) {
            for (String context : contextList) {
                if (context.equals(CommonConstants.mailContextVariableNames[0])) {
                    // Only the trade area goes through CommonUtil.changeStrToStr; the other values
                    // are copied as the shop returns them and may be null, for example when
                    // getShopinfoview fell back to an empty shop.
                    replaceMap.put(CommonConstants.mailContextVariableNames[0], CommonUtil.changeStrToStr(shopinfoview.getTradearea()));
                } else if (context.equals(CommonConstants.mailContextVariableNames[1])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[1], shopinfoview.getCompanyname());
                } else if (context.equals(CommonConstants.mailContextVariableNames[5])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[5], shopinfoview.getRegion());
                } else if (context.equals(CommonConstants.mailContextVariableNames[6])) {
                    //流程地址URL在此不做替换
                } else if (context.equals(CommonConstants.mailContextVariableNames[7])) {
                    //提交用户名
                    replaceMap.put(CommonConstants.mailContextVariableNames[7], shopinfoview.getAuditName());
                }
            }
        }
        return replaceMap;
    }

    //根据roleList获取Account
    public List<Account> getAccountList(Shopinfoview shopinfoview, Map<String, String> filedsMap, List<String> roleList) throws Exception {
        // parseBoolean gives false for a missing entry or any text other than "true" in any letter
        // case, so the region filter stays off unless it is set explicitly.
        Boolean areaSwitch = Boolean.parseBoolean(filedsMap.get(CommonConstants.otherNames[0]));// 是否根据豫属地区发送
        List<Account> roles = new ArrayList<Account>();
        // With no roles the shop service is not called and an empty list is returned.
        if (roleList != null && roleList.size() > 0) {
            //如果区域开关打开
            if (areaSwitch) {
                // This branch matches accounts by the shop's region id as well as the role codes;
                // the else branch matches by role codes alone.
                roles = shopService.getAccountByRegionAndPrivilege(shopinfoview.getRegionid(), roleList);
            } else {
                roles = shopService.getAccountsByPrivilegeCode(roleList);
            }
        }
        return roles;
    }

    //从account列表中取出有效的邮箱
    public List<String> getEmails(List<Account> accountList) {
        List<String> accountEmailList = new ArrayList<>();
        if (accountList != null && accountList.size() > 0) {
            for (Account account : accountList) {
                // Only addresses containing "@" are kept, and duplicates pass through as they
                // come.
                if (account.getEmail() != null && account.getEmail().contains("@")) {
                    accountEmailList.add(account.getEmail());
                }
            }
        }
        return accountEmailList;
    }

    //获取邮箱地址
    public List<String> getEmails(Shopinfoview shopinfoview, Map<String, String> filedsMap,List<String> roleList) throws Exception {
        // 获取发送邮箱
        List<Account> accountList = getAccountList(shopinfoview, filedsMap, roleList);
        // Chains the two steps above, so it throws whatever the account lookup throws.
        List<String> accountEmailList = getEmails(accountList);
        return accountEmailList;
    }


    @NotNull
    public Shopinfoview getShopinfoview(AuditData auditData, User user) {
        Integer shopId = auditData.getFlowAuditData().getShopId();
        Optional<Shopinfoview> shop = shopService.getAgentInfo(shopId);
        // Starting from an empty Shopinfoview means the method never returns null; when no shop
        // matches the id, the result carries only the auditor's name.
        Shopinfoview shopinfoview = new Shopinfoview();
        if (shop.isPresent()) {
            shopinfoview = shop.get();
        }
        shopinfoview.setAuditName(user.getName());
        return shopinfoview;
    }

    public String getBusinessID() {
        StringBuilder builder = new StringBuilder();
        // The ID is "wf" followed by CommonUtil.random(10), and a new one is made on every call,
        // so each distribution run gets its own.
        String randomCode = CommonUtil.random(10);
        builder.append("wf");
        builder.append(randomCode);
        return builder.toString();
    }

    public Response<DistributionInfoDto> getDistributionInfo(AuditData auditData, User user) {
        Response<DistributionInfoDto> response = new Response<>();
        DistributionInfoDto infoDto = new DistributionInfoDto();
        Map<String, String> fieldsMap = auditData.getFiledsMap();
        // Error responses carry no result, so a caller must check the error before reading the
        // DTO.
        if (fieldsMap == null) {
            logger.info("get fieldsMap is null...");
            response.setError("get fieldsMap is null...");
            return response;
        }
        infoDto.setFieldsMap(fieldsMap);
        String nextHref = fieldsMap.get(CommonConstants.mailAttributeNames[3]);
        List<String> nextHrefs = CommonUtil.stringToList(nextHref);
        infoDto.setNextHrefs(nextHrefs);

        // The shop lookup and placeholder map are built before the role check below, so they run
        // even when the call then ends in an error.
        Shopinfoview shopinfoview = getShopinfoview(auditData, user);
        infoDto.setShopinfoview(shopinfoview);

        String businessID = getBusinessID();
        infoDto.setBusinessID(businessID);

        //获取模板id
        String templateId = fieldsMap.get(CommonConstants.mailAttributeNames[0]);
        String specialTemplateId = fieldsMap.get(CommonConstants.specialTempleteId[0]);
        infoDto.setTemplateId(templateId);
        infoDto.setSpecialTemplateId(specialTemplateId);

        //动态参数组装
        Map<String, String> replaceMap = getReplaceMap(fieldsMap, shopinfoview);
        infoDto.setReplaceMap(replaceMap);

        // getOrDefault uses the default index URL only when the key is absent; a key present with
        // a null value still yields null.
        String next_geely_href = fieldsMap.getOrDefault(CommonConstants.mailAttributeNames[5], CommonConstants.DEFAULT_INDEX_URL);
        String next_jxs_href = fieldsMap.getOrDefault(CommonConstants.mailAttributeNames[6], CommonConstants.DEFAULT_INDEX_URL);
        infoDto.setNext_geely_href(next_geely_href);
        infoDto.setNext_jxs_href(next_jxs_href);

        //获取list
        String sendRoles = fieldsMap.get(CommonConstants.mailAttributeNames[1]);
        // stringToList gives null for no roles
        List<String> roleList = Optional.ofNullable(CommonUtil.stringToList(sendRoles)).orElse(new ArrayList<>());

        String sendSpecificRole = fieldsMap.get(CommonConstants.mailAttributeNames[4]);
        List<String> specialRoleList = Optional.ofNullable(CommonUtil.stringToList(sendSpecificRole)).orElse(new ArrayList<>());

        // An error results only when both lists are empty; one non-empty list is enough.
        if (roleList.isEmpty() && specialRoleList.isEmpty()) {
            logger.info("roleList and specialRoleList is null...");
            response.setError("roleList and specialRoleList is null...");
            return response;
        }

        infoDto.setRoleList(roleList);
        infoDto.setSpecialRoleList(specialRoleList);

        response.setResult(infoDto);
        return response;
    }

    //去掉url中的https://等
    public String removeUrlHeard(String url) {
        if (url == null) {
            return null;
        }
        String regEx1 = "http://";
        String regEx2 = "https://";
        url = url.replace(regEx1, "");
        url = url.replace(regEx2, "");
        return url;
    }

    //替换url中的占位符
    public String replacePlaceholder(String str) {
        if (str == null) {
            return null;
        }
        // This removes each ${...} placeholder alone, so "a${x}b${y}c" becomes "abc".
        String regEx = "\\$\\{[^}]*\\}";
        // The pattern needs a closing brace, so an unclosed "a${x" is left unchanged.
        str = str.replaceAll(regEx, "");
        return str;
    }

}
