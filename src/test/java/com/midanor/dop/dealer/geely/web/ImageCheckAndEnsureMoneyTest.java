/*
 * Drives the shop image check and the deposit endpoints end to end through the HTTP helpers of
 * WebTestSupport, with newDealer and signIn supplying fresh dealers and tokens. The image tests
 * follow one image set from submission (status 2) through rejection (-2) and resubmission to pass
 * (3), and check each state's queries and the refusals of steps taken out of turn. The period test
 * changes a shared setting and puts it back in a finally block. The deposit test seeds an agent
 * number through IShopDao, then records, raises and pays a deposit, and reads the reminder back
 * from the Outbox.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.service.Outbox;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A shop's image checks (ImageManagementController, the check period in SystemConfig, the
 * image view nd_imageview) and its deposits (EnsureMoneyController), over HTTP.
 */
public class ImageCheckAndEnsureMoneyTest extends WebTestSupport {

    /**
     * Used only to write an agent number onto the dealer's shop, since the payment endpoint finds
     * shops by agent number.
     */
    @Autowired
    IShopDao shopDao;

    /**
     * Captures sent mail so the reminder can be read back by recipient address.
     */
    @Autowired
    Outbox outbox;

    /**
     * A null imageid starts a new image set, while an existing one resubmits files into that set,
     * as the tests use it.
     */
    private static JSONObject file(Integer imageid, Integer shopid, String urltype, String url) {
        JSONObject f = new JSONObject();
        f.put("imageid", imageid);
        f.put("shopid", shopid);
        f.put("urltype", urltype);
        f.put("url", url);
        return f;
    }

    private static JSONArray files(JSONObject... f) {
        JSONArray a = new JSONArray();
        for (JSONObject x : f) {
            a.add(x);
        }
        return a;
    }

    /**
     * Posts the admin verdict for an image set with a fixed wfid: true passes it and false rejects
     * it.
     */
    private JSONObject check(Integer imageid, Boolean result, String admin) {
        JSONObject c = new JSONObject();
        c.put("imageid", imageid);
        c.put("checkresult", result);
        c.put("wfid", 10010);
        return post("/image/checkImage", c, admin);
    }

    @Test
    public void imageSubmittedRejectedResubmittedAndPassed() {
        JSONObject dealer = newDealer().getJSONObject("user");
        String token = dealer.getString("token");
        Integer shopid = dealer.getJSONObject("shop").getInteger("id");
        String admin = signIn("admin");

        // Both types in one submission share one imageid; entry 0 is taken as the front file,
        // matching the submission order, and its row id is kept to prove replacement later.
        JSONArray saved = post("/image/saveFiles", files(file(null, shopid, "front", "f1.jpg"), file(null, shopid, "hall", "h1.jpg")), token).getJSONArray("data");
        Integer imageid = saved.getJSONObject(0).getInteger("imageid");
        Integer frontId = saved.getJSONObject(0).getInteger("id");
        JSONObject waiting = get("/image/getListByShopId/" + shopid, admin).getJSONArray("data").getJSONObject(0);
        assertEquals(imageid, waiting.getInteger("imageId"));
        // A fresh submission waits for its check in status 2, which is also the status
        // getOverview/2 lists.
        assertEquals(2, waiting.getIntValue("status"));
        assertTrue(get("/image/getOverview/2", admin).getJSONArray("data").stream().anyMatch(v -> imageid.equals(((JSONObject) v).getInteger("imageId"))));
        // A set still waiting for its check cannot be resubmitted.
        assertEquals("当前状态码不正确，请检查当前状态", post("/image/saveFiles", files(file(imageid, shopid, "front", "f2.jpg")), token).getString("message"));

        // Rejecting moves the set to -2, and a rejected set cannot be passed until it is
        // resubmitted.
        assertEquals(-2, check(imageid, false, admin).getJSONObject("data").getIntValue("status"));
        assertEquals("状态错误，请检查当前状态", check(imageid, true, admin).getString("message"));

        // a resubmitted type takes the place of its earlier file
        post("/image/saveFiles", files(file(imageid, shopid, "front", "f2.jpg")), token);
        // Still two files after resubmitting only the front, so the new front replaced the old
        // file instead of being added.
        JSONArray images = get("/image/getImage/" + imageid, token).getJSONArray("data");
        assertEquals(2, images.size());
        // The order of the returned files is not relied on; the front is picked by its urltype.
        JSONObject front = images.getJSONObject(0).getString("urltype").equals("front") ? images.getJSONObject(0) : images.getJSONObject(1);
        assertEquals(frontId, front.getInteger("id"));
        assertEquals("f2.jpg", front.getString("url"));

        assertEquals(3, check(imageid, true, admin).getJSONObject("data").getIntValue("status"));
        JSONArray history = get("/image/getCheckHistory/" + imageid, token).getJSONArray("data");
        // The pass is the last of four history entries.
        assertEquals(4, history.size());
        assertEquals("网发审核通过", history.getJSONObject(3).getString("detail"));

        JSONObject query = new JSONObject();
        query.put("shopId", shopid);
        query.put("status", 3);
        // Filtering by this new dealer's shop and status 3 finds exactly this one set.
        JSONArray found = post("/image/queryImageManagementView", query, admin).getJSONArray("data");
        assertEquals(1, found.size());
        assertEquals(imageid, found.getJSONObject(0).getInteger("imageId"));
        assertTrue(get("/image/getAll", admin).getJSONArray("data").stream().anyMatch(v -> imageid.equals(((JSONObject) v).getInteger("imageId"))));
    }

