-- The database views behind the read-only entities. Spring Boot runs this file after Hibernate's
-- schema update, so each view first drops the table Hibernate made under its name (or the view of
-- an earlier start; CASCADE drops the views built on it, which follow further down), then is made anew.
-- A view that others are built on comes before them.

-- Column defaults the shop's dynamic insert leaves to the database: a new shop starts in the joining
-- stage (BuildShopStatus.WAIT_JOIN_COMPLETE) with none of the three chiefs' verdicts given (AuditStatus.UN_AUDIT).
ALTER TABLE nd_shop ALTER COLUMN status SET DEFAULT 0;
ALTER TABLE nd_shop ALTER COLUMN join_flow_wf_chief_status SET DEFAULT 0;
ALTER TABLE nd_shop ALTER COLUMN join_flow_sales_chief_status SET DEFAULT 0;
ALTER TABLE nd_shop ALTER COLUMN join_flow_cs_chief_status SET DEFAULT 0;
-- Nor the acceptance report's verdicts of the two managers and the two chiefs (CheckHistoryService).
ALTER TABLE nd_shop ALTER COLUMN manager_wf_status SET DEFAULT 0;
ALTER TABLE nd_shop ALTER COLUMN manager_customer_status SET DEFAULT 0;
ALTER TABLE nd_shop ALTER COLUMN check_wf_chief_status SET DEFAULT 0;
ALTER TABLE nd_shop ALTER COLUMN check_customer_chief_status SET DEFAULT 0;
-- Nor is a new shop a formal member of the network yet (set by the joining confirmation, JoinFlowService).
ALTER TABLE nd_shop ALTER COLUMN is_formal SET DEFAULT FALSE;
-- Nor is its design settled (DesignCheckStatus.DESIGN_FIRST_WQD, which the joining confirmation moves on).
ALTER TABLE nd_shop ALTER COLUMN design_state SET DEFAULT -1;
-- Nor its agreement, brand authorisation and going offline (DistributorAgreementStatus.WAIT_UPLOAD_AGREEMENT,
-- OfflineManagementStatus.WAIT_SUBMIT_CHECK), nor a supply's review (SupplyStatus.SUPPLY_NOTYET).
ALTER TABLE nd_shop ALTER COLUMN agreement_status SET DEFAULT 1;
ALTER TABLE nd_shop ALTER COLUMN authorization_status SET DEFAULT 1;
ALTER TABLE nd_shop ALTER COLUMN off_line_status SET DEFAULT 1;
ALTER TABLE nd_supply_material ALTER COLUMN supply_status SET DEFAULT 0;

