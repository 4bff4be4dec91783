/*
 * Guards each HTTP request by matching its normalized path against the authorization and anonymous
 * lists in Privileges. Authorization paths need a live session token and at least one listed
 * privilege code held by the user's openid. Other paths need a live token unless an anonymous path
 * matches. OPTIONS requests skip every check. A failure ends the request with a JSON error instead
 * of passing it down the chain.
 */
package com.midanor.dop.dealer.geely.filter;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.model.Privilege;
import com.midanor.dop.dealer.geely.model.Privileges;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Token;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.users.IUserService;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class AuthorityFilter implements Filter {

    private static final Logger logger = LoggerFactory.getLogger(AuthorityFilter.class);

    @Autowired
    IUserService userService;

    @Autowired
    Privileges privileges;

    @Autowired
    IBridgeInfoService bridgeInfoService;

    /**
     * Holds the user of the token sent with the current request; it is set before the path checks,
     * so it is filled on anonymous paths too.
     */
    public static ThreadLocal<User> currentLoginUser = new ThreadLocal<>();


    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {

        HttpServletRequest request = (HttpServletRequest) servletRequest;
        HttpServletResponse response = (HttpServletResponse) servletResponse;

        String url = request.getRequestURI();
        url = formatUrl(url);
        String contextPath = request.getContextPath();
        // Both the full URI and the one without the context path are matched, so configured paths
        // may be written either way; e.g. /ctx/api/users with context path /ctx gives appUrl
        // /api/users.
        String appUrl = url;
        if (StringUtils.isNotEmpty(contextPath) && url.startsWith(contextPath)) {
            appUrl = formatUrl(url.substring(contextPath.length()));
        }
        String method = request.getMethod();
        logger.info(String.format("AUTH : %s %s", method, url));
        logger.info("AUTH GET DATA");

        String authToken = request.getHeader("Authorization");

        // Cleared first so that a request without a valid token does not inherit the user left on
        // this pooled thread.
        currentLoginUser.remove();

        if (authToken != null) {

            Token sessionToken = userService.getTokenInSession(authToken);
            if (sessionToken != null) {
                currentLoginUser.set(sessionToken.getUser());
            }

        }

        try {

            Privilege authorizationPrivilege = null;

            // There is no break: when several entries match, the last one in the list wins, not
            // the longest path.
            for (Privilege p : privileges.getAuthorization()) {

                if (matchesPath(url, p.getPath()) || matchesPath(appUrl, p.getPath())) {

                    authorizationPrivilege = p;

                }

            }

            // OPTIONS requests, such as CORS preflights, are also skipped in the else branch, so
            // they pass without a token.
            if (authorizationPrivilege != null && !"OPTIONS".equals(method)) {

                logger.info("进入授权访问分支:需要的权限码为" + JSON.toJSONString(authorizationPrivilege));

                if (StringUtils.isBlank(authToken)) {
                    logger.info("缺少认证信息--分支");
                    throw new GlobalAuthenticationException("缺少认证信息");
                }
                Token token = userService.getTokenInSession(authToken);

                if (token == null) {
                    logger.info("认证信息不存在，可能已过期 --分支");
                    throw new GlobalAuthenticationException("认证信息不存在，可能已过期。");
                }

                // Tokens idle for over 7200000 ms (two hours) are deleted from the session store
                // and rejected.
                if (new Date().getTime() - token.getLastAccessTime().getTime() > 7200000) {
                    logger.info("认证信息已过期--分支");
                    userService.deleteSession(authToken);
                    throw new GlobalAuthenticationException("认证信息已过期。");
                }

                // Counts matches of each trimmed required code among the trimmed user codes; one
                // match is enough, e.g. required [A, B] with the user holding only B gives 1 and
                // passes.
                long count = 0L;

                for (String power : authorizationPrivilege.getPrivileges()) {
                    logger.info("needAuth:" + power);
                    List<String> privileges = bridgeInfoService.getPrivilegesByAccount(token.getUser().getOpenid());

                    logger.info("用户: " + JSON.toJSONString(token.getUser()) + " 所拥有的权限为：" + JSON.toJSONString(privileges));
                    String requiredPower = power.trim();
                    count += privileges.parallelStream().map(e -> e.trim()).filter(requiredPower::equals).count();

                }

                if (count <= 0) {
                    throw new GlobalAuthenticationException("权限不足");
                }

                // Only this branch refreshes the access time; plain authenticated paths do not
                // extend the window.
                token.setLastAccessTime(new Date());

            } else {

                if (!"OPTIONS".equals(method)) {

                    Privilege anonymousPrivilege = null;
                    for (Privilege p : privileges.getAnonymous()) {
                        if (matchesPath(url, p.getPath()) || matchesPath(appUrl, p.getPath())) {
                            anonymousPrivilege = p;
                        }
                    }


                    // A non-OPTIONS path in neither list still needs a present, existing and
                    // unexpired token, but no privilege code.
                    if (anonymousPrivilege == null) {


                        if (StringUtils.isBlank(authToken)) {
                            throw new GlobalAuthenticationException("缺少认证信息");
                        }
                        Token token = userService.getTokenInSession(authToken);

                        if (token == null) {
                            throw new GlobalAuthenticationException("认证信息不存在，可能已过期。");
                        }

                        if (new Date().getTime() - token.getLastAccessTime().getTime() > 7200000) {
                            userService.deleteSession(authToken);
                            throw new GlobalAuthenticationException("认证信息已过期。");
                        }

                    }

                }

            }

        } catch (Exception ex) {

            // Any failure, whether a GlobalAuthenticationException or a service error, becomes a
            // ResponseInfo with code ERROR and status 500. The CORS headers let browser clients
            // read it, and the return keeps the request from the chain.
            ex.printStackTrace();
            ResponseInfo r = new ResponseInfo();
            r.setMessage(ex.getMessage());
            r.setCode("ERROR");
            r.setUrl(url);

            request.setCharacterEncoding("UTF-8");

            response.setContentType("application/json;charset=utf-8");
            response.setStatus(500);

            response.addHeader("Access-Control-Allow-Origin", "*");
            response.addHeader("Access-Control-Allow-Methods", "PUT, POST, GET, DELETE, OPTIONS");
            response.addHeader("Access-Control-Allow-Headers", "Content-Type, Content-Length, Authorization, Accept, X-Requested-With , yourHeaderFeild");

            response.addHeader("if-modified-since", "Mon, 26 Jul 1997 05:00:00 GMT");
            response.addHeader("cache-control", "no-cache");
            response.addHeader("pragma", "no-cache");

            response.getWriter().write(JSON.toJSONString(r));
            logger.info(String.format("AUTH FAILED: %s %s %s", method, url, ex.getMessage()));
            return;
        }

        // Reached only when no check threw.
        chain.doFilter(servletRequest, response);

    }

    @Override
    public void destroy() {

    }

    // Matches the configured path itself or any path below it.
    private boolean matchesPath(String url, String path) {
        // Matches at segment boundaries: /api accepts /api and /api/x but not /apix; a configured
        // / becomes empty and so matches every URL starting with a slash.
        String p = formatUrl(path);
        return url.equals(p) || url.startsWith(p + "/");
    }

    // Normalizes a path to a single leading slash and no trailing slash.
    private String formatUrl(String url) {

        String rurl = url;

        // Only one leading slash is dropped and one trailing slash removed: ///a becomes //a, /a/
        // becomes /a, and / becomes empty.
        if (url.startsWith("//")) {
            rurl = url.substring(1);
        } else if (!url.startsWith("/")) {
            rurl = "/" + url;
        }

        if (rurl.endsWith("/")) {
            rurl = rurl.substring(0, rurl.length() - 1);
        }

        return rurl;

    }

}