    @Test
    public void imagesOfAnUnknownShopAreRefused() {
        String admin = signIn("admin");
        assertEquals("当前shop不存在，请检查shopid", post("/image/saveFiles", files(file(null, -1, "front", "f.jpg")), admin).getString("message"));
        assertEquals("该shop不存在", get("/image/getCheckStatusByShopId/-1", admin).getString("message"));
        assertEquals("当前记录不存在", check(-1, true, admin).getString("message"));
        assertEquals("OK", get("/image/getListByCondition", admin).getString("code"));
    }

    @Test
    public void checkPeriodIsKeptAndNamesTheNextSubmission() {
        String admin = signIn("admin");
        // setPeriod changes a shared setting, so the old value is saved here and restored in
        // finally.
        String before = get("/image/getPeriod", admin).getString("data");
        try {
            assertEquals("YEAR", get("/sys/setPeriod/YEAR", admin).getString("data"));
            assertEquals("YEAR", get("/image/getPeriod", admin).getString("data"));
            JSONObject dealer = newDealer().getJSONObject("user");
            Integer shopid = dealer.getJSONObject("shop").getInteger("id");
            post("/image/saveFiles", files(file(null, shopid, "front", "f.jpg")), dealer.getString("token"));
            JSONObject view = get("/image/getListByShopId/" + shopid, admin).getJSONArray("data").getJSONObject(0);
            // A submission made after the change carries YEAR, and its date label is the current
            // year with the 年 suffix.
            assertEquals("YEAR", view.getString("period"));
            assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", view.getString("date"));
        } finally {
            get("/sys/setPeriod/" + before, admin);
        }
    }

    private JSONObject money(Integer shopid, Integer type, Double money, String deadline) {
        JSONObject e = new JSONObject();
        e.put("shopid", shopid);
        e.put("moneytype", type);
        e.put("money", money);
        e.put("deadline", deadline);
        return e;
    }

