/*
 * Exercises the file endpoints and the shop-site endpoints over HTTP as a signed-in dealer.
 * Uploads are sent as multipart forms with the token in the Authorization header. Downloads are
 * read as raw bytes so that both status and content can be compared. The server's cache path is
 * rebuilt locally so a test can delete a cached copy and see a download restore it. A freshly
 * registered user supplies a shop of its own for the site record, the shop files and the business
 * areas; each is created, read back and deleted in turn.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Uploading and downloading files (cached under the user's home, stored through the
 * object storage), the application form, the shop site (BSS), the shop's files and its business areas.
 */
public class FilesAndSiteTest extends WebTestSupport {

    /**
     * A plain ByteArrayResource has no file name; overriding getFilename gives the part one in its
     * Content-Disposition header, so it is sent as a file.
     */
    private static ByteArrayResource part(String name, String content) {
        return new ByteArrayResource(content.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                return name;
            }
        };
    }

    /**
     * Every resource is added under the same field, so a multi-file endpoint receives them as one
     * list; the body is parsed from a String so error replies parse the same way as successes.
     */
    private JSONObject upload(String path, String field, String token, ByteArrayResource... files) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        for (ByteArrayResource f : files) {
            form.add(field, f);
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("Authorization", token);
        return JSON.parseObject(rest.exchange(path, HttpMethod.POST, new HttpEntity<>(form, headers), String.class).getBody());
    }

    /**
     * Read as byte[] so binary bodies such as the .docx arrive undecoded.
     */
    private ResponseEntity<byte[]> download(String path, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", token);
        return rest.exchange(path, HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
    }

    /**
     * Must match the directory the server caches into, since one test deletes the file here and
     * expects it to come back.
     */
    private File cached(String filename) {
        return Paths.get(System.getProperty("user.home"), "vginepig", "stores", filename).toFile();
    }

    @Test
    public void filesAreUploadedAndDownloadedFromCacheOrStorage() {
        String token = signIn("dealer");
        JSONObject one = upload("/upload", "file", token, part("plan a.txt", "plan-one"));
        String name = one.getString("data");
        // For "plan a.txt" the stored name drops the space, adds "-file-" after the base name and
        // keeps the extension, e.g. "plana-file-….txt".
        assertTrue(name, name.startsWith("plana-file-") && name.endsWith(".txt"));

        JSONArray names = upload("/uploadFiles", "files", token, part("x.txt", "first"), part("y.pdf", "second"))
                .getJSONArray("data");
        assertEquals(2, names.size());
        String second = names.getString(1);
        assertTrue(second.endsWith(".pdf"));
        assertEquals("second", new String(download("/download?filename=" + second, token).getBody(), StandardCharsets.UTF_8));

        // the cached copy is gone: the file comes back from storage
        assertTrue(cached(name).delete());
        ResponseEntity<byte[]> again = download("/download?filename=" + name, token);
        assertEquals(HttpStatus.OK, again.getStatusCode());
        assertEquals("plan-one", new String(again.getBody(), StandardCharsets.UTF_8));
        // Fetching from storage puts the copy back in the cache.
        assertTrue(cached(name).exists());
    }

    @Test
    public void emptyUploadsUnknownFilesAndEscapingNamesAreRefused() {
        String token = signIn("dealer");
        // An empty upload gets the same not-found message as a name that was never stored;
        // nanoTime makes such a name unlikely to exist.
        assertEquals("文件不存在", upload("/upload", "file", token, part("empty.txt", "")).getString("message"));
        assertEquals("文件不存在", get("/download?filename=nothing-" + System.nanoTime() + ".txt", token).getString("message"));
        // A name that climbs out of the store with "../" is refused with the not-found message,
        // not served.
        JSONObject escaping = get("/download?filename=../../.bashrc", token);
        assertEquals("ERROR", escaping.getString("code"));
        assertEquals("文件不存在", escaping.getString("message"));
    }

    @Test
    public void applicationFormDownloads() {
        ResponseEntity<byte[]> form = download("/wordDownload", signIn("dealer"));
        // The form is answered with 201 CREATED rather than 200.
        assertEquals(HttpStatus.CREATED, form.getStatusCode());
        assertTrue(form.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION).contains(".docx"));
        // A .docx is a ZIP container, and ZIP data starts with the bytes "PK".
        byte[] head = new byte[]{form.getBody()[0], form.getBody()[1]};
        assertArrayEquals("PK".getBytes(StandardCharsets.US_ASCII), head);
    }

    @Test
    public void siteFilesAndBusinessAreasOfAShop() {
        // A unique address per run, so registration creates a new user with a shop of its own.
        String email = "site" + System.nanoTime() + "@example.com";
        get("/register?mobile=13911114444&email=" + email + "&nickname=site-dealer&password=123456", null);
        String token = signIn(email);
        String shopid = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null)
                .getJSONObject("data").getJSONObject("user").getJSONObject("shop").getString("id");

        JSONObject site = new JSONObject();
        site.put("shopid", shopid);
        site.put("provinceid", 210);
        site.put("cityid", 2101);
        site.put("businessname", "西湖店");
        JSONObject saved = post("/shop/saveBss", site, token).getJSONObject("data");
        site.put("businessname", "西湖新店");
        // Saving again for the same shop returns the same id, so the site record is updated, not
        // duplicated.
        assertEquals(saved.getString("id"), post("/shop/saveBss", site, token).getJSONObject("data").getString("id"));
        JSONObject read = get("/shop/getBss/shopid/" + shopid, token).getJSONObject("data");
        assertEquals("西湖新店", read.getString("businessname"));
        // tradeareas, regionid and areacode weren't sent; the read shows what the server filled in
        // from the province and city ids.
        assertEquals("[\"浙江省\",\"杭州市\"]", read.getJSONArray("tradeareas").toJSONString());
        assertEquals(1001, read.getIntValue("regionid"));
        assertEquals("0571", read.getString("areacode"));
        // The shop itself points at the site record through bssid.
        assertEquals(saved.getString("id"), get("/shop/" + shopid, token).getJSONObject("data").getString("bssid"));

        JSONObject file = new JSONObject();
        file.put("shopid", shopid);
        file.put("type", "license0");
        file.put("name", "license.pdf");
        file.put("url", "license-file-1.pdf");
        String fileId = post("/file/upload", file, token).getJSONObject("data").getString("id");
        assertEquals(1, get("/file/shopid/" + shopid, token).getJSONArray("data").size());
        // Deleting by id empties the shop's file list again.
        assertEquals("OK", exchange(HttpMethod.DELETE, "/file/" + fileId, null, token).getString("code"));
        assertEquals(0, get("/file/shopid/" + shopid, token).getJSONArray("data").size());

        JSONObject area = new JSONObject();
        area.put("shopid", shopid);
        area.put("otherbrand", "other");
        area.put("distance", 5);
        String areaId = post("/shop/addbusinessarea", area, token).getJSONObject("data").getString("id");
        JSONArray areas = get("/shop/getbusinessarea/shopid/" + shopid, token).getJSONArray("data");
        assertEquals(1, areas.size());
        assertEquals(5, areas.getJSONObject(0).getIntValue("distance"));
        // The business area is removed by its own id, after which the shop has none.
        assertEquals("OK", exchange(HttpMethod.DELETE, "/shop/deletebusinessarea/" + areaId, null, token).getString("code"));
        assertEquals(0, get("/shop/getbusinessarea/shopid/" + shopid, token).getJSONArray("data").size());
    }
}
