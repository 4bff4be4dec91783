/*
 * Checks sign-in, sessions, the authority filter and account, institution, user-type and region
 * endpoints over HTTP. Tests sign in as seeded accounts such as dealer and admin, or register
 * fresh accounts whose names carry System.nanoTime. The filter test writes an aged session
 * straight into Redis through RedisListDao to reach the expiry path, then shows that the first
 * refusal removes it. Region lookups run with no token at all.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.redis.RedisListDao;
import com.midanor.dop.dealer.geely.model.Token;
import com.midanor.dop.dealer.geely.model.users.User;

import java.util.Date;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * Signing in, sessions, the authority filter (auth.yml), users, institutions, user types,
 * regions and the menu, over HTTP as a browser uses them.
 */
public class SignInTest extends WebTestSupport {

    /**
     * Used only to plant a hand-made session token in the store the filter reads.
     */
    @Autowired
    RedisListDao redisListDao;

    private static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    @Test
    public void newDealerRegistersSignsInAndKeepsOneShop() {
        String email = unique("reg") + "@example.com";
        // Registration by GET query returns the new account id in data.
        JSONObject registered = get("/register?mobile=13911112222&email=" + email + "&nickname=new-dealer&password=123456", null);
        assertEquals("OK", registered.getString("code"));
        Long accountId = registered.getLong("data");

        // The code value is "code=" followed by the email. The user comes back with openid equal
        // to the account id, category "08", a shop, and the same token as the response.
        JSONObject first = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null).getJSONObject("data");
        JSONObject user = first.getJSONObject("user");
        assertEquals(accountId, user.getLong("openid"));
        assertEquals("08", user.getString("category"));
        Long shopId = user.getJSONObject("shop").getLong("id");
        assertNotNull(shopId);
        assertEquals(first.getString("token"), user.getString("token"));