    @Test
    public void depositRecordedRaisedRemindedAndPaid() {
        JSONObject dealer = newDealer().getJSONObject("user");
        Integer shopid = dealer.getJSONObject("shop").getInteger("id");
        String admin = signIn("admin");
        // nanoTime keeps the agent number unique, so the lookup by agent number finds only this
        // shop.
        String agentno = "A" + System.nanoTime();
        Shop shop = shopDao.findById(shopid).get();
        shop.setAgentno(agentno);
        shopDao.save(shop);

        JSONObject record = money(shopid, 1, 5000d, "2099-01-01");
        record.put("agentno", agentno);
        // Nothing is paid at the start, so the paid total below is exactly what the test posts.
        record.put("submittenmoney", 0d);
        assertEquals("OK", post("/ensuremoney/addrecord/", record, admin).getString("code"));
        // The type 1 overview holds many shops; this dealer's entry is found by shopid and starts
        // at status 1.
        JSONObject listed = (JSONObject) get("/ensuremoney/getoverview/1", admin).getJSONArray("data").stream()
                .filter(v -> shopid.equals(((JSONObject) v).getInteger("shopid"))).findFirst().get();
        assertEquals(1, listed.getIntValue("status"));
        assertTrue(get("/ensuremoney/getoverview", admin).getJSONArray("data").stream().anyMatch(v -> shopid.equals(((JSONObject) v).getInteger("shopid"))));

        // Raises the amount owed on the existing record from 5000 to 6000.
        assertEquals(6000d, post("/ensuremoney/setwithupdate", money(shopid, 1, 6000d, "2099-06-01"), admin).getJSONObject("data").getDoubleValue("money"), 0);
        assertEquals("保证金金额不能为空，或者小于0", post("/ensuremoney/setwithupdate", money(shopid, 1, -1d, null), admin).getString("message"));
        // The shop has no type 2 record yet, so an update for type 2 is refused.
        assertEquals("当前shopid不存在，请检查shopid或moneytype", post("/ensuremoney/setwithupdate", money(shopid, 2, 1d, null), admin).getString("message"));

        JSONObject pay = new JSONObject();
        pay.put("agentno", agentno);
        pay.put("moneytype", 1);
        pay.put("submittenmoney", 2000d);
        pay.put("submittime", "2098-01-01");
        // The same 2000 payment is posted twice, so the second answer shows the running total
        // 4000.
        post("/ensureMoney/updateEnsureMoney", pay, admin);
        assertEquals(4000d, post("/ensureMoney/updateEnsureMoney", pay, admin).getJSONObject("data").getDoubleValue("submittenmoney"), 0);
        pay.put("submittenmoney", 2500d);
        // A further 2500 would make 6500 paid against 6000 owed and is refused, as is lowering the
        // amount owed to 3000, below the 4000 already paid.
        assertEquals("已经缴纳的金额超出应缴纳的金额，请检查缴纳金额是否正确", post("/ensureMoney/updateEnsureMoney", pay, admin).getString("message"));
        assertEquals("设置完的保证金金额不应该小于已经缴纳的金额", post("/ensuremoney/setwithupdate", money(shopid, 1, 3000d, null), admin).getString("message"));
        JSONObject stored = get("/ensuremoney/getEnsure/" + shopid + "/1", admin).getJSONObject("data");
        assertEquals(4000d, stored.getDoubleValue("submittenmoney"), 0);
        assertEquals(6000d, stored.getDoubleValue("money"), 0);
        // The building money view for the shop returns the same record as getEnsure for type 1.
        assertEquals(stored.getInteger("id"), get("/ensuremoney/getBuildingMoneyViewByShopId/" + shopid, admin).getJSONObject("data").getInteger("id"));
        // a deposit of another type is a record of its own
        post("/ensuremoney/addrecord/", money(shopid, 2, 800d, "2099-01-01"), admin);
        // The new type 2 record starts at status 1 and leaves the type 1 amount at 6000.
        assertEquals(1, get("/ensuremoney/getEnsure/" + shopid + "/2", admin).getJSONObject("data").getIntValue("status"));
        assertEquals(6000d, get("/ensuremoney/getEnsure/" + shopid + "/1", admin).getJSONObject("data").getDoubleValue("money"), 0);

        pay.put("agentno", null);
        assertEquals("代理商编码不允许为空", post("/ensureMoney/updateEnsureMoney", pay, admin).getString("message"));
        pay.put("agentno", "none" + agentno);
        assertEquals("代理商编码对应的代理商不存在，请检查参数", post("/ensureMoney/updateEnsureMoney", pay, admin).getString("message"));

        assertTrue(post("/ensuremoney/remind", money(shopid, 1, 6000d, "2099-06-01"), admin).getBooleanValue("data"));
        List<OutboxMessage> mails = outbox.to(dealer.getString("email"));
        // The last mail is taken because the dealer's address may have received earlier mails.
        OutboxMessage mail = mails.get(mails.size() - 1);
        assertEquals("建店保证金打款提醒", mail.getSubject());
        // The body is the assertion message, so a failure shows it; the amount appears as the
        // double's text 6000.0.
        assertTrue(mail.getBody(), mail.getBody().contains("6000.0") && mail.getBody().contains("2099-06-01"));
        assertEquals("shopid不存在", post("/ensuremoney/remind", money(-1, 1, 1d, "2099-06-01"), admin).getString("message"));
    }
}
