/*
 * Converts dealer shop data into the models used elsewhere and sends notifications through the
 * mail and SMS services. translateShopInfoView copies a Shopinfoview field by field into a
 * ShopInfo and maps the Chinese enterprise nature onto numeric type codes. translateInstitution
 * fills only the net-development part of an Institution. sendMail drops null recipients before
 * handing off to MailService, and getCountPrivilege collects the non-null emails of accounts
 * holding the given privilege codes. Both senders use MailConstants.MAIL_FROMALIAS as the sender
 * alias.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.enums.MailConstants;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.MSUser;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.SMUser;
import com.midanor.dop.dealer.geely.model.ShopInfo;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.sketch.Institution;
import com.midanor.dop.dealer.geely.model.sketch.SMNetDevInstitution;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.epsilon.mc.service.MailService;
import com.midanor.epsilon.mc.service.SmsService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShopInfoService implements IShopInfoService {

    private static final Logger logger = LoggerFactory.getLogger(ShopInfoService.class);

    @Autowired
    IShopService shopService;

    @Autowired
    MailService mailService;

    @Autowired
    SmsService smsService;


    //将服务站视图转换为服务站信息
    public ShopInfo translateShopInfoView(Shopinfoview shopinfoview){
        ShopInfo shopInfo = new ShopInfo();
        shopInfo.setGeely_name(shopinfoview.getCompanyname());
        shopInfo.setGeely_abbreviation(shopinfoview.getAbbreviation());
        shopInfo.setGeely_dealercode(shopinfoview.getAgentno());
        shopInfo.setGeely_tel(shopinfoview.getTelephone());
        shopInfo.setGeely_contact(shopinfoview.getLinkman());
        shopInfo.setGeely_phone(shopinfoview.getMobiletelephone());
        shopInfo.setGeely_fax(shopinfoview.getFacsimile());
        shopInfo.setGeely_contactman_phone(shopinfoview.getLinkphone());
        shopInfo.setGeely_postcode(shopinfoview.getPostcode());
        shopInfo.setGeely_bank_name(shopinfoview.getDepositbank());
        shopInfo.setGeely_bank_account(shopinfoview.getDepositid());
        shopInfo.setGeely_address(shopinfoview.getAddress());
        shopInfo.setGeely_tax_number(shopinfoview.getTariffitem());
        shopInfo.setGeely_maintain_license_level(shopinfoview.getAftersale());
        shopInfo.setGeely_association_articles(shopinfoview.getStatuteaccessor());
        //性质
        switch (shopinfoview.getNature()){
            case "国有":
                shopInfo.setGeely_enterprisetype("1");
                break;
            case "合资":
                shopInfo.setGeely_enterprisetype("2");
                break;
            case "外资":
                shopInfo.setGeely_enterprisetype("3");
                break;
            case "私企":
                shopInfo.setGeely_enterprisetype("4");
                break;
            case "集体":
                shopInfo.setGeely_enterprisetype("4");
                break;
            case "其他":
                shopInfo.setGeely_enterprisetype("4");
                break;
        }
        shopInfo.setGeely_organization_license(shopinfoview.getOrgaccessor());
        shopInfo.setGeely_transport_areas(shopinfoview.getTransportarea());
        shopInfo.setGeely_payer(shopinfoview.getBillto());
        shopInfo.setGeely_buiness_license(shopinfoview.getCharteraccessor());
        shopInfo.setGeely_tax_license(shopinfoview.getTaxationaccessor());
        // The same aftersale string feeds both the maintenance license level and, through
        // Integer.valueOf, the service years. A non-numeric value such as "A" throws
        // NumberFormatException, and no ShopInfo is returned.
        shopInfo.setGeely_service_years(Integer.valueOf(shopinfoview.getAftersale()));
        shopInfo.setGeely_salse_years(shopinfoview.getSellsuffer());

        shopInfo.setGeely_registered_capital(shopinfoview.getRegistercapital());
        shopInfo.setGeely_legal_representative(shopinfoview.getLegalrepresentative());

        return shopInfo;
    }

    public Institution translateInstitution(Shopinfoview shopinfoview){
        Institution institution = new Institution();

        SMNetDevInstitution smNetDevInstitution = new SMNetDevInstitution();
        // The shop count is parsed from text, so an empty or non-numeric shopnumber throws
        // NumberFormatException. The business license here comes from licensecode, not from the
        // charter attachment that translateShopInfoView uses.
        smNetDevInstitution.setGeely4sStores(Integer.valueOf(shopinfoview.getShopnumber()));
        smNetDevInstitution.setGeelyAbbreviation(shopinfoview.getAbbreviation());
        smNetDevInstitution.setGeelyAddress(shopinfoview.getAddress());
        smNetDevInstitution.setGeelyBankAccount(shopinfoview.getDepositid());
        smNetDevInstitution.setGeelyBankName(shopinfoview.getDepositbank());
        smNetDevInstitution.setGeelyBusinessLicense(shopinfoview.getLicensecode());
        smNetDevInstitution.setGeelyContact(shopinfoview.getLinkman());
        smNetDevInstitution.setGeelyContactManPhone(shopinfoview.getLinkphone());
        smNetDevInstitution.setGeelyDealerCode(shopinfoview.getAgentno());

        // Only the net-development DTO is set; every other part of the Institution keeps its
        // defaults.
        institution.setNetDevInstitutionDto(smNetDevInstitution);


        return institution;
    }

    /**
     * Copies just the id and email; all other SMUser fields are dropped.
     */
    public MSUser toUser(SMUser smUser){
        MSUser user = new MSUser();
        user.setId(smUser.getId());
        user.setEmail(smUser.getEmail());
        return user;
    }

    @Override
    public void sendMail(Mail mail){
        // Recipients without an address (an agent's account without one) are left out.
        List<String> toes = new ArrayList<>();
        for (String to : mail.getToes()) {
            if (to != null) {
                toes.add(to);
            }
        }
        // The filtered list is what gets sent, even when it ends up empty. Subject, tag and
        // content pass through unchanged.
        mailService.send(mail.getSubject(), mail.getTag(), MailConstants.MAIL_FROMALIAS, mail.getContent(), toes);
    }

    @Override
    public void sendSms(String templateId, String mobile, Map<String, String> parameter){
        // The argument order differs from this method's signature: the service takes the alias,
        // the template id, the parameters and then the mobile number.
        smsService.sendSingle(MailConstants.MAIL_FROMALIAS, templateId, parameter, mobile);
    }

    @Override
    public List<String> getCountPrivilege(List<String> codes) throws Exception {
        // Accounts without an email are skipped. Two accounts sharing an address each add it, so
        // the list can hold duplicates, and an empty result means no matching account had an
        // email.
        List<String> emails = new ArrayList<>();
        for (Account account : shopService.getAccountsByPrivilegeCode(codes)) {
            if (account.getEmail() != null) {
                emails.add(account.getEmail());
            }
        }
        return emails;
    }

    public Shopinfoview getUserByToken(String token) throws BusinessException{
        ResponseInfo r = new ResponseInfo();
        if(!r.getCode().equals("OK")){
            throw new BusinessException("无效token");
        }
        return null;
    }
}