        // Signing in again returns the same shop id, so a dealer keeps one shop across sign-ins.
        JSONObject again = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null).getJSONObject("data");
        assertEquals(shopId, again.getJSONObject("user").getJSONObject("shop").getLong("id"));

        JSONObject own = get("/user/findUser/" + accountId, again.getString("token"));
        assertEquals(email, own.getJSONObject("data").getString("email"));
        // Reading another account's user record is refused with the privilege message.
        JSONObject other = get("/user/findUser/10010", again.getString("token"));
        assertEquals("ERROR", other.getString("code"));
        assertEquals("权限不足", other.getString("message"));
    }

    @Test
    public void signInRefusesBadCodes() {
        // A bare value without the "code=" prefix is refused, and so is an unknown account. The
        // error also carries the request path in url.
        JSONObject noCode = get("/getInfoByCode?code=dealer&rurl=http://localhost/", null);
        assertEquals("ERROR", noCode.getString("code"));
        JSONObject unknown = get("/getInfoByCode?code=code=" + unique("nobody") + "&rurl=http://localhost/", null);
        assertEquals("ERROR", unknown.getString("code"));
        assertTrue(unknown.getString("url").endsWith("/getInfoByCode"));
    }

    @Test
    public void privilegesAndRolesOfTheSignedInAccount() {
        String admin = signIn("admin");
        // Privileges are read for account 10010 by the admin and include the development manager's
        // checkJoin code.
        JSONArray privileges = get("/getPrivilegesByAccount/10010", admin).getJSONArray("data");
        assertTrue(privileges.contains("develop.wf.wf.developmentManager.checkJoin"));
        String roles = get("/getAccountRoles", admin).getString("data");
        assertTrue(roles, roles.contains("网络开发经理"));
    }

    @Test
    public void uaaTokenAndUserByToken() {
        // getToken takes the bare code, unlike getInfoByCode, and returns an accessToken; an
        // unknown code is refused.
        JSONObject token = get("/getToken?code=dealer&redirectUri=http://localhost/", null);
        assertEquals("OK", token.getString("code"));
        assertNotNull(token.getJSONObject("data").getString("accessToken"));
        assertEquals("ERROR", get("/getToken?code=" + unique("nobody") + "&redirectUri=http://localhost/", null).getString("code"));

        // the account signed in under a session's token
        JSONObject user = get("/getUserByToken?token=" + signIn("dealer"), null).getJSONObject("data");
        // The seeded dealer session belongs to account 10001.
        assertEquals(10001L, user.getLongValue("id"));
        assertEquals("dealer@gamma.example", user.getString("email"));
        assertEquals("认证信息不存在，可能已过期。", get("/getUserByToken?token=" + unique("unknown"), null).getString("message"));
    }

    @Test
    public void filterRefusesMissingUnknownExpiredTokensAndMissingPrivileges() {
        // Without a token the filter refuses GET and DELETE alike with the missing-credentials
        // message.
        JSONObject noToken = get("/user/findUserByName/dealer", null);
        assertEquals("ERROR", noToken.getString("code"));
        assertEquals("缺少认证信息", noToken.getString("message"));
        assertEquals("缺少认证信息", delete("/user/deleteUser/10001", null).getString("message"));
        assertEquals("认证信息不存在，可能已过期。", get("/getMenu", unique("unknown")).getString("message"));

        User user = new User();
        user.setOpenid(10010L);
        Token old = new Token(user);
        // Last access is set 7,300,000 ms back, which is 2 h 1 min 40 s; the next assert shows the
        // filter treats that as expired.
        old.setLastAccessTime(new Date(System.currentTimeMillis() - 7300000L));
        // The cast to Object picks the push overload that stores the token object under its token
        // string.
        redisListDao.push(old.getTokenStr(), (Object) old);
        assertEquals("认证信息已过期。", get("/getMenu", old.getTokenStr()).getString("message"));
        // The second request finds no session, so the filter removes an expired session when it
        // reports it.
        assertEquals("认证信息不存在，可能已过期。", get("/getMenu", old.getTokenStr()).getString("message"));

        // A dealer may not delete accounts.
        JSONObject refused = delete("/user/deleteUser/10001", signIn("dealer"));
        assertEquals("权限不足", refused.getString("message"));
        // the deleted account can no longer be read nor sign in
        JSONObject dealer = newDealer();
        Long id = dealer.getJSONObject("user").getLong("openid");
        // The admin deletes a freshly registered dealer. Afterwards the account reads as null and
        // signing in by its id fails.
        assertEquals("OK", delete("/user/deleteUser/" + id, signIn("admin")).getString("code"));
        assertNull(get("/user/findByIdTemp/" + id, signIn("admin")).get("data"));
        assertEquals("ERROR", get("/getInfoByCode?code=code=" + id + "&rurl=http://localhost/", null).getString("code"));
    }

    @Test
    public void menuNeedsOnlyASession() {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", signIn("dealer"));
        // Uses the raw rest client with the Authorization header set to the session token; only
        // the status is checked.
        assertEquals(HttpStatus.OK, rest.exchange("/getMenu", HttpMethod.GET, new HttpEntity<>(headers), String.class).getStatusCode());
    }

    @Test
    public void usersAreFoundByIdAndName() {
        String dealer = signIn("dealer");
        // The seeded dealer 10001 comes back with a shop, and name lookup finds account 10030.
        JSONObject byId = get("/user/findByIdTemp/10001", dealer).getJSONObject("data");
        assertEquals("dealer@gamma.example", byId.getString("email"));
        assertNotNull(byId.getJSONObject("shop"));
        JSONArray byName = get("/user/findUserByName/dealer-sales", dealer).getJSONArray("data");
        assertEquals(10030L, byName.getJSONObject(0).getLongValue("openid"));
    }

    @Test
    public void temporaryDealerRegistersWithItsOrganisation() {
        JSONObject user = new JSONObject();
        user.put("name", unique("temp-dealer"));
        user.put("email", unique("temp") + "@example.com");
        user.put("cellphone", "13911113333");
        user.put("password", "123456");
        // A JSON body to /register creates a temporary dealer with its own org. The password comes
        // back as a BCrypt hash, and the account can then sign in by email.
        JSONObject registered = post("/register", user, null).getJSONObject("data");
        assertNotNull(registered.getLong("orgid"));
        // kept only as a salted hash
        assertTrue(new BCryptPasswordEncoder().matches("123456", registered.getString("password")));
        assertEquals("OK", get("/getInfoByCode?code=code=" + user.getString("email") + "&rurl=http://localhost/", null).getString("code"));
    }

    @Test
    public void dealerSavesItsCompanyProfile() {
        JSONObject basic = new JSONObject();
        // Org 3002 is used as the dealer's org; the saved profile gets an id and keeps the company
        // name.
        basic.put("orgId", 3002);
        basic.put("companyName", unique("company"));
        JSONObject saved = post("/user/saveBasic", basic, signIn("dealer")).getJSONObject("data");
        assertNotNull(saved.getLong("id"));
        assertEquals(basic.getString("companyName"), saved.getString("companyName"));
    }

    @Test
    public void supplierInstitutionIsAddedFoundUpdatedAndDeleted() {
        String admin = signIn("admin");
        JSONObject user = new JSONObject();
        user.put("name", unique("supplier"));
        user.put("email", unique("sup") + "@example.com");
        user.put("cellphone", "13911114444");
        user.put("contacts", "张三");
        // A supplier institution gets category "02". Adding it again is refused because the email
        // is taken.
        JSONObject added = post("/user/addGongInstitution/add", user, admin).getJSONObject("data");
        Long orgId = added.getLong("id");
        assertEquals("02", added.getString("category"));
        assertEquals("邮箱已被占用!", post("/user/addGongInstitution/add", user, admin).getString("message"));

        JSONObject byName = new JSONObject();
        byName.put("name", user.getString("name"));
        JSONArray found = post("/user/conditionSerachGongUsers", byName, admin).getJSONArray("data");
        assertEquals(1, found.size());
        assertEquals(user.getString("email"), found.getJSONObject(0).getString("email"));
        // Empty name and contacts do not filter the search, so the new institution is among the
        // results.
        JSONObject emptyName = new JSONObject();
        emptyName.put("name", "");
        emptyName.put("contacts", "");
        assertTrue(post("/user/conditionSerachGongUsers", emptyName, admin).getJSONArray("data").stream()
            .anyMatch(i -> orgId.equals(((JSONObject) i).getLong("id"))));

        // The institution's contacts array carries the email it was added with.
        JSONObject institution = get("/user/findByOrgId/" + orgId, admin).getJSONObject("data");
        assertEquals(user.getString("email"), institution.getJSONArray("contacts").getJSONObject(0).getString("email"));
        // Name and email are changed on the fetched object and saved back, and a fresh read shows
        // both changes.
        institution.put("name", unique("renamed"));
        institution.put("email", unique("sup2") + "@example.com");
        assertEquals("OK", post("/user/saveSupplyAndDesignInstitution", institution, admin).getString("code"));
        JSONObject updated = get("/user/findByOrgId/" + orgId, admin).getJSONObject("data");
        assertEquals(institution.getString("name"), updated.getString("name"));
        assertEquals(institution.getString("email"), updated.getString("email"));

        // Deleting a supplier as a design institution is refused by category. A second supplier
        // delete reports that the user no longer exists.
        assertEquals("该用户不是三方设计管理公司！", delete("/user/deleteDesignInstitution/" + orgId, admin).getString("message"));
        assertEquals("OK", delete("/user/deleteGongInstitution/" + orgId, admin).getString("code"));
        assertEquals("用户不存在。", delete("/user/deleteGongInstitution/" + orgId, admin).getString("message"));
    }

    @Test
    public void designInstitutionIsAddedFoundAndDeleted() {
        String admin = signIn("admin");
        JSONObject user = new JSONObject();
        user.put("name", unique("designer"));
        user.put("email", unique("des") + "@example.com");
        user.put("cellphone", "13911115555");
        user.put("contacts", "李四");
        // A design institution gets category "12"; once deleted, the same name search returns no
        // rows.
        Long orgId = post("/user/addDesignInstitution/add", user, admin).getJSONObject("data").getLong("id");
        JSONObject byName = new JSONObject();
        byName.put("name", user.getString("name"));
        JSONArray found = post("/user/conditionSerachDeUsers", byName, admin).getJSONArray("data");
        assertEquals(orgId, found.getJSONObject(0).getLong("id"));
        assertEquals("12", found.getJSONObject(0).getString("category"));
        assertEquals("OK", delete("/user/deleteDesignInstitution/" + orgId, admin).getString("code"));
        assertEquals(0, post("/user/conditionSerachDeUsers", byName, admin).getJSONArray("data").size());
    }

    @Test
    public void institutionUpdateNeedsAKnownId() {
        String admin = signIn("admin");
        // An update with no id is refused with its own message and the request path. An unknown id
        // gets a different message.
        JSONObject noId = post("/user/saveSupplyAndDesignInstitution", new JSONObject(), admin);
        assertEquals("ERROR", noId.getString("code"));
        assertEquals("机构ID不能为空！", noId.getString("message"));
        assertTrue(noId.getString("url").endsWith("/user/saveSupplyAndDesignInstitution"));
        JSONObject unknown = new JSONObject();
        unknown.put("id", 987654321L);
        assertEquals("该机构不存在，无法更新。", post("/user/saveSupplyAndDesignInstitution", unknown, admin).getString("message"));
    }

    @Test
    public void userTypesAreAddedAndFound() {
        String admin = signIn("admin");
        String name = unique("type");
        // User types are added through query parameters with no body, and can be found by name, by
        // id and in the full list.
        assertEquals("OK", post("/userType/addUserType/add?name=" + name + "&description=d", null, admin).getString("code"));
        JSONObject byName = get("/userType/findUserTypeByName/" + name, admin).getJSONObject("data");
        assertEquals("d", byName.getString("description"));
        assertEquals(name, get("/userType/findUserTypeById/" + byName.getInteger("id"), admin).getJSONObject("data").getString("name"));
        assertTrue(get("/userType/getAllUserType", admin).getJSONArray("data").stream()
            .anyMatch(t -> name.equals(((JSONObject) t).getString("name"))));
        // A dealer may not add user types.
        assertEquals("权限不足", post("/userType/addUserType/add?name=" + unique("type"), null, signIn("dealer")).getString("message"));
    }

    @Test
    public void regionsAreReadWithoutSigningIn() {
        // Region 1001 lists province 210 at level 1, and every city returned for it has pid 210.
        assertTrue(get("/getAllBusinessRegions", null).getJSONArray("data").stream()
            .anyMatch(r -> ((JSONObject) r).getLongValue("id") == 1001L));
        assertTrue(get("/getDistrictsByRegionIdAndLevel/1001/1", null).getJSONArray("data").stream()
            .anyMatch(r -> ((JSONObject) r).getLongValue("id") == 210L));
        JSONArray cities = get("/getCitiesByRegionIdAndProvinceId/1001/210", null).getJSONArray("data");
        assertTrue(cities.size() > 0);
        assertTrue(cities.stream().allMatch(c -> ((JSONObject) c).getLongValue("pid") == 210L));
        // Towns are looked up by city 2101 alone, and each one has pid 2101.
        JSONArray towns = get("/getTownsByRegionIdAndProvinceId/2101", null).getJSONArray("data");
        assertTrue(towns.size() > 0);
        assertTrue(towns.stream().allMatch(c -> ((JSONObject) c).getLongValue("pid") == 2101L));
        // The root district has id 200, and 2101 is among the children of 210.
        assertEquals(200L, get("/getRootOrgDistrict", null).getJSONObject("data").getLongValue("id"));
        assertTrue(get("/getChildreanDistricts/210", null).getJSONArray("data").stream()
            .anyMatch(r -> ((JSONObject) r).getLongValue("id") == 2101L));
        // For district 2101 the data is a plain string, not an object.
        assertEquals("二线", get("/getDistrictsById/2101", null).getString("data"));
    }
}
