// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.dto.NetDevInstitutionDto;
import com.midanor.gamma.organization.model.Employee;
import com.midanor.gamma.organization.model.OrgContact;
import com.midanor.gamma.organization.model.OrgDistrict;
import com.midanor.gamma.organization.model.OrgTree;
import com.midanor.gamma.organization.model.Post;
import com.midanor.gamma.privilege.model.Role;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.core.io.Resource;
import org.springframework.util.StreamUtils;

/**
 * The platform's whole state, shared by all the gamma service beans: districts, business regions,
 * roles with their privilege codes, organisation templates, organisations with their trees of
 * departments and posts, accounts with their role grants, and employees. It starts from a JSON
 * seed (gamma/seed.json) and lives in memory; every service method locks the store while it works.
 */
public class GammaStore {

    public static final int ORG = 0;
    public static final int DEPARTMENT = 1;
    public static final int POST = 2;

    /** A node of an organisation or template tree; post nodes carry the post's settings. */
    public static class Node {
        public Long id;
        public String name;
        public int nodeType;
        public Integer isInterview = 0;
        public Integer isTrain = 0;
        public Integer employNumber = 0;
        public final List<Node> children = new ArrayList<>();
    }

    public static class Region {
        public Long id;
        public String name;
        public final List<Long> districtIds = new ArrayList<>();
    }

    public static class RoleRec {
        public Role role;
        public final List<String> privileges = new ArrayList<>();
    }

    public static class Template {
        public Long id;
        public String name;
        public Node root;
    }

    public static class OrgRec {
        public InstitutionDto dto;
        public Long templateId;
        public NetDevInstitutionDto netDev;
        public Node root;
    }

    public static class AccountRec {
        public Account account;
        public String password;
        public final List<String> categories = new ArrayList<>();
        public Long orgId;
        /** Role codes granted to the account. */
        public final List<String> roles = new ArrayList<>();
        /** Business regions the grants hold in; empty means every region. */
        public final List<Long> regions = new ArrayList<>();
        /** True when the account was made for an employee and goes with it. */
        public boolean employeeOwned;
    }

    public final Map<Long, OrgDistrict> districts = new LinkedHashMap<>();
    public final Map<Long, Region> regions = new LinkedHashMap<>();
    public final Map<String, RoleRec> roles = new LinkedHashMap<>();
    public final Map<String, List<String>> defaultRoles = new LinkedHashMap<>();
    public final Map<Long, Template> templates = new LinkedHashMap<>();
    public final Map<Long, OrgRec> orgs = new LinkedHashMap<>();
    /** Post id -> post node; postOrg: post id -> organisation id. */
    public final Map<Long, Node> posts = new LinkedHashMap<>();
    public final Map<Long, Long> postOrg = new LinkedHashMap<>();
    public final Map<Long, AccountRec> accounts = new LinkedHashMap<>();
    public final Map<Long, Employee> employees = new LinkedHashMap<>();

    private final AtomicLong orgSeq = new AtomicLong(3000);
    private final AtomicLong departmentSeq = new AtomicLong(40000);
    private final AtomicLong postSeq = new AtomicLong(5000);
    private final AtomicLong templateNodeSeq = new AtomicLong(90000);
    private final AtomicLong accountSeq = new AtomicLong(10000);
    private final AtomicLong userSeq = new AtomicLong(20000);
    private final AtomicLong employeeSeq = new AtomicLong(70000);

    public final String clientId;
    public final String clientSecret;