-- Where a shop stands in its acceptance check (the Integer checkstatus of nd_shopinfoview, nd_yanshoudaiuser,
-- nd_agenthelper and nd_imageview, CheckStatus codes): the step of the shop's last nd_check_history
-- row (CheckHistory); a refused step (isverify false) is a resubmission (-1 for the application steps
-- 1-3, -4 for the report steps), and the executive manager's approval (10) finishes the check (11).
-- A submitted report (4) and the managers' review under way (5) await the two managers; once both have
-- passed it (nd_shop's verdicts), it awaits the two chiefs' review (6): the steps CheckHistoryService checks for.
-- A shop with no check yet has no row here (read as 0, not for check yet).
DROP TABLE IF EXISTS nd_shopcheckstatus CASCADE;
CREATE FORCE VIEW nd_shopcheckstatus AS
SELECT h.shop_id AS shop_id,
       CASE WHEN h.isverify = FALSE THEN (CASE WHEN h.step <= 3 THEN -1 ELSE -4 END)
            WHEN h.step = 10 THEN 11
            WHEN h.step = 5 THEN (CASE WHEN s.manager_wf_status = 1 AND s.manager_customer_status = 1 THEN 6 ELSE 5 END)
            ELSE h.step END AS checkstatus
FROM nd_check_history h
LEFT JOIN nd_shop s ON s.id = h.shop_id
WHERE h.id = (SELECT MAX(h2.id) FROM nd_check_history h2 WHERE h2.shop_id = h.shop_id);

-- The shop view (entity model.Shopinfoview, read-only): one row per shop (nd_shop), joined with its
-- company profile (nd_basic, on org_id; its id shows as basicid), its site (nd_bss, on the shop's
-- bssid), its shop type (nd_buildshopmoney, on the site's shop_type), its prepared company
-- (nd_prepare_company, on new_cpid) and its MFA form (nd_mfaform, on mfaform_id). The three head
-- counts count the shop's recruits (nd_recruitinfo) by status: 10 on position, 3 dismissed,
-- 0/1/2/4/5/6 still in recruitment. checkstatus is the acceptance check step of nd_shopcheckstatus (0 before
-- any check), as the CheckStatus lists query it. Columns with no source are NULL: zgwfxmjl, applyid, starttime, endtime.
-- Other views are built on this one, so it comes first after nd_shopcheckstatus.
DROP TABLE IF EXISTS nd_shopinfoview CASCADE;
CREATE FORCE VIEW nd_shopinfoview AS
SELECT
       s.complete_datum AS complete_datum,
       s.acceptance_file AS acceptance_file,
       b.tax_payer_num AS tax_payer_num,
       b.bail_address AS bail_address,
       b.bail_phone AS bail_phone,
       s.manager_customer_status AS manager_customer_status,
       s.manager_wf_status AS manager_wf_status,
       s.joinletterfilename AS joinletterfilename,
       s.money_proof AS money_proof,
       s.return_note AS return_note,
       s.key_information AS key_information,
       s.rwcurrnetstepflag AS rwcurrnetstepflag,
       s.org_id AS org_id,
       s.general_manager_status AS general_manager_status,
       s.is_organization_complete AS is_organization_complete,
       s.general_manager AS general_manager,
       b.framework_code AS frameworkcode,
       b.license_code AS licensecode,
       s.sales_drawing_manager AS shtzfzr,
       s.project_manager AS wfxmjl,
       s.sales_manager AS shjl,
       s.distributor AS jxs,
       s.admin_manager AS wfjl,
       s.drawing_manager AS tzfzr,
       s.admin_majordomo AS wfzj,
       s.sales_director AS shzj,
       s.sgdrawcheckstatus AS sgdrawcheckstatus,
       NULL AS zgwfxmjl,
       s.network_manager AS zgwfjl,
       s.current_stage AS currentstage,
       s.current_stage_type_id AS currentstagetypeid,
       s.id AS id,
       s.shop_apply_user_id AS shopapplyuserid,
       s.is_formal AS is_formal,
       s.mfaform_id AS mfaformid,
       s.is_verify AS isverify,
       s.verify_data_submitting AS verifydatasubmitting,
       s.bssid AS bssid,
       b.id AS basicid,
       s.fun_din_gsid AS fundingsid,
       s.new_cpid AS newcpid,
       s.fail_reason AS failreason,
       NULL AS applyid,
       s.update_at AS updateat,
       s.create_at AS createat,
       s.design_state AS designstate,
       s.design_id AS designid,
       b.company_name AS companyname,
       b.car_brand AS carbrand,
       b.nature AS nature,
       b.establish_date AS establishdate,
       b.register_capital AS registercapital,
       b.shop_number AS shopnumber,
       b.sell_suffer AS sellsuffer,
       b.after_sale AS aftersale,
       b.legal_representative AS legalrepresentative,
       b.abbreviation AS abbreviation,
       b.country AS country,
       b.province AS province,
       b.telephone AS telephone,
       b.mobile_telephone AS mobilephone,
       b.facsimile AS facsimile,
       b.postcode AS postcode,
       b.wxaptitude AS wxaptitude,
       b.deposit_bank AS depositbank,
       b.deposit_id AS depositid,
       b.tariff_item AS tariffitem,
       b.linkman AS linkman,
       b.link_phone AS linkphone,
       b.transport_area AS transportarea,
       b.bill_to AS billto,
       b.charter_accessor AS charteraccessor,
       b.taxation_accessor AS taxationaccessor,
       b.org_accessor AS orgaccessor,
       b.statute_accessor AS statuteaccessor,
       b.maintain_accessor AS maintainaccessor,
       st.money AS money,
       s.info AS info,
       s.update_time AS update_time,
       bss.not_first_shop_five AS notfirstshopfive,
       bss.not_first_shop_four AS notfirstshopfour,
       bss.not_first_shop_three AS notfirstshopthree,
       bss.not_first_shop_two AS notfirstshoptwo,
       bss.first_shop_three AS firstshopthree,
       bss.first_shop_two AS firstshoptwo,
       bss.trade_area AS tradearea,
       bss.locations AS locations,
       bss.business_name AS businessname,
       bss.formation_time AS formationtime,
       bss.scale_ranked AS scaleranked,
       bss.brand_number AS brandnum,
       bss.brand_detail AS branddetail,
       bss.land_sources AS landsources,
       bss.land_status AS landstatus,
       bss.lease_start AS leasestart,
       bss.lease_end AS leaseend,
       bss.first_shop_one AS firstshopone,
       bss.first_shop_four AS firstshopfour,
       bss.not_first_shop_one AS notfirstshopone,
       bss.build_mode AS jsmode,
       bss.sqgrade AS sqgrade,
       bss.construction_start AS constructionstart,
       bss.construction_end AS constructionend,
       bss.soil_area AS soilarea,
       bss.soil_width AS soilwidth,
       bss.soil_depth AS soildepth,
       bss.build_area AS buildarea,
       bss.build_width AS buildwidth,
       bss.build_depth AS builddepth,
       bss.overall_height AS overallheight,
       bss.show_case_height AS showcaseheight,
       bss.after_sale_build_area AS aftersalebuildarea,
       bss.shop_type AS shoptype,
       bss.shop_level AS shop_level,
       bss.shop_genre AS shopgenre,
       mf.sales_target AS salestarget,
       mf.forecast_one AS forecastone,
       mf.forecast_two AS forecasttwo,
       mf.marketing_analysis AS marketinganalysis,
       pc.is_restart AS lpstatus,
       pc.company_name AS pccompany,
       pc.registered_address AS registeredaddress,
       pc.corporate_property AS corporateproperty,
       pc.maintenance_qualification AS maintenancequalification,
       pc.registration_time AS registrationtime,
       pc.rirm_registered_address AS rirmregisteredaddress,
       s.agent_no AS agentno,
       COALESCE(cs.checkstatus, 0) AS checkstatus,
       s.status AS status,
       s.sgstatus AS sgstatus,
       s.partner_type AS partnertype,
       st.display_name AS displayname,
       st.width AS width,
       st.height AS height,
       st.min_size AS minsize,
       st.min_park AS minpark,
       st.min_station AS minstation,
       st.build_money AS buildmoney,
       st.operate_money_123 AS operatemoney123,
       st.operate_money_45 AS operatemoney45,
       st.get_car_money_1 AS getcarmoney1,
       st.get_car_money_2 AS getcarmoney2,
       st.get_car_money_3 AS getcarmoney3,
       st.get_car_money_4 AS getcarmoney4,
       st.get_car_money_5 AS getcarmoney5,
       s.agreement_status AS agreementstatus,
       s.authorization_status AS authorizationstatus,
       s.image_status AS imagestatus,
       s.off_line_status AS offlinestatus,
       s.guid AS guid,
       bss.lng AS lng,
       bss.lat AS lat,
       s.check_finish_time AS checkfinishtime,
       s.enter_account_time AS enteraccounttime,
       s.offine_time AS offinetime,
       b.shipping_address AS shippingaddress,
       s.net_work_reward AS networkreward,
       s.reward_of_surplus AS rewardofsurplus,
       s.award_support AS awardsupport,
       bss.city_type AS citytype,
       bss.area_code AS areacode,
       bss.region AS region,
       b.account_name AS accountname,
       b.sales_hotline AS saleshotline,
       b.service_hotline AS servicehotline,
       s.league_time AS league_time,
       st.template_id AS template_id,
       bss.province_id AS provinceid,
       bss.city_id AS cityid,
       bss.district_id AS districtid,
       bss.region_id AS regionid,
       NULL AS starttime,
       NULL AS endtime,
       s.principal_id AS principal_id,
       s.join_flow_wf_chief_status AS join_flow_wf_chief_status,
       s.join_flow_sales_chief_status AS join_flow_sales_chief_status,
       s.join_flow_cs_chief_status AS join_flow_cs_chief_status,
       s.check_wf_chief_status AS check_wf_chief_status,
       s.check_sales_chief_status AS check_sales_chief_status,
       s.check_customer_chief_status AS check_customer_chief_status,
       (SELECT COUNT(*) FROM nd_recruitinfo r WHERE r.shop_id = s.id AND r.status = 10) AS on_position_count,
       (SELECT COUNT(*) FROM nd_recruitinfo r WHERE r.shop_id = s.id AND r.status = 3) AS dissmiss_count,
       (SELECT COUNT(*) FROM nd_recruitinfo r WHERE r.shop_id = s.id AND r.status IN (0, 1, 2, 4, 5, 6)) AS wait_position_count,
       s.total_position_count AS total_position_count,
       s.psh_fact_meeting_time AS psh_fact_meeting_time,
       s.csh_fact_meeting_time AS csh_fact_meeting_time,
       s.rw_process_instance_id AS rw_process_instance_id,
       s.jd_process_instance_id AS jd_process_instance_id,
       s.jd_complete_flag AS jd_complete_flag,
       s.rw_complete_flag AS rw_complete_flag,
       s.process_type AS process_type,
       s.childprocess_type AS childprocess_type,
       s.jd_childcomplete_type AS jd_childcomplete_type,
       s.big_change AS big_change
FROM nd_shop s
LEFT JOIN nd_basic b ON b.org_id = s.org_id
LEFT JOIN nd_bss bss ON bss.id = s.bssid
LEFT JOIN nd_buildshopmoney st ON st.id = bss.shop_type
LEFT JOIN nd_prepare_company pc ON pc.id = s.new_cpid
LEFT JOIN nd_mfaform mf ON mf.id = s.mfaform_id
LEFT JOIN nd_shopcheckstatus cs ON cs.shop_id = s.id;

-- The shop types with their organisation template (entity model.ShopTypeView, read-only): every
-- nd_buildshopmoney row, with the name of the nd_org_template row whose template_id it refers to.
DROP TABLE IF EXISTS nd_shoptypeview CASCADE;
CREATE FORCE VIEW nd_shoptypeview AS
SELECT st.id AS id,
       st.display_name AS display_name,
       st.shop_type AS shop_type,
       st.shop_level AS shop_level,
       st.shop_level_id AS shop_level_id,
       st.shop_type_id AS shop_type_id,
       st.status AS status,
       st.template_id AS template_id,
       t.name AS template_name
FROM nd_buildshopmoney st
LEFT JOIN nd_org_template t ON t.template_id = st.template_id;


-- PositionView: column for column nd_position.
DROP TABLE IF EXISTS nd_positionview CASCADE;
CREATE FORCE VIEW nd_positionview AS
SELECT p.id AS id,
       p.job_name AS job_name,
       p.is_require_interview AS is_require_interview,
       p.is_require_train AS is_require_train,
       p.shop_type AS shop_type,
       p.shop_id AS shop_id,
       p.isimportant AS isimportant,
       p.position_count AS position_count,
       p.wait_exame_count AS wait_exame_count,
       p.wait_trech_count AS wait_trech_count,
       p.on_position_count AS on_position_count,
       p.position_status AS position_status,
       p.isperfect AS isperfect,
       p.create_time AS create_time,
       p.job_code AS job_code,
       p.update_time AS update_time
FROM nd_position p;

-- Recruitinfoinfoview: each recruit (nd_recruitinfo) with its shop's company name and agent number;
-- time is the interview time.
DROP TABLE IF EXISTS nd_recruitinfoinfoview CASCADE;
CREATE FORCE VIEW nd_recruitinfoinfoview AS
SELECT r.id AS id,
       r.shop_id AS shop_id,
       r.number AS number,
       r.name AS name,
       r.position AS position,
       r.job_code AS job_code,
       r.status AS status,
       COALESCE(s.companyname, r.company_name) AS companyname,
       s.agentno AS agentno,
       r.interviewer AS interviewer,
       r.recruit_time AS time
FROM nd_recruitinfo r
LEFT JOIN nd_shopinfoview s ON s.id = r.shop_id;

-- CheckAgentUser: one row per shop for the acceptance check lists. userid is the dealer's user
-- (SHOPAPPLYUSERID, or minus the shop id when the shop has none, so every row keeps a key);
-- username has no local source (NULL); constructionmode is the site's build mode.
DROP TABLE IF EXISTS nd_yanshoudaiuser CASCADE;
CREATE FORCE VIEW nd_yanshoudaiuser AS
SELECT COALESCE(s.shopapplyuserid, -s.id) AS userid,
       s.id AS shopid,
       s.companyname AS companyname,
       s.shopgenre AS shopgenre,
       s.tradearea AS tradearea,
       COALESCE(c.checkstatus, 0) AS checkstatus,
       NULL AS username,
       s.linkman AS contacts,
       s.linkphone AS cellphone,
       s.designid AS designid,
       s.basicid AS basicid,
       s.updateat AS updateat,
       s.agentno AS agentno,
       s.jsmode AS constructionmode,
       s.shop_level AS shop_level
FROM nd_shopinfoview s
LEFT JOIN nd_shopcheckstatus c ON c.shop_id = s.id;

-- AgentHelper: one row per shop (id = shop id) for the supply and offline lists; shoptype is the
-- shop type's display name.
DROP TABLE IF EXISTS nd_agenthelper CASCADE;
CREATE FORCE VIEW nd_agenthelper AS
SELECT s.id AS id,
       s.id AS shopid,
       s.companyname AS companyname,
       s.linkman AS contacts,
       s.updateat AS updateat,
       s.displayname AS shoptype,
       s.shop_level AS shop_level,
       s.agreementstatus AS agreementstatus,
       s.authorizationstatus AS authorizationstatus,
       COALESCE(c.checkstatus, 0) AS checkstatus,
       s.offlinestatus AS offlinestatus,
       s.status AS status
FROM nd_shopinfoview s
LEFT JOIN nd_shopcheckstatus c ON c.shop_id = s.id;

-- AlldaiUserInGong: one row per supply line (nd_supply_material, SupplyMaterial) with its supplier
-- (supplyid = the supplier's organisation, org_id), the dealer's user (userid = agent_id) and its shop.
DROP TABLE IF EXISTS nd_alldaiuseringong CASCADE;
CREATE FORCE VIEW nd_alldaiuseringong AS
SELECT m.id AS id,
       m.org_id AS supplyid,
       m.agent_id AS userid,
       m.shop_id AS shopid,
       m.supply_type AS supplytype,
       s.companyname AS companyname,
       s.linkman AS contacts,
       m.status2 AS status2,
       m.update_at AS updateat,
       s.displayname AS shoptype,
       s.shop_level AS shop_level
FROM nd_supply_material m
LEFT JOIN nd_shopinfoview s ON s.id = m.shop_id;

-- ImageManagementView: each image submission (nd_image_management, ImageManagement) with its shop's
-- view columns (status is the submission's, IMAGESTATUS the shop's), the site address, the designer's
-- id and the dealer's contact. Legacy columns with no source, and the designer's and applicant's
-- user details (kept on the organisation platform), are NULL; open_id is the dealer's user.
DROP TABLE IF EXISTS nd_imageview CASCADE;
CREATE FORCE VIEW nd_imageview AS
SELECT
       i.image_id AS image_id,
       NULL AS admin_id,
       i.shop_id AS shop_id,
       i.status AS status,
       i.period AS period,
       i.date AS date,
       NULL AS create_at,
       i.update_at AS update_at,
       s.shopapplyuserid AS shopapplyuserid,
       NULL AS waittocheack,
       NULL AS v,
       NULL AS bssdatum,
       NULL AS organizationchartid,
       NULL AS keyjobid,
       NULL AS storeconstructionplanid,
       NULL AS maintenanceid,
       NULL AS notcarshareholderid,
       NULL AS carshareholderid,
       NULL AS usersid,
       NULL AS sharesconstituteid,
       NULL AS nowbankdepositid,
       NULL AS newequitystructureid,
       NULL AS notverify,
       NULL AS financestatustableid,
       s.mfaformid AS mfaformid,
       NULL AS metaid,
       s.isverify AS isverify,
       s.verifydatasubmitting AS verifydatasubmitting,
       NULL AS csmessageid,
       s.basicid AS basicid,
       s.bssid AS bssid,
       s.fundingsid AS fundingsid,
       s.newcpid AS newcpid,
       sh.audit_failure AS shenheshibaiflag,
       NULL AS jzcfhxfileid,
       s.failreason AS failreason,
       s.applyid AS applyid,
       s.designstate AS designstate,
       s.designid AS designid,
       s.companyname AS companyname,
       s.carbrand AS carbrand,
       s.nature AS nature,
       s.establishdate AS establishdate,
       s.registercapital AS registercapital,
       s.shopnumber AS shopnumber,
       s.sellsuffer AS sellsuffer,
       s.aftersale AS aftersale,
       s.legalrepresentative AS legalrepresentative,
       s.abbreviation AS abbreviation,
       s.country AS country,
       s.province AS province,
       s.telephone AS telephone,
       s.mobilephone AS mobilephone,
       s.facsimile AS facsimile,
       s.postcode AS postcode,
       s.wxaptitude AS wxaptitude,
       s.depositbank AS depositbank,
       s.depositid AS depositid,
       s.tariffitem AS tariffitem,
       s.linkman AS linkman,
       s.linkphone AS linkphone,
       s.transportarea AS transportarea,
       s.billto AS billto,
       s.charteraccessor AS charteraccessor,
       s.taxationaccessor AS taxationaccessor,
       s.orgaccessor AS orgaccessor,
       s.statuteaccessor AS statuteaccessor,
       s.maintainaccessor AS maintainaccessor,
       s.frameworkcode AS frameworkcode,
       s.licensecode AS licensecode,
       s.accountname AS accountname,
       s.saleshotline AS saleshotline,
       s.servicehotline AS servicehotline,
       s.shippingaddress AS shippingaddress,
       s.money AS money,
       s.info AS info,
       NULL AS name,
       s.linkphone AS cellphone,
       NULL AS roles,
       s.linkman AS contacts,
       NULL AS casenum,
       NULL AS email,
       NULL AS useraddress,
       NULL AS userinfo,
       s.notfirstshopfive AS notfirstshopfive,
       s.notfirstshopfour AS notfirstshopfour,
       s.notfirstshopthree AS notfirstshopthree,
       s.notfirstshoptwo AS notfirstshoptwo,
       s.firstshopthree AS firstshopthree,
       s.firstshoptwo AS firstshoptwo,
       s.tradearea AS tradearea,
       b.address AS address,
       s.locations AS locations,
       s.businessname AS businessname,
       s.formationtime AS formationtime,
       s.scaleranked AS scaleranked,
       s.brandnum AS brandnum,
       s.branddetail AS branddetail,
       s.landsources AS landsources,
       s.landstatus AS landstatus,
       s.leasestart AS leasestart,
       s.leaseend AS leaseend,
       s.firstshopone AS firstshopone,
       s.firstshopfour AS firstshopfour,
       s.notfirstshopone AS notfirstshopone,
       s.jsmode AS jsmode,
       s.sqgrade AS sqgrade,
       s.constructionstart AS constructionstart,
       s.constructionend AS constructionend,
       s.soilarea AS soilarea,
       s.soilwidth AS soilwidth,
       s.soildepth AS soildepth,
       s.buildarea AS buildarea,
       s.buildwidth AS buildwidth,
       s.builddepth AS builddepth,
       s.overallheight AS overallheight,
       s.showcaseheight AS showcaseheight,
       s.aftersalebuildarea AS aftersalebuildarea,
       s.salestarget AS salestarget,
       s.forecastone AS forecastone,
       s.forecasttwo AS forecasttwo,
       s.marketinganalysis AS marketinganalysis,
       s.lpstatus AS lpstatus,
       s.pccompany AS pccompany,
       s.registeredaddress AS registeredaddress,
       s.corporateproperty AS corporateproperty,
       s.maintenancequalification AS maintenancequalification,
       CASE WHEN s.registrationtime REGEXP '^[0-9]{4}-[0-9]{2}-[0-9]{2}' THEN CAST(LEFT(s.registrationtime, 10) AS TIMESTAMP) END AS registrationtime,
       s.rirmregisteredaddress AS rirmregisteredaddress,
       s.agentno AS agentno,
       COALESCE(c.checkstatus, 0) AS checkstatus,
       s.agreementstatus AS agreementstatus,
       s.authorizationstatus AS authorizationstatus,
       s.sgstatus AS sgstatus,
       s.partnertype AS partnertype,
       s.displayname AS displayname,
       s.width AS width,
       s.height AS height,
       s.minsize AS minsize,
       s.minpark AS minpark,
       s.minstation AS minstation,
       s.buildmoney AS buildmoney,
       s.operatemoney123 AS operatemoney123,
       s.operatemoney45 AS operatemoney45,
       s.getcarmoney1 AS getcarmoney1,
       s.getcarmoney2 AS getcarmoney2,
       s.getcarmoney3 AS getcarmoney3,
       s.getcarmoney4 AS getcarmoney4,
       s.getcarmoney5 AS getcarmoney5,
       s.shoptype AS shoptype,
       s.designid AS designerid,
       NULL AS designername,
       NULL AS designeremail,
       NULL AS designaddress,
       NULL AS designcellphone,
       NULL AS designercontacts,
       NULL AS designercasenum,
       s.guid AS guid,
       s.imagestatus AS imagestatus,
       s.offlinestatus AS offlinestatus,
       NULL AS smuserid,
       s.wfxmjl AS wfxmjl,
       s.shjl AS shjl,
       s.jxs AS jxs,
       s.wfjl AS wfjl,
       s.tzfzr AS tzfzr,
       s.wfzj AS wfzj,
       s.shzj AS shzj,
       s.zgwfxmjl AS zgwfxmjl,
       s.zgwfjl AS zgwfjl,
       s.lng AS lng,
       s.lat AS lat,
       s.currentstage AS currentstage,
       s.currentstagetypeid AS currentstagetypeid,
       s.shtzfzr AS shtzfzr,
       NULL AS changeinfostatus,
       NULL AS changeinfocode,
       s.sgdrawcheckstatus AS sgdrawcheckstatus,
       NULL AS joinnetstatus,
       s.checkfinishtime AS checkfinishtime,
       s.enteraccounttime AS enteraccounttime,
       s.offinetime AS offinetime,
       s.networkreward AS networkreward,
       s.rewardofsurplus AS rewardofsurplus,
       s.awardsupport AS awardsupport,
       s.region AS region,
       s.areacode AS areacode,
       s.citytype AS citytype,
       NULL AS corporateidentityurl,
       s.starttime AS starttime,
       s.endtime AS endtime,
       s.shopapplyuserid AS open_id,
       s.org_id AS org_id,
       s.template_id AS template_id,
       s.league_time AS league_time,
       s.provinceid AS provinceid,
       s.cityid AS cityid,
       s.districtid AS districtid,
       s.regionid AS regionid,
       s.shopgenre AS shopgenre
FROM nd_image_management i
LEFT JOIN nd_shopinfoview s ON s.id = i.shop_id
LEFT JOIN nd_shop sh ON sh.id = i.shop_id
LEFT JOIN nd_bss b ON b.id = s.bssid
LEFT JOIN nd_shopcheckstatus c ON c.shop_id = i.shop_id;

-- Not a view: the image check period (SystemConfig PERIOD, read by /image/getPeriod and the image
-- submission, changed by /sys/setPeriod) must exist; seeded once as QUARTER.
INSERT INTO nd_system_config (config_key, config_value)
SELECT 'PERIOD', 'QUARTER' FROM DUAL
WHERE NOT EXISTS (SELECT 1 FROM nd_system_config WHERE config_key = 'PERIOD');

-- A shop's current workflow tasks (entity processModel.shopTask.ShopTaskInfoView): one row per task
-- and handling role from nd_shop_task_info (ShopProcessInfo), joined with the shop view on the shop
-- id. Built on nd_shopinfoview, so it comes after that view. A shop whose rwFlow has just been started has
-- no process type yet: its task's process type stands in.
DROP TABLE IF EXISTS nd_shop_task_info_view CASCADE;
CREATE FORCE VIEW nd_shop_task_info_view AS
SELECT s.id AS id,
       t.next_task_id AS next_task_id,
       t.next_handle_role AS next_handle_role,
       t.next_handle_role_name AS next_handle_role_name,
       t.next_task_name AS next_task_name,
       t.next_task_create_time AS next_task_create_time,
       t.next_task_identificationid AS next_task_identificationid,
       t.next_process_type AS next_process_type,
       t.next_childprocess_type AS next_childprocess_type,
       s.companyname AS companyname,
       s.linkman AS linkman,
       s.shopgenre AS shopgenre,
       s.shop_level AS shop_level,
       s.info AS info,
       s.update_time AS update_time,
       COALESCE(s.process_type, t.next_process_type) AS process_type,
       s.childprocess_type AS childprocess_type,
       s.rw_process_instance_id AS rw_process_instance_id,
       s.jd_process_instance_id AS jd_process_instance_id
FROM nd_shop_task_info t
JOIN nd_shopinfoview s ON s.id = t.shop_id;
