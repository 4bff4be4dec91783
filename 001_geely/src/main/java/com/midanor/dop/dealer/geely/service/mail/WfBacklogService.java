/*
 * Publishes, relates, finishes and queries workflow backlog items through the backlog services.
 * The AuditData publish resolves the current user and the distribution data (templates,
 * placeholder values, roles), collects handler account ids, and publishes up to two backlogs from
 * templates whose ${key} placeholders are filled in. Callers store the returned backlog ids
 * against a task with relateBacklogs, move them to a follow-up task with moveBacklogs, and close
 * them with finishBacklogs. Counting and querying read the current login user, whom
 * AuthorityFilter must have set on the thread first.
 */
package com.midanor.dop.dealer.geely.service.mail;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.backlog.TaskBackLogDao;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.backlog.TaskBackLogRealation;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.DistributionInfoDto;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.tdc.dto.BacklogQueryResponseDto;
import com.midanor.dop.tdc.dto.ItemDetailDto;
import com.midanor.dop.tdc.enums.CreatorType;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.QueryStatus;
import com.midanor.dop.tdc.service.BacklogAssortedService;
import com.midanor.dop.tdc.service.BacklogOnsAssortedService;
import com.midanor.epsilon.mc.module.Template;
import com.midanor.epsilon.mc.service.TemplateService;
import com.midanor.gamma.organization.dto.EcpLoginUser;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WfBacklogService implements IWfBacklogService{

    private static final Logger log = LoggerFactory.getLogger(WfBacklogService.class);

    /**
     * Matches any HTML tag, used to strip markup from template content.
     */
    private static final String regEx_html="<[^>]+>";


    /**
     * Used by queryBacklog when no page size, or 0, is given.
     */
    private static final Integer DEFAULT_PAGE_SIZE = 5;

    @Autowired
    BacklogOnsAssortedService backlogOnsAssortedService;

    /**
     * Both optional beans can be null; every method using them checks before calling.
     */
    @Autowired(required = false)
    BacklogAssortedService backlogAssortedService;

    @Autowired(required = false)
    TemplateService templateService;

    @Autowired
    IShopInfoViewDao shopInfoViewDao;
    @Autowired
    WfDistributionUtil wfDistributionUtil;
    @Autowired
    TaskBackLogDao taskBackLogDao;


    private Logger logger = LoggerFactory.getLogger(IWfBacklogService.class);

    public Boolean registerBacklog() {
        // Registers this app and its tag with the backlog service and returns the service's
        // boolean.
        Boolean result = backlogOnsAssortedService.registerApp(CommonConstants.APP, CommonConstants.APPNAME, CommonConstants.APPINDEXURL, BacklogOnsAssortedService.TYPE.MODULE,CommonConstants.TAG,CommonConstants.TAGNAMES,CommonConstants.TAGINDEXURL);
        if(result){
            logger.info("dop-netdev register dop-tdc is success.......");
            return Boolean.TRUE;
        }else{
            logger.info("dop-netdev register dop-tdc is failure.......");
            return Boolean.FALSE;
        }
    }

    public Response<Map<String,List<Long>>> publishBacklog(AuditData auditData,Date startupAt, Date invalidateAt, LevelType levelType, HandleType handleType) {
        Response<Map<String,List<Long>>> result = new Response<>();
        if (auditData == null) {
            logger.info("auditData is null...");
            result.setError("auditData is null");
            return result;
        }
        // Reads the login user that AuthorityFilter keeps for the current thread; without one, or
        // without an openid, an error response is returned.
        User user = AuthorityFilter.currentLoginUser.get();

        if (user == null || user.getOpenid() == null) {
            logger.info("get current login user is null...");
            result.setError("get current login user is null");
            return result;
        }else {
            // Supplies the fields, shop view, both template ids, placeholder values and both role
            // lists used below.
            Response<DistributionInfoDto> res = wfDistributionUtil.getDistributionInfo(auditData, user);

            if (!res.isSuccess()) {
                result.setError("get DistributionInfoDto is failure");
                return result;
            }

            Map<String,String> fieldsMap = res.getData().getFieldsMap();

            Shopinfoview shopinfoview = res.getData().getShopinfoview();

            String templateId = res.getData().getTemplateId();

            String specialTemplateId = res.getData().getSpecialTemplateId();


            Map<String,String> replaceMap = res.getResult().getReplaceMap();

             List<String> roleList = res.getResult().getRoleList();

             List<String> specialRoleList = res.getResult().getSpecialRoleList();

            List<Long> accountIds = Lists.newArrayList();
            List<Long> specialAccountIds = Lists.newArrayList();

            // An exception while resolving accounts is printed and swallowed, so publishing goes
            // on with whatever ids were collected, possibly none.
            try{
                List<Account> accountList = wfDistributionUtil.getAccountList(shopinfoview,fieldsMap, roleList);
                 for(Account account : accountList){
                     accountIds.add(account.getId());
                 }
                ;
            }catch (Exception e){
                e.printStackTrace();
            }

            // Only the JXS role adds an id to the special list: the shop's applicant user id.
            for(String s:specialRoleList){
                // the shop's own dealer
                if(CommonConstants.JXS.equals(s)){
                    specialAccountIds.add(shopinfoview.getShopapplyuserid());
                }
            }

            // The first send uses the role-derived accounts with templateId, the second the
            // special accounts with specialTemplateId.
            Response<String> speRes =   publishBacklog(startupAt,invalidateAt,levelType,handleType,replaceMap,accountIds,templateId);

            Response<String> norRes =  publishBacklog(startupAt,invalidateAt,levelType,handleType,replaceMap,specialAccountIds,specialTemplateId);

            // Keyed by the backlog id each successful send returns, mapped to the accounts it went
            // to; if both sends fail the result carries an error instead.
            Map<String,List<Long>> resMap = Maps.newHashMap();

            if(speRes.isSuccess()){
                resMap.put(speRes.getData(),accountIds);
            }
            if(norRes.isSuccess()){
                resMap.put(norRes.getData(),specialAccountIds);
            }
            if(resMap.isEmpty()){
                result.setError("send backlog is failure");
            }else{
                result.setResult(resMap);
            }

            return result;
        }
    }

    /**
     * Relates each published backlog (publishBacklog's result) to the task it was published for, for those of
     * its handlers who hold the task (all of them when these are unknown), so that finishBacklogs finishes it
     * with the task.
     */
    public void relateBacklogs(String taskId, Map<String, List<Long>> published, List<Long> taskHandlers) {
        // One relation row is saved per backlog and handler pair; with published {"b1":[1,2]} and
        // taskHandlers [2,3], only (b1, 2) is saved.
        published.forEach((backlogId, openIds) -> openIds.stream()
                .filter(openId -> taskHandlers == null || taskHandlers.contains(openId)).forEach(openId -> {
            TaskBackLogRealation realation = new TaskBackLogRealation();
            realation.setTaskId(taskId);
            realation.setBacklogId(backlogId);
            realation.setOpenId(openId);
            taskBackLogDao.save(realation);
        }));
    }

    /**
     * Relates the task's backlogs to the new task of its step (pending), with the same handlers.
     */
    public void moveBacklogs(String taskId, String newTaskId) {
        // Each relation row is re-pointed and saved on its own.
        for (TaskBackLogRealation realation : taskBackLogDao.findByTaskId(taskId)) {
            realation.setTaskId(newTaskId);
            taskBackLogDao.save(realation);
        }
    }

    /**
     * 完成并删除该任务关联的待办: each backlog is finished remotely before its relation row is deleted.
     */
    public void finishBacklogs(String taskId) {
        for (TaskBackLogRealation realation : taskBackLogDao.findByTaskId(taskId)) {
            // If the remote finish throws, this row is not deleted and the remaining rows are not
            // processed.
            backlogOnsAssortedService.finishBacklog(realation.getBacklogId(), realation.getOpenId());
            // Deletes by backlog id and open id, not by task.
            taskBackLogDao.deleteByBacklogIdAndOpenId(realation.getBacklogId(), realation.getOpenId());
        }
    }

    /**
     * Builds and sends one backlog item: the start time defaults to now, the callback URL is
     * replaceMap's "url" entry, the item is not auto-finished, and the given ids become the
     * handlers. No creator type is set here, unlike the public overload.
     */
    private Response<String> publishBacklog(Date startupAt, Date invalidateAt, LevelType levelType, HandleType handleType, Map<String, String> replaceMap, List<Long> rolesIds, String templateId){
        Response<String> result = new Response<>();
        ItemDetailDto itemDetailDto = new ItemDetailDto();
        itemDetailDto.setCreatorId(CommonConstants.WANGFA_IDENTIFIES.longValue());
        itemDetailDto.setLevel(levelType);
        if(startupAt == null){
            startupAt = new Date();
        }
        itemDetailDto.setStartupAt(startupAt);
        itemDetailDto.setInvalidateAt(invalidateAt);
        itemDetailDto.setApp(CommonConstants.APP);
        String url = replaceMap.get("url");
        itemDetailDto.setCallbackUrl(url);
        itemDetailDto.setAutoFinish(Boolean.FALSE);
        itemDetailDto.setHandleUserIdList(rolesIds);
        itemDetailDto.setHandleType(handleType);
        // A missing template service or a failed template lookup returns an error without sending
        // anything.
        Response<Template> templateResponse = templateService == null ? null : templateService.getTemplateByIdentifier(templateId);
        if (templateResponse != null && templateResponse.isSuccess()) {
             itemDetailDto = replaceTemplate(replaceMap, itemDetailDto, templateResponse);
        } else {
            logger.info("dop-netdev get template by templateId is fail.");
            result.setError("dop-netdev get template by templateId is fail.");
            return result;
        }
        result = backlogOnsAssortedService.publishBacklog(itemDetailDto);
        if (result.isSuccess()) {
            logger.info("send backlog success .......");
        } else {
            logger.info("send backlog failure .......");
        }
        return result;
    }

    /**
     * Strips HTML tags from the content but not from the title, then fills ${key} placeholders in
     * both from replaceMap. With content "<p>Shop ${name}</p>" and {name: "A"}, the result is
     * "Shop A". Remaining placeholders go to wfDistributionUtil.replacePlaceholder.
     */
    private ItemDetailDto replaceTemplate(Map<String, String> replaceMap, ItemDetailDto itemDetailDto, Response<Template> templateResponse) {
        Template template = templateResponse.getData();
        String title = template.getTemplateTitle();
        String content = template.getContent();
        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(content);
        String contentNoTag = m_html.replaceAll("");

        if (!replaceMap.isEmpty()) {
            for (Map.Entry<String, String> entry : replaceMap.entrySet()) {
                // The key is placed into the regex unescaped and the value is inserted literally.
                // Keys must hold no regex metacharacters.
                String repTag = "[$][{](" + entry.getKey() + ")[}]";
                // a shop value not filled in yet (null) is left empty
                String value = Matcher.quoteReplacement(entry.getValue() == null ? "" : entry.getValue());
                // The plain-text check skips the regex when the key never appears.
                if (contentNoTag.contains(entry.getKey())) {
                    contentNoTag = contentNoTag.replaceAll(repTag, value);
                }
                if (title.contains(entry.getKey())) {
                    title = title.replaceAll(repTag, value);
                }
            }
        }

        title = wfDistributionUtil.replacePlaceholder(title);

        contentNoTag = wfDistributionUtil.replacePlaceholder(contentNoTag);

        // Trimmed so that whitespace left behind by removed tags does not stay at the ends.
        itemDetailDto.setTitle(title.trim());
        itemDetailDto.setContent(contentNoTag.trim());
        return itemDetailDto;
    }

    /**
     * Public variant that also marks the creator as SYSTEM. The template is applied before app,
     * callback URL and handlers are set; replaceMap must not be null, since both the template step
     * and the URL lookup read it.
     */
    public Response<String> publishBacklog(LevelType levelType, Date startupAt, Date invalidateAt,  String templateId, Map<String, String> replaceMap, List<Long> rolesIds, HandleType handleType) {
        Response<String> result = new Response<>();
        ItemDetailDto itemDetailDto = new ItemDetailDto();
        itemDetailDto.setCreatorId(CommonConstants.WANGFA_IDENTIFIES.longValue());
        itemDetailDto.setCreatorType(CreatorType.SYSTEM);
        itemDetailDto.setLevel(levelType);
        if(startupAt == null){
            startupAt = new Date();
        }
        itemDetailDto.setStartupAt(startupAt);
        itemDetailDto.setInvalidateAt(invalidateAt);
        // Same rule as the private overload: no template, no send.
        Response<Template> templateResponse = templateService == null ? null : templateService.getTemplateByIdentifier(templateId);
        if (templateResponse != null && templateResponse.isSuccess()) {
            itemDetailDto = replaceTemplate(replaceMap, itemDetailDto, templateResponse);
        } else {
            logger.info("dop-netdev get template by templateId is fail.");
            result.setError("dop-netdev get template by templateId is fail.");
            return result;
        }

        itemDetailDto.setApp(CommonConstants.APP);
        String url = replaceMap.get("url");
        itemDetailDto.setCallbackUrl(url);
        itemDetailDto.setAutoFinish(Boolean.FALSE);
        itemDetailDto.setHandleUserIdList(rolesIds);
        itemDetailDto.setHandleType(handleType);
        result = backlogOnsAssortedService.publishBacklog(itemDetailDto);
        if (result.isSuccess()) {
            logger.info("send backlog success .......");
        } else {
            logger.info("send backlog failure .......");
        }
        return result;
    }

    @Override
    public Response<Long> countBacklog() {
        // No null check on the user here, so AuthorityFilter must have set one for this thread.
        User user = AuthorityFilter.currentLoginUser.get();
        EcpLoginUser ecpLoginUser = new EcpLoginUser();
        ecpLoginUser.setAccountId(user.getOpenid());
        ecpLoginUser.setCurrentCategory(user.getCategory());
        if (backlogAssortedService == null) {
            Response<Long> unavailable = new Response<>();
            unavailable.setError("backlogAssortedService is unavailable");
            return unavailable;
        }
        // The three null arguments leave those filters unset, so every backlog of this app for the
        // user is counted.
        Response<Long> result = backlogAssortedService.countBacklog(ecpLoginUser, CommonConstants.APP, null, null, null);
        if (result.isSuccess()) {
            logger.info("get backlog count success .......");
        } else {
            logger.info("get backlog count failure .......");
        }
        return result;
    }

    @Override
    public Response<BacklogQueryResponseDto> queryBacklog(String key, QueryStatus status,Integer pageNo, Integer pageSize) {
        User user = AuthorityFilter.currentLoginUser.get();
        EcpLoginUser ecpLoginUser = new EcpLoginUser();
        ecpLoginUser.setAccountId(user.getOpenid());
        ecpLoginUser.setCurrentCategory(user.getCategory());
        // Normalizes the inputs: an empty key becomes null, a null status becomes UNFINISH, and a
        // null or 0 page number or size becomes 1 or DEFAULT_PAGE_SIZE. So ("", null, 0, null)
        // becomes (null, UNFINISH, 1, 5); negative values are passed on unchanged.
        if(key!= null && key.equals("")){
            key = null;
        }
        if(status== null){
            status = QueryStatus.UNFINISH;
        }
        if(pageNo == null || pageNo == 0){
            pageNo = 1;
        }
        if(pageSize == null || pageSize == 0){
            pageSize = DEFAULT_PAGE_SIZE;
        }

        if (backlogAssortedService == null) {
            Response<BacklogQueryResponseDto> unavailable = new Response<>();
            unavailable.setError("backlogAssortedService is unavailable");
            return unavailable;
        }
        // The login user and normalized paging go to the service, with the same three filters left
        // null as in countBacklog.
        Response<BacklogQueryResponseDto> result = backlogAssortedService.queryBacklog(ecpLoginUser, CommonConstants.APP, null, null, null, key, status, pageNo, pageSize);
        if (result.isSuccess()) {
            logger.info("get backlog list success .......");
        } else {
            logger.info("get backlog list failure .......");
        }
        return result;
    }
}