    public GammaStore(Resource seed, String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        try (InputStream in = seed.getInputStream()) {
            load(JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("gamma seed " + seed + " can't be read", e);
        }
    }

    // ------------------------------------------------------------------ seed

    private void load(JSONObject seed) {
        for (OrgDistrict d : seed.getJSONArray("districts").toJavaList(OrgDistrict.class)) {
            districts.put(d.getId(), d);
        }
        for (Object o : seed.getJSONArray("businessRegions")) {
            JSONObject j = (JSONObject) o;
            Region r = new Region();
            r.id = j.getLong("id");
            r.name = j.getString("name");
            r.districtIds.addAll(j.getJSONArray("districts").toJavaList(Long.class));
            regions.put(r.id, r);
        }
        long roleId = 1;
        for (Object o : seed.getJSONArray("roles")) {
            JSONObject j = (JSONObject) o;
            RoleRec rr = new RoleRec();
            rr.role = new Role();
            rr.role.setId(roleId++);
            rr.role.setCode(j.getString("code"));
            rr.role.setName(j.getString("name"));
            rr.role.setCategoryCode(j.getString("categoryCode"));
            rr.role.setAppName(j.getString("appName"));
            rr.privileges.addAll(j.getJSONArray("privileges").toJavaList(String.class));
            roles.put(rr.role.getCode(), rr);
        }
        JSONObject dr = seed.getJSONObject("defaultRoles");
        for (String category : dr.keySet()) {
            defaultRoles.put(category, dr.getJSONArray(category).toJavaList(String.class));
        }
        for (Object o : seed.getJSONArray("templates")) {
            JSONObject j = (JSONObject) o;
            Template t = new Template();
            t.id = j.getLong("id");
            t.name = j.getString("name");
            t.root = new Node();
            t.root.id = t.id;
            t.root.name = t.name;
            t.root.nodeType = ORG;
            for (Object c : j.getJSONArray("children")) {
                t.root.children.add(templateNode((JSONObject) c));
            }
            templates.put(t.id, t);
        }
        for (Object o : seed.getJSONArray("organizations")) {
            JSONObject j = (JSONObject) o;
            InstitutionDto dto = new InstitutionDto();
            dto.setId(j.getLong("id"));
            dto.setName(j.getString("name"));
            dto.setCategory(j.getString("category"));
            dto.setEmail(j.getString("email"));
            dto.setMobile(j.getString("mobile"));
            dto.setTelephone(j.getString("telephone"));
            dto.setOrgCode(j.getString("orgCode"));
            dto.setStatus(1);
            dto.setCreatedAt(new Date());
            OrgRec org = addOrg(dto, j.getLong("templateId"));
            orgSeq.set(Math.max(orgSeq.get(), org.dto.getId()));
        }
        for (Object o : seed.getJSONArray("accounts")) {
            JSONObject j = (JSONObject) o;
            AccountRec rec = addAccount(j.getLong("id"), j.getString("login"), j.getString("email"), j.getString("mobile"),
                    j.getString("displayName"), j.getString("password"),
                    j.getJSONArray("categories").toJavaList(String.class), j.getLong("orgId"));
            JSONArray rs = j.getJSONArray("roles");
            if (rs != null) {
                rec.roles.clear();
                rec.roles.addAll(rs.toJavaList(String.class));
            }
            JSONArray rg = j.getJSONArray("regions");
            if (rg != null) {
                rec.regions.addAll(rg.toJavaList(Long.class));
            }
            OrgRec org = orgs.get(rec.orgId);
            if (j.getBooleanValue("admin") && org != null) {
                org.dto.setAccountId(rec.account.getId());
                org.dto.setAdminDisPlayName(rec.account.getDisplayName());
                OrgContact c = new OrgContact();
                c.setName(rec.account.getDisplayName());
                c.setEmail(rec.account.getEmail());
                c.setMobile(rec.account.getMobile());
                org.dto.getContacts().add(c);
            }
            String post = j.getString("post");
            if (post != null && org != null) {
                Node p = findPostByName(org.root, post);
                if (p != null) {
                    addEmployee(p.id, rec, rec.account.getName(), 1);
                }
            }
        }
    }

    private Node templateNode(JSONObject j) {
        Node n = new Node();
        n.id = templateNodeSeq.incrementAndGet();
        n.name = j.getString("name");
        n.nodeType = j.getIntValue("nodeType");
        if (n.nodeType == POST) {
            n.isInterview = j.getIntValue("isInterview");
            n.isTrain = j.getIntValue("isTrain");
            n.employNumber = j.getIntValue("employNumber");
        }
        JSONArray cs = j.getJSONArray("children");
        if (cs != null) {
            for (Object c : cs) {
                n.children.add(templateNode((JSONObject) c));
            }
        }
        return n;
    }

    private static Node findPostByName(Node n, String name) {
        if (n.nodeType == POST && name.equals(n.name)) {
            return n;
        }
        for (Node c : n.children) {
            Node f = findPostByName(c, name);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ organisations

    /** Stores a new organisation (a fresh id unless the DTO has one), with the template's tree when given. */
    public OrgRec addOrg(InstitutionDto dto, Long templateId) {
        OrgRec org = new OrgRec();
        if (dto.getId() == null) {
            dto.setId(orgSeq.incrementAndGet());
        }
        if (dto.getContacts() == null) {
            dto.setContacts(new ArrayList<>());
        }
        org.dto = dto;
        org.root = new Node();
        org.root.id = dto.getId();
        org.root.nodeType = ORG;
        orgs.put(dto.getId(), org);
        applyTemplate(org, templateId);
        return org;
    }

    /** Replaces the organisation's departments and posts (and their employees) by a copy of the template's. */
    public void applyTemplate(OrgRec org, Long templateId) {
        Template t = templateId == null ? null : templates.get(templateId);
        if (t == null) {
            return;
        }
        removeNodes(org.root.children);
        org.root.children.clear();
        for (Node c : t.root.children) {
            org.root.children.add(copyForOrg(c, org.dto.getId()));
        }
        org.templateId = templateId;
    }

    private Node copyForOrg(Node src, Long orgId) {
        Node n = new Node();
        n.name = src.name;
        n.nodeType = src.nodeType;
        n.isInterview = src.isInterview;
        n.isTrain = src.isTrain;
        n.employNumber = src.employNumber;
        if (n.nodeType == POST) {
            n.id = postSeq.incrementAndGet();
            posts.put(n.id, n);
            postOrg.put(n.id, orgId);
        } else {
            n.id = departmentSeq.incrementAndGet();
        }
        for (Node c : src.children) {
            n.children.add(copyForOrg(c, orgId));
        }
        return n;
    }

    private void removeNodes(List<Node> nodes) {
        for (Node n : nodes) {
            if (n.nodeType == POST) {
                posts.remove(n.id);
                postOrg.remove(n.id);
                for (Employee e : new ArrayList<>(employees.values())) {
                    if (n.id.equals(e.getPostId())) {
                        removeEmployee(e.getId());
                    }
                }
            }
            removeNodes(n.children);
        }
    }

    /** Deletes the organisation with its posts, employees and accounts. */
    public void removeOrg(Long orgId) {
        OrgRec org = orgs.remove(orgId);
        if (org == null) {
            return;
        }
        removeNodes(org.root.children);
        accounts.values().removeIf(a -> orgId.equals(a.orgId));
    }

    public OrgTree tree(Node n, String rootName) {
        OrgTree t = new OrgTree();
        t.setId(n.id);
        t.setName(rootName != null ? rootName : n.name);
        t.setNodeType(n.nodeType);
        List<OrgTree> children = new ArrayList<>();
        for (Node c : n.children) {
            children.add(tree(c, null));
        }
        t.setChildren(children);
        return t;
    }

    public Post post(Long postId) {
        Node n = posts.get(postId);
        if (n == null) {
            return null;
        }
        Post p = new Post();
        p.setId(n.id);
        p.setOrgId(postOrg.get(postId));
        p.setName(n.name);
        p.setIsInterview(n.isInterview == null ? 0 : n.isInterview);
        p.setIsTrain(n.isTrain == null ? 0 : n.isTrain);
        p.setEmployNumber(n.employNumber == null ? 0 : n.employNumber);
        return p;
    }

    // ------------------------------------------------------------------ accounts and employees

    /**
     * Stores a new account (a fresh id when id is null) with a person record and the default roles
     * of its first category.
     */
    public AccountRec addAccount(Long id, String login, String email, String mobile, String displayName, String password,
                                 List<String> categories, Long orgId) {
        AccountRec rec = new AccountRec();
        Account a = new Account();
        if (id == null) {
            id = accountSeq.incrementAndGet();
        } else {
            accountSeq.set(Math.max(accountSeq.get(), id));
        }
        a.setId(id);
        a.setUserId(userSeq.incrementAndGet());
        a.setName(login != null ? login : email != null ? email : mobile);
        a.setEmail(email);
        a.setMobile(mobile);
        a.setDisplayName(displayName != null ? displayName : a.getName());
        a.setStatus(Account.Status.NORMAL.value());
        rec.account = a;
        rec.password = password;
        if (categories != null) {
            rec.categories.addAll(categories);
        }
        rec.orgId = orgId;
        if (!rec.categories.isEmpty() && defaultRoles.containsKey(rec.categories.get(0))) {
            rec.roles.addAll(defaultRoles.get(rec.categories.get(0)));
        }
        accounts.put(id, rec);
        return rec;
    }

    public Employee addEmployee(Long postId, AccountRec rec, String accountName, Integer status) {
        Employee e = new Employee();
        e.setId(employeeSeq.incrementAndGet());
        e.setAccountId(rec.account.getId());
        e.setPostId(postId);
        e.setOrgId(postOrg.get(postId));
        e.setAccount(accountName);
        e.setDisplayName(rec.account.getDisplayName());
        e.setStatus(status);
        employees.put(e.getId(), e);
        return e;
    }

    /** Deletes the employee, and its account when the account was made for it. */
    public boolean removeEmployee(Long employeeId) {
        Employee e = employees.remove(employeeId);
        if (e == null) {
            return false;
        }
        AccountRec rec = accounts.get(e.getAccountId());
        if (rec != null && rec.employeeOwned) {
            accounts.remove(e.getAccountId());
        }
        return true;
    }

    public AccountRec accountByEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        for (AccountRec rec : accounts.values()) {
            if (email.trim().equalsIgnoreCase(rec.account.getEmail())) {
                return rec;
            }
        }
        return null;
    }

    /** The account an authorisation code names: its login name, its email or its id. */
    public AccountRec accountBySignInCode(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        String c = code.trim();
        for (AccountRec rec : accounts.values()) {
            if (c.equals(rec.account.getName())) {
                return rec;
            }
        }
        AccountRec byEmail = accountByEmail(c);
        if (byEmail != null) {
            return byEmail;
        }
        if (c.matches("\\d{1,18}")) {
            return accounts.get(Long.valueOf(c));
        }
        return null;
    }

    /** The category the account acts in: its first one, else its organisation's. */
    public String category(AccountRec rec) {
        if (!rec.categories.isEmpty()) {
            return rec.categories.get(0);
        }
        OrgRec org = orgs.get(rec.orgId);
        return org != null && org.dto.getCategory() != null ? org.dto.getCategory() : "";
    }

    /** Privilege codes of the account's roles, in order, without repeats. */
    public List<String> privileges(AccountRec rec) {
        Set<String> codes = new LinkedHashSet<>();
        for (String r : rec.roles) {
            RoleRec rr = roles.get(r);
            if (rr != null) {
                codes.addAll(rr.privileges);
            }
        }
        return new ArrayList<>(codes);
    }

    /** True when the account holds one of the codes, as a privilege or as a role. */
    public boolean holdsAny(AccountRec rec, List<String> codes) {
        if (codes == null) {
            return false;
        }
        Set<String> own = new HashSet<>(privileges(rec));
        own.addAll(rec.roles);
        for (String c : codes) {
            if (c != null && own.contains(c.trim())) {
                return true;
            }
        }
        return false;
    }

    public boolean active(AccountRec rec) {
        return Integer.valueOf(Account.Status.NORMAL.value()).equals(rec.account.getStatus());
    }

    // ------------------------------------------------------------------ districts

    public List<OrgDistrict> children(Long districtId) {
        List<OrgDistrict> list = new ArrayList<>();
        for (OrgDistrict d : districts.values()) {
            if (districtId != null && districtId.equals(d.getPid())) {
                list.add(d);
            }
        }
        return list;
    }

    /** True when a is b or lies below b. */
    public boolean within(Long a, Long b) {
        Set<Long> seen = new HashSet<>();
        Long cur = a;
        while (cur != null && seen.add(cur)) {
            if (cur.equals(b)) {
                return true;
            }
            OrgDistrict d = districts.get(cur);
            cur = d == null ? null : d.getPid();
        }
        return false;
    }

    /** A region covers the districts it lists, everything below them and everything above them. */
    public boolean covers(Region r, Long districtId) {
        for (Long listed : r.districtIds) {
            if (within(districtId, listed) || within(listed, districtId)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ replies and copies

    public static <T> Response<T> ok(T data) {
        Response<T> r = new Response<>();
        r.setResult(data);
        return r;
    }

    public static <T> Response<T> fail(String error) {
        Response<T> r = new Response<>();
        r.setError(error);
        return r;
    }

    /** A page of the list: pages count from 1; without a page size the whole list. */
    public static <T> Paging<T> page(List<T> all, Integer pageNo, Integer pageSize) {
        List<T> data = all;
        if (pageSize != null && pageSize > 0) {
            int no = pageNo == null || pageNo < 1 ? 1 : pageNo;
            long from = (long) (no - 1) * pageSize;
            data = from >= all.size() ? Collections.<T>emptyList()
                    : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
        }
        Paging<T> p = new Paging<>();
        p.setTotal((long) all.size());
        p.setData(new ArrayList<>(data));
        return p;
    }

    /** A deep copy through JSON, so callers never change the stored objects. */
    public static <T> T copy(Object o, Class<T> type) {
        return o == null ? null : JSON.parseObject(JSON.toJSONString(o), type);
    }
}
