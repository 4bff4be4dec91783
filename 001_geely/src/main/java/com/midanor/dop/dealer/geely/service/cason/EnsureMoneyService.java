/*
 * Keeps one guarantee-money record per shop and money type, looked up by the shopid and moneytype
 * pair, and lets callers set the amount due and deadline, record payments, derive timeout status
 * and send reminders. Both add methods copy the id of any stored record for the same pair before
 * saving, so a repeat call overwrites that record. Paid amounts build up in submittenmoney across
 * calls to updateEnsureMoney, and both that method and setWithUpade refuse a state where paid
 * exceeds due. The overview methods fill in shop names through one batch lookup to the shop
 * service.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.dao.cason.IEnsureMoneyDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.EnsureMoneyStatus;
import com.midanor.dop.dealer.geely.enums.EnsureMoneyType;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.EnsureMoney;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.mail.IWfSnsService;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("enSureMoneyService")
public class EnsureMoneyService implements IEnsureMoneyService {
    
    
    @Autowired
    IEnsureMoneyDao ensureMoneyDao;

    @Autowired
    IShopDao shopDao;
    @Resource
    IShopService shopService;
    @Resource
    IDesignCheckService designCheckService;
    @Resource
    ISgPlanService sgPlanService;
    @Resource
    IShopInfoService shopInfoService;
    @Autowired
    IWfSnsService wfSnsService;
    @Autowired
    WfMailService wfMailService;


    /**
     * Fetches shop views for all record shop ids in a single call and indexes them by id, so each
     * record's name is a map hit (an empty string when no view matches). Status changes to
     * MONEY_TIMEOUT only when both times exist and the submit time is later than the deadline.
     * Every other status stays as loaded, and nothing is saved.
     */
    @Override
    public List<EnsureMoney> getOverView() {
        List<EnsureMoney> en1 = ensureMoneyDao.findAll();
        List<Integer> ids = en1.stream().map(e -> e.getShopid()).collect(Collectors.toList());
        List<Shopinfoview> ss = shopService.getAllShopinfoviews(ids);
        Map<Integer, Shopinfoview> shopinfoviewsById =  new HashMap<>();
        ss.forEach(e -> {
            shopinfoviewsById.put(e.getId(), e);
        });
        en1.forEach(e1 -> {
            Shopinfoview s = shopinfoviewsById.get(e1.getShopid());
            e1.setShopname(s == null ? "" : s.getCompanyname());
            if (e1.getSubmittime() != null && e1.getDeadline()!= null && e1.getSubmittime().getTime()> e1.getDeadline().getTime()) {
                e1.setStatus(EnsureMoneyStatus.MONEY_TIMEOUT);
            }
        });
        return en1;
    }

    /**
     * Queries by example with a probe that carries the money type, then recomputes status and
     * saves the whole list. An unpaid record is measured against the current time: with no
     * submittime, a deadline of yesterday gives MONEY_TIMEOUT and a deadline of tomorrow gives
     * WAIT_MOENY. Records without a deadline keep their stored status.
     */
    @Override
    public List<EnsureMoney> getOverView(Integer type) {
        EnsureMoney ensureMoney = new EnsureMoney();
        ensureMoney.setMoneytype(type);
        List<EnsureMoney> en1 = ensureMoneyDao.findAll(Example.of(ensureMoney));
        List<Integer> ids = en1.stream().map(e -> e.getShopid()).collect(Collectors.toList());
        List<Shopinfoview> ss = shopService.getAllShopinfoviews(ids);
        Map<Integer, Shopinfoview> shopinfoviewsById =  new HashMap<>();
        ss.forEach(e -> {
            shopinfoviewsById.put(e.getId(), e);
        });
        en1.forEach(e1 -> {
            Shopinfoview s = shopinfoviewsById.get(e1.getShopid());
            e1.setShopname(s == null ? "" : s.getCompanyname());
            Long submitTime = e1.getSubmittime() == null ? new Date().getTime() : e1.getSubmittime().getTime();
            if (e1.getDeadline()!= null) {
                if (submitTime > e1.getDeadline().getTime()) {
                    e1.setStatus(EnsureMoneyStatus.MONEY_TIMEOUT);
                } else {
                    e1.setStatus(EnsureMoneyStatus.WAIT_MOENY);
                }

            }
        });
        ensureMoneyDao.save(en1);
        return en1;
    }

    @Override
    public EnsureMoney findByShopIdAndMoneytype(Integer shopid, Integer moneytype) {

        return ensureMoneyDao.findByShopidAndMoneytype(shopid, moneytype).orElse(null);
    }

    /**
     * If the shop already has a record of this money type, its id is copied in, so save updates
     * that row instead of inserting. The record is saved with the waiting status.
     */
    @Override
    public EnsureMoney addOne(EnsureMoney e1) {
        //修改模式和添加模式都可以使用
        ensureMoneyDao.findByShopidAndMoneytype(e1.getShopid(), e1.getMoneytype()).ifPresent(t->e1.setId(t.getId()));
        e1.setStatus(EnsureMoneyStatus.WAIT_MOENY);
        ensureMoneyDao.save(e1);
        return e1;
    }

    /**
     * Takes only money and deadline from the argument and applies them to the stored record found
     * by shopid and moneytype. A null or negative amount throws before the missing-record check.
     * Example: with 5000 already paid, a new amount of 3000 throws instead of saving.
     */
    @Override
    public EnsureMoney setWithUpade(EnsureMoney e1) throws Exception{
        EnsureMoney ensureMoney = ensureMoneyDao.findByShopidAndMoneytype(e1.getShopid(), e1.getMoneytype()).orElse(null);

        if( e1.getMoney()==null || e1.getMoney()<0) {
            throw new Exception("保证金金额不能为空，或者小于0");
        }
        if(ensureMoney == null) {
            throw new Exception("当前shopid不存在，请检查shopid或moneytype");
        } else {
            ensureMoney.setMoney(e1.getMoney());
            ensureMoney.setDeadline(e1.getDeadline());
            if(BigDecimal.valueOf(ensureMoney.getSubmittenmoney().doubleValue()).compareTo(BigDecimal.valueOf(ensureMoney.getMoney().doubleValue()))>0) {
                throw new Exception("设置完的保证金金额不应该小于已经缴纳的金额");
            }
            ensureMoneyDao.save(ensureMoney);

        }
        return ensureMoney;
    }

    @Override
    public Boolean remind(EnsureMoney ensureMoney) throws Exception{
        Double money = ensureMoney.getMoney();
        Date time = ensureMoney.getDeadline();
        Integer type = ensureMoney.getMoneytype();
        Shopinfoview si = shopService.getAgentInfo(ensureMoney.getShopid()).orElseThrow(()->{return new Exception("shopid不存在");});
        return wfMailService.sendMoneyMail(si, type, money, time);
    }

    /**
     * Builds a new entity instead of loading the stored one. Fields not set here, such as status
     * and submittime, therefore come from a fresh EnsureMoney rather than the existing row, while
     * the copied id makes save target that row. The paid amount restarts at zero.
     */
    @Override
    public EnsureMoney addOneInside(Integer ensuremoneytype, Integer shopid, Double money, Date deadline, String guid, String agentno) {
        EnsureMoney e1 = new EnsureMoney();
        Shopinfoview shopinfoview = shopService.getAgentInfo(shopid).orElse(null);
        ensureMoneyDao.findByShopidAndMoneytype(shopid, ensuremoneytype).ifPresent(t->{
            e1.setId(t.getId());
        });
        e1.setShopid(shopid);
        e1.setMoney(money);
        e1.setMoneytype(ensuremoneytype);
        e1.setDeadline(deadline);
        e1.setShopname(shopinfoview.getCompanyname());
        e1.setGuid(guid);
        e1.setAgentno(agentno);
        e1.setSubmittenmoney(0d);
        ensureMoneyDao.save(e1);
        return null;
    }

    @Override
    public EnsureMoney getBuildingMoneyViewByShopId(Integer shopid) {
        return ensureMoneyDao.findByShopidAndMoneytype(shopid, EnsureMoneyType.MONEY_BUILD_SHOP).orElse(null);
    }

    /**
     * Resolves the shop from the agent number first, then finds the record by that shop's id and
     * the money type. Each of the two lookups throws its own message when nothing is found.
     */
    @Override
    public EnsureMoney updateEnsureMoney(EnsureMoney e1) throws Exception {

        Shop shop = shopDao.findByAgentno(e1.getAgentno()).orElse(null);
        if (shop ==null) {
            throw new Exception("代理商编码对应的代理商不存在，请检查参数");
        } else {
            EnsureMoney ensureMoney = ensureMoneyDao.findByShopidAndMoneytype(shop.getId(), e1.getMoneytype()).orElse(null);
            if(ensureMoney == null) {
                throw new Exception("当前保证金记录不存在，请检查AgentNo或者MONEYTYPE");
            } else {
                BigDecimal tem_submoney = BigDecimal.valueOf(ensureMoney.getSubmittenmoney().doubleValue());
                // The sum goes through BigDecimal.valueOf, so 0.1 plus 0.2 becomes 0.3 rather than
                // the double result 0.30000000000000004.
                ensureMoney.setSubmittenmoney(tem_submoney.add(BigDecimal.valueOf(e1.getSubmittenmoney().doubleValue())).doubleValue());
                ensureMoney.setSubmittime(e1.getSubmittime());
                // Example: with 10000 due and 6000 paid, a payment of 3000 saves 9000. A payment
                // of 5000 reaches 11000 and throws instead of saving.
                if(BigDecimal.valueOf(ensureMoney.getSubmittenmoney().doubleValue()).compareTo(BigDecimal.valueOf(ensureMoney.getMoney().doubleValue()))>0) {
                    throw  new Exception("已经缴纳的金额超出应缴纳的金额，请检查缴纳金额是否正确");
                } else {
                   ensureMoneyDao.save(ensureMoney);
                }
                return ensureMoney;
            }
        }
    }

    /**
     * Puts the four values under the template keys userName, deadline, ensureMoneyType and money
     * before handing them to the SMS service.
     */
    private void sendMoneySms(String templateId, String mobile, String userName, String deadline, String ensureMoneyType, String money) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("deadline", deadline);
        map.put("ensureMoneyType", ensureMoneyType);
        map.put("money", money);
        wfSnsService.sendSms(templateId, mobile, map);
    }

}
