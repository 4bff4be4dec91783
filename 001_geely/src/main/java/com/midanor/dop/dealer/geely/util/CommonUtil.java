/*
 * Static helpers with no shared state beyond the logger. They build operation-log lines and email
 * subjects and bodies, do date arithmetic, comparison and formatting, convert JSON with Gson, and
 * turn a query object into JPA predicates by reflection. They also map a login user to a User and
 * a User to an InstitutionDto, and split or join comma-separated strings. Every email-template
 * method loads a map of named values and hands it to generateString, which renders the template
 * text with Beetl. Date formatters and Gson instances are made inside each call, so no method
 * depends on another having been called first.
 */
package com.midanor.dop.dealer.geely.util;

import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.flowbase.model.bpmn.DTUserTask;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;
import com.midanor.gamma.organization.dto.EcpLoginUser;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.model.OrgContact;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.Column;
import javax.persistence.Transient;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.beetl.core.Configuration;
import org.beetl.core.GroupTemplate;
import org.beetl.core.Template;
import org.beetl.core.resource.StringTemplateResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class CommonUtil {
    /**
     * Used only by printLog to write operation-log lines at info level.
     */
    private static final Logger logger = LoggerFactory.getLogger(CommonUtil.class);

    /**
     * Writes one bracketed line holding user, module, business, method, a fresh random UUID,
     * parameter, other and the current time. The UUID lets two otherwise identical entries be told
     * apart. Null arguments appear as the text "null", because StringBuilder.append accepts null.
     */
    public static void printLog(String userid,String model, String business, String method,String parameter,String other){
        StringBuilder bf = new StringBuilder();
        bf.append("OP_LOG[");//记录操作日志
        bf.append(userid);
        bf.append("][");
        bf.append(model);
        bf.append("][");
        bf.append(business);
        bf.append("][");
        bf.append(method);
        bf.append("][");
        bf.append(UUID.randomUUID().toString());
        bf.append("][");
        bf.append(parameter);
        bf.append("][");
        bf.append(other);
        bf.append("]");
        bf.append("][");
        bf.append(new Date());
        bf.append("]");
        logger.info(bf.toString());
    }
    /**
     * Same layout as printLog, but the text is returned for the caller to log or store. Each call
     * gets a new UUID and timestamp, so repeated calls with the same arguments still give
     * different strings.
     */
    public static String printString(String userid,String model, String business, String method,String parameter,String other){
        StringBuilder bf = new StringBuilder();
        bf.append("OP_LOG[");//记录操作日志
        bf.append(userid);
        bf.append("][");
        bf.append(model);
        bf.append("][");
        bf.append(business);
        bf.append("][");
        bf.append(method);
        bf.append("][");
        bf.append(UUID.randomUUID().toString());
        bf.append("][");
        bf.append(parameter);
        bf.append("][");
        bf.append(other);
        bf.append("]");
        bf.append("][");
        bf.append(new Date());
        bf.append("]");
        return bf.toString();
    }

    /**
     * Builds an HTML-fragment body in Chinese naming the dealer, module, action, result and
     * comment, each segment ending with a <br> break. It is stamped with the current time as
     * yyyy-MM-dd HH:mm:ss. A new SimpleDateFormat is made per call because that class is not
     * thread-safe.
     */
    public static String emailContent(String name, String moduleName,String actionName, String result, String comment){
        StringBuilder bf = new StringBuilder();
        bf.append("经销商:");
        bf.append(name);
        bf.append("已经在");
        bf.append(moduleName);
        bf.append("模块做了");
        bf.append(actionName);
        bf.append("操作;<br>");
        bf.append("结果为:");
        bf.append(result);
        bf.append(";<br>");
        bf.append("意见为:");
        bf.append(comment);
        bf.append(";<br>");
        bf.append("时间:");
        bf.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        bf.append("。<br>");
        return bf.toString();
    }

    /**
     * Same body as emailContent without the result and comment lines.
     */
    public static String emailContentSubmit(String name, String moduleName,String actionName){
        StringBuilder bf = new StringBuilder();
        bf.append("经销商:");
        bf.append(name);
        bf.append("已经在");
        bf.append(moduleName);
        bf.append("模块做了");
        bf.append(actionName);
        bf.append("操作;<br>");
        bf.append("时间:");
        bf.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        bf.append("。<br>");
        return bf.toString();
    }
    /**
     * Subject line of dealer name, module and action joined by hyphens, followed by a closing
     * request to check the mail.
     */
    public static String emailSubject(String name, String moduleName, String actionName){
        StringBuilder bf = new StringBuilder();
        bf.append("经销商:");
        bf.append(name);
        bf.append("-");
        bf.append(moduleName);
        bf.append("-");
        bf.append(actionName);
        bf.append(",请查收！");
        return bf.toString();
    }
    /**
     * Binds type, name, moduleName and actionName under exactly those keys, so the template must
     * use these names; any other placeholder has no value bound.
     */
    public static String emailTemplate(String template, String  type, String name, String moduleName, String actionName){
        Map<String, String> map = new HashMap<String, String>();
        map.put("type",type);
        map.put("name",name);
        map.put("moduleName",moduleName);
        map.put("actionName",actionName);
        return generateString(template,map);
    }
    /**
     * Same as the four-value overload, with result and comment also bound.
     */
    public static String emailTemplate(String template,String  type, String name, String moduleName, String actionName, String result, String comment){
        Map<String, String> map = new HashMap<String, String>();
        map.put("type",type);
        map.put("name",name);
        map.put("moduleName",moduleName);
        map.put("actionName",actionName);
        map.put("result",result);
        map.put("comment",comment);
        return generateString(template,map);
    }

    /**
     * Shifts the date by n calendar days (a negative n goes back) and returns only the day as
     * yyyy-MM-dd, dropping the time of day. Calendar rolls over months and years, so adding 3 to
     * the 30th of a 31-day month gives the 2nd of the next month.
     */
    public static String afterNDay(Date date , int n){
        Calendar c = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        c.setTime(date);
        c.add(Calendar.DATE, n);
        Date d2 = c.getTime();
        return df.format(d2);
    }

    /**
     * Returns the last whole second of the input's day. Hours, minutes and seconds are zeroed, one
     * day is added, then one second is removed, so 10:15:30 becomes 23:59:59 the same day.
     * Milliseconds are not reset and carry over from the input.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DATE, 1);
        calendar.add(Calendar.SECOND,-1);
        return calendar.getTime();
    }

    /**
     * Joins each entry as key=value with & and appends the result after a ?, so {a=1} on /x gives
     * /x?a=1. Keys and values are inserted as they are, with no URL encoding. An empty map yields
     * the url followed by a bare ?.
     */
    public static String generaterUrl(String url, Map<String, String > pathVaribles){
        String queryString = pathVaribles.entrySet().parallelStream().map(e->e.getKey()+"="+e.getValue()).collect(Collectors.joining("&"));
        return url+"?"+queryString;
    }

    /**
     * The template argument is the template text itself, not a file name, because
     * StringTemplateResourceLoader uses the key as the source. Its placeholders are filled from
     * the properties map. A new GroupTemplate is built on every call.
     */
    public static String generateString(String template,Map<String, String> properties )  {
        StringTemplateResourceLoader resourceLoader = new StringTemplateResourceLoader();
        Configuration cfg = null;
        try {
            cfg = Configuration.defaultConfiguration();
        } catch (IOException e) {
            e.printStackTrace();
        }
        GroupTemplate gt = new GroupTemplate(resourceLoader, cfg);
        Template t = gt.getTemplate(template);
        t.binding(properties);
        return t.render();
    }

    public static List<Predicate> covertPojo(Object object,List<Predicate> predicates, CriteriaBuilder cb, Root register)throws Exception{
        List<Predicate> predicateList = null;
        Field[] fields = object.getClass().getDeclaredFields();
        Stream<Field> fieldStream = Stream.of(fields);
        List<Method> getMethods = Stream.of(object.getClass().getMethods()).filter(e -> e.getName().startsWith("get")).collect(Collectors.toList());
        long fieldCount = fieldStream.filter(e -> e.isAnnotationPresent(Column.class)).count();
        long methodCount = getMethods.stream().filter(e->e.isAnnotationPresent(Column.class)).count();

        // A non-zero product means both fields and getters carry @Column; a zero sum means neither
        // does. Example: 2 annotated fields and 0 annotated getters give product 0 and sum 2, so
        // the field branch runs.
        if(fieldCount * methodCount != 0||fieldCount + methodCount ==0L){
            throw new Exception("不支持该POJO，POJO中必须有Column注解修饰的属性或者getter，且不能混合使用！");
        }else{
            if (fieldCount != 0L) {
                // the counted stream is already consumed, so stream the fields again
                predicateList = Stream.of(fields).filter(e->!e.isAnnotationPresent(Transient.class)).map(t -> {
                    // Every declared field not marked @Transient is tried here, not only the
                    // @Column ones. Its value is read through the getter named get plus the
                    // capitalized field name, so a field userName is read via getUserName. Any
                    // exception from lookup, invocation or building the predicate, including a
                    // null String value, returns null. The filter below drops that null, so the
                    // field adds no condition.
                    String fieldName = t.getName();
                    String getMethodName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
                    Class clazz = t.getType();
                    Method method = null;
                    try {
                        method = object.getClass().getMethod(getMethodName);
                        Object value = method.invoke(object);
                        Predicate predicate = null;
                        if(clazz==String.class){
                            predicate = cb.like(register.get(t.getName()),"%"+value.toString()+"%");
                        }else{
                            predicate = cb.equal(register.get(t.getName()), value);
                        }
                        return predicate;
                    } catch (Exception e) {
                        return null;
                    }
                }).filter(e -> e != null).collect(Collectors.toList());
            } else {
                // Only public getters that carry @Column and not @Transient are used. The property
                // name is the getter name without get, with its first letter lowered, so
                // getOrderNo maps to orderNo. A null return is skipped explicitly, and any
                // exception also yields no predicate.
                predicateList = getMethods.stream().filter(e -> e.isAnnotationPresent(Column.class)).filter(e->!e.isAnnotationPresent(Transient.class)).map(t -> {
                    String getMethodName = t.getName();
                    String fieldName = getMethodName.substring(3);
                    fieldName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);
                    try {
                        Object value = t.invoke(object);
                        Class clazz = t.getReturnType();
                        if (value == null) {
                            return null;
                        } else {
                            Predicate predicate = null;
                            if(clazz==String.class){
                                predicate = cb.like(register.get(fieldName),"%"+value.toString()+"%");
                            }else{
                                predicate = cb.equal(register.get(fieldName), value);
                            }
                            return predicate;
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }).filter(e -> e != null).collect(Collectors.toList());
            }
            // With a null list the new list is returned. Otherwise the given list is extended in
            // place, so the caller's list and the return value are the same object.
            if (predicates == null) {
                predicates = predicateList;
            } else {
                predicates.addAll(predicateList);
            }
            return predicates;
        }
    }

    /**
     * Same bindings as the seven-argument emailTemplate, with deadline added.
     */
    public static String designMmailtmp(String template,String  type, String name, String moduleName, String actionName, String result,  String comment,String deadline){
        Map<String, String> map = new HashMap<String, String>();
        map.put("type",type);
        map.put("name",name);
        map.put("moduleName",moduleName);
        map.put("actionName",actionName);
        map.put("deadline",deadline);
        map.put("comment",comment);
        map.put("result",result);
        return generateString(template,map);
    }

    /**
     * Each character first gets one of three classes with equal chance, then is drawn from that
     * class: codes 48–57 are digits, 65–90 upper-case letters and 97–122 lower-case letters. A
     * digit therefore appears with chance 1/3 overall, although digits are only 10 of the 62
     * symbols. A length of 0 returns an empty string.
     */
    public static String random(int length) {
        StringBuilder builder = new StringBuilder(length);
        for(int i = 0; i < length; i++) {
            int r = (int)(Math.random()*3);
            int rn1 = (int) (48+Math.random()*10);
            int rn2 = (int) (65+Math.random()*26);
            int rn3 = (int) (97+Math.random()*26);
            switch(r) {
                case 0:
                    builder.append((char)rn1);
                    break;
                case 1:
                    builder.append((char)rn2);
                    break;
                case 2:
                    builder.append((char)rn3);
                    break;
            }
        }
        return builder.toString();
    }
    public static Date getCurrentDate(){
        Calendar cal = Calendar.getInstance();
        return cal.getTime();
    }
    /**
     * 从指定时间开始，放置一定的天数。
     * @param intoDays 时间
     * @param addDays 天数
     * @return 时间。
     */
    public static Date dateAddDays(Date intoDays,int addDays){
        // Adding to DAY_OF_MONTH rolls over months and years and keeps the time of day, unlike
        // afterNDay, which returns only the date string.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(intoDays);
        calendar.add(Calendar.DAY_OF_MONTH,addDays);
        return calendar.getTime();
    }

    /**
     * 将JSON字符串转换为JAVA对象
     * @param jsonStr
     * @return
     */
    public static <T> T jsonToObject(String jsonStr,Class<T> clssInstance)
    {
        // Parses with a Gson whose HTML escaping is disabled. Malformed JSON raises Gson's
        // JsonSyntaxException to the caller.
        Gson gson = null;
        GsonBuilder gb = new GsonBuilder();
        gb.disableHtmlEscaping();
        gson = gb.create();
        return gson.fromJson(jsonStr,clssInstance);
    }

    /**
     * 将Object对象转换为JSON字符串
     * @param obj
     * @return
     */
    public static String objectToJson(Object  obj){
        Gson  gson = new Gson();
        return  gson.toJson(obj);
    }

    /**
     * 经销商错误码转换为错误信息
     * @param errorCode
     * @return
     */
    public  static String  errorCodeToString(String errorCode){
          // Looks up the message in ErrorConstans.error_Info. Unknown codes and empty messages
          // fall back to the code itself, so a code missing from the map comes back unchanged.
          String  errorStr = ErrorConstans.error_Info.get(errorCode);
          //如果发现不存在的错误，直接把错误码返回。
          if(errorStr == null || errorStr.equals("")){
              errorStr = errorCode;
          }
          return errorStr;
    }

    /**
     * True for null or "". False for anything else, including whitespace-only strings such as " ".
     */
    public  static Boolean stringIsEmputy(String str){
        Boolean isEmputy = true;
        if(str!=null && !str.equals("")){
            isEmputy = false;
        }
        return  isEmputy;
    }
    /**
     * Splits on commas, so "a,b" gives [a, b]. String.split drops trailing empty pieces, so "a,,"
     * gives [a]. Null, empty or comma-only input returns null rather than an empty list, so
     * callers must check for null.
     */
    public  static List<String>  stringToList(String str){
        List<String> rsltList = new ArrayList<String>();
        if(str!=null && str.length()>0){
            String [] strArray = str.split(",");
            if(strArray.length>0){
                for(int index = 0 ; index <strArray.length;index++){
                    rsltList.add(strArray[index]);
                }
            }
        }
        if(rsltList.size()<=0){
            rsltList = null;
        }
        return  rsltList;
    }
    /**
     * Case-insensitive membership test. A null array gives false, and a null str matches nothing
     * because equalsIgnoreCase(null) is false.
     */
    public  static  Boolean decideIfContains(String str,String[] strs){
        Boolean rsltBol =  false;
        if(strs !=null){
            for(int index  = 0; index <strs.length;index++){
                if(strs[index].equalsIgnoreCase(str)){
                    return  true;
                }
            }
        }
        return  rsltBol;
    }

    /**
     * Copies the contact fields from the login user. The account and org ids are turned into
     * strings and then parsed with Long.valueOf, so a null id stays null. The current category
     * fills both category and roles, and createAt is set to now. A null login user gives a null
     * User.
     */
    public  static User  generateUser(EcpLoginUser ecpLoginUser){
        User user = null;
        if(ecpLoginUser!=null){
            user = new User();
            String email = ecpLoginUser.getEmail();
            String displayName = ecpLoginUser.getDisplayName();
            String mobile = ecpLoginUser.getMobile();
            String openid = (ecpLoginUser.getAccountId() ==null)?null:ecpLoginUser.getAccountId().toString();
            String orgid = (ecpLoginUser.getOrgId() ==null)?null:ecpLoginUser.getOrgId().toString();
            String category = ecpLoginUser.getCurrentCategory();
            user.setEmail(email);
            user.setName(displayName);
            user.setCellphone(mobile);
            user.setOpenid(openid == null ? null : Long.valueOf(openid));
            user.setCategory(category);
            user.setCreateAt(new Date());
            user.setOrgid(orgid == null ? null : Long.valueOf(orgid));
            user.setRoles(category);
        }
        return user;

    }

   /**
    * Maps a role-type code to a category constant by a whole-string, case-insensitive match, so
    * "0801" and "08" are distinct codes. Codes not listed return null, and a null roleType throws.
    */
   public static  String  generateUserCategory(String roleType){
            String category = null;
            if(roleType.equalsIgnoreCase("09")){
                category = CommonConstants.OEM_ROLE;
            }else if(roleType.equalsIgnoreCase("02")){
                category = CommonConstants.SUPPLIER_ROLE;
            }else if(roleType.equalsIgnoreCase("12")){
                category = CommonConstants.DESIGN_ROLE;
            }else if(roleType.equalsIgnoreCase("0801")){
                category = CommonConstants.TEMP_DEALER_ROLE;
            }else if(roleType.equalsIgnoreCase("08")){
                category = CommonConstants.DEALER_ROLE;
            }
            return category;
    }

    public static InstitutionDto generateInstitutionDto(User user){
        InstitutionDto institutionDto = null;
        if (user !=null) {
            institutionDto = new InstitutionDto();
            institutionDto.setName(user.getName());
            // The admin display name and contact list are set only when the user has a contacts
            // name. The single OrgContact reuses the user's email and cellphone.
            if(!stringIsEmputy(user.getContacts())){
                institutionDto.setAdminDisPlayName(user.getContacts());
                List<OrgContact> orgContacts = new ArrayList<OrgContact>();
                OrgContact orgContact = new OrgContact();
                orgContact.setName(user.getContacts());
                orgContact.setEmail(user.getEmail());
                orgContact.setMobile(user.getCellphone());
                orgContacts.add(orgContact);
                institutionDto.setContacts(orgContacts);
            }
            institutionDto.setMobile(user.getCellphone());
            institutionDto.setEmail(user.getEmail());
            institutionDto.setCategory(user.getCategory());
        }
        return institutionDto;

    }

    /**
     * 用于两个日期之间的比较（只比较到天）.
     * @param date,date1,1为date日期大，0为相等，-1为date1日期大
     */
    public static Integer twoDateCompare(Date date,Date date1){
        // Formatting to yyyy/MM/dd and parsing back drops the time, so two instants on the same
        // day compare as 0. The method returns null only if that parse fails.
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(df.format(date));
            dt2 = df.parse(df.format(date1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Integer compareRslt = null;
        if(dt1!=null && dt2 !=null){
            if(dt1.compareTo(dt2) == 0){
                compareRslt = 0;
            }else if(dt1.compareTo(dt2) == -1){
                compareRslt = -1;
            }else {
                compareRslt = 1;
            }
        }
        return compareRslt;
    }

    /**
     * 获取两个日期之间的毫秒数,从开始时间点到结束时间点
     */
    public static Long getTwoDateMills(Date startDate,Date endDate){
        // Negative when endDate comes before startDate; null arguments throw.
        return  endDate.getTime()-startDate.getTime();

    }

    /**
     * 格式化日期
     */
    public static String formatDate(Date date, String  format) {
        // A null date returns null, and the pattern is compiled again on each call.
        if (null == date) {
            return null;
        }
        SimpleDateFormat sdFromat = new SimpleDateFormat(format);
        return sdFromat.format(date);
    }

    /**
     * 格式化日期
     */
    public static Date formatDateDefault(String  sDate, String  format) {
        // A null or unparsable string returns null because the ParseException is ignored.
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // into the next year.
        Date date   = null;
        if(sDate!=null){
            SimpleDateFormat sdFromat = new SimpleDateFormat(format);
            try {
                date  = sdFromat.parse(sDate);
            } catch (ParseException e) {
            }
        }
        return date;
    }

    /**
     * String 毫秒时间戳 转换成 Date
     * @return
     */
    public static Date stringToDate(String sDate){
        // The string must hold epoch milliseconds; non-numeric text throws NumberFormatException.
        return new Date(Long.parseLong(sDate));
    }

    /**
     * 去掉字符串中的逗号，把各段拼接起来。
     * @param str
     * @return
     */
    public  static  String changeStrToStr(String str){
        // "a,b,c" becomes "abc". Null, empty or comma-only input returns null.
        String rslt = null;
        if(!stringIsEmputy(str)){
            String [] strArray = str.split(",");
            if(strArray!=null && strArray.length>0){
                for(int index = 0 ; index < strArray.length;index++){
                    rslt = (rslt == null) ? strArray[index] : rslt + strArray[index];
                }
            }
        }
        return  rslt;
    }

    /**
     * 获取流程任务的角色
     *
     * @return
     */
    public static List<String> getOneTaskRoles(DTTaskEntityImpl dtTaskEntity) {
        // The cast requires the task's flow element to be a DTUserTask. Candidate groups come
        // first; when there are none, the list holds just the assignee, which may be null.
        DTUserTask dtUserTask = (DTUserTask) dtTaskEntity.getFlowElement();
        List<String> roles = dtUserTask.getCandidateGroups();
        if (roles == null || roles.size() <= 0) {
            roles = new ArrayList<>();
            String role = dtTaskEntity.getAssignee();
            roles.add(role);
        }
        return roles;
    }
    /**
     * 获取对象中值为null的属性名
     * @param source
     * @return
     */

    public static  String[] getNullPropertyNames (Object source) {
        // Every bean property whose value is null, or whose read throws, is reported. A Set
        // removes duplicates, so the order of the returned array is not fixed.
        final BeanWrapper src = new BeanWrapperImpl(source);
        PropertyDescriptor[] pds = src.getPropertyDescriptors();

        Set<String> emptyNames = new HashSet<>();
        for(PropertyDescriptor pd : pds) {
            Object srcValue = null;
            try {
                srcValue = src.getPropertyValue(pd.getName());
            } catch (Exception e) {
               //此处可以不做处理 pass
            }
            if (srcValue == null) {
                emptyNames.add(pd.getName());
            }
        }
        String[] result = new String[emptyNames.size()];
        return emptyNames.toArray(result);
    }



    /**
     * 将字符串列表用逗号拼接成一个字符串
     * @param strs
     * @return
     */
    public static String generateStringByList(List<String> strs) {
        // ["a","b"] becomes "a,b" with no trailing comma. Null or empty input returns null, not
        // "".
        String rsltStr = null;
        if(strs!=null && strs.size()>0){
            rsltStr = "";
            for(int index = 0; index <strs.size();index++ ){
                rsltStr+=strs.get(index);
                if(index != strs.size()-1){
                    rsltStr+=",";
                }
            }
        }
        return rsltStr;

    }
}
