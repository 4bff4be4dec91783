/*
 * Exposes HTTP endpoints for supplier users and per-shop supply materials. These cover agent-user
 * lookups, the links between gong and dai users, material records for six fixed supply types keyed
 * by pinyin strings, and the steps that post a SupplyMaterial body through ordering and document
 * uploads. Each handler delegates to an injected service and wraps the result in a ResponseInfo,
 * and several paths share the same service call. getAllByShopid gathers all six supply types into
 * one list and fills any gap with a placeholder.
 */
package com.midanor.dop.dealer.geely.controller.users;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.helper.AgentHelper;
import com.midanor.dop.dealer.geely.model.helper.AlldaiUserInGong;
import com.midanor.dop.dealer.geely.model.helper.CheckSupply;
import com.midanor.dop.dealer.geely.model.users.SupplyMaterial;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.helper.IAgentHelperService;
import com.midanor.dop.dealer.geely.service.helper.IAlldaiUserInGongService;
import com.midanor.dop.dealer.geely.service.helper.ICheckSupplyService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.users.ISupplyMaterialService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SupplyMaterialController {

	@Resource
	IAgentHelperService iAgentHelperService;
	@Resource
	IAlldaiUserInGongService iAlldaiUserInGongService; 
 
    @Resource
    ISupplyMaterialService supplyMaterialService;
    @Resource
    IShopInfoService shopInfoService;
    @Resource
    ICheckSupplyService checkSupplyService;
	@Resource
	IShopService shopService;
	
	/**
	 * /roleUser/agent and /supplyMaterial/alldaiuser both call findAllDaiUser, so they return the
	 * same data under two paths.
	 */
	@RequestMapping(value = "/roleUser/agent", method = RequestMethod.GET)
	public ResponseInfo getAgent() throws Exception {
		return new ResponseInfo(this.iAgentHelperService.findAllDaiUser());
	}
    @RequestMapping(value = "/supplyMaterial/alldaiuser", method = RequestMethod.GET)
    public ResponseInfo getAlldaiuser() throws Exception {
        return new ResponseInfo(this.iAgentHelperService.findAllDaiUser());
    }
    @RequestMapping(value = "/supplyMaterial/alldaiuserFinish", method = RequestMethod.GET)
    public ResponseInfo getAlldaiuserFinish() throws Exception {
        // Differs from the plain agent list only in calling findAllDaiUserAndSupplyFinish.
        return new ResponseInfo(this.iAgentHelperService.findAllDaiUserAndSupplyFinish());
    }
    @RequestMapping(value = "/supplyMaterial/biaoshi/{id}", method = RequestMethod.GET)
    public ResponseInfo getBiaoshi(@PathVariable Integer id) throws Exception {
        // The path id is passed as the shop id, and the supply type comes from a fixed key. The
        // five handlers below follow the same pattern with their own keys, which must match the
        // keys used in getAllByShopid.
        return new ResponseInfo(this.supplyMaterialService.findBySupplytypeAndShopid("biaoshi",id));
    }
    @RequestMapping(value = "/supplyMaterial/daoju/{id}", method = RequestMethod.GET)
    public ResponseInfo getDaoju(@PathVariable Integer id) throws Exception {
        return new ResponseInfo( this.supplyMaterialService.findBySupplytypeAndShopid("daoju",id));
    }
    @RequestMapping(value = "/supplyMaterial/zhantingdizhuan/{id}", method = RequestMethod.GET)
    public ResponseInfo getZhantingdizhuan(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(this.supplyMaterialService.findBySupplytypeAndShopid("zhantingdizhuan",id));
    }
    @RequestMapping(value = "/supplyMaterial/chejiandizhuan/{id}", method = RequestMethod.GET)
    public ResponseInfo getChejiandizhuan(@PathVariable Integer id) throws Exception {
        return new ResponseInfo( this.supplyMaterialService.findBySupplytypeAndShopid("chejiandizhuan",id));
    }
    @RequestMapping(value = "/supplyMaterial/dengju/{id}", method = RequestMethod.GET)
    public ResponseInfo getDengju(@PathVariable Integer id) throws Exception {
        return new ResponseInfo( this.supplyMaterialService.findBySupplytypeAndShopid("dengju",id));
    }
    @RequestMapping(value = "/supplyMaterial/duomeiti/{id}", method = RequestMethod.GET)
    public ResponseInfo getDuomeiti(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(this.supplyMaterialService.findBySupplytypeAndShopid("duomeiti",id));
    }
 /**根据大类id直接查询所有的小类供应商*/
 @RequestMapping(value = "/roleUser/agentByGongId/{id}", method = RequestMethod.GET)
 public ResponseInfo getAgentByGongId1(@PathVariable Integer id) throws Exception {
     // Same service call as /supplyMaterial/supplyByGongId, so both paths return the same list for
     // a given id.
     return new ResponseInfo(this.iAlldaiUserInGongService.findAllDaiUserByGongId(id));
 }
 /**根据大类id直接查询所有的小类供应商*/
 @RequestMapping(value = "/supplyMaterial/supplyByGongId/{id}", method = RequestMethod.GET)
 public ResponseInfo getAgentByGongId(@PathVariable Integer id) throws Exception {
     return new ResponseInfo(this.iAlldaiUserInGongService.findAllDaiUserByGongId(id));
 }
 /**根据id查询冠名商*/
 @RequestMapping(value = "/alldaiUserInGong/{id}", method = RequestMethod.GET)
 public ResponseInfo getAlldaiUserInGongByGId(@PathVariable Integer id) throws Exception {
     // Looks up a single record by its own id instead of listing by a gong or dai id.
     return new ResponseInfo(this.iAlldaiUserInGongService.findById(id));
 }
 /**根据小类id直接查询所有的大类*/
 @RequestMapping(value = "/roleUser/agentByDaiId/{id}", method = RequestMethod.GET)
 public ResponseInfo getAgentByDaiId1(@PathVariable Integer id) throws Exception {
     // Mirrors the gong-id lookup in the other direction. /supplyMaterial/supplyByDaiId below
     // calls the same method.
     return new ResponseInfo(this.iAlldaiUserInGongService.findAllGongUserByDaiId(id));
 }
 /**根据小类id直接查询所有的大类*/
 @RequestMapping(value = "/supplyMaterial/supplyByDaiId/{id}", method = RequestMethod.GET)
 public ResponseInfo getAgentByDaiId(@PathVariable Integer id) throws Exception {
	 
     return new ResponseInfo(this.iAlldaiUserInGongService.findAllGongUserByDaiId(id));
 }
 /**根据门店id查询供应商*/
 @RequestMapping(value = "/supplyMaterial/supplyByShopid/{id}", method = RequestMethod.GET)
 public ResponseInfo supplyByShopid(@PathVariable Integer id) throws Exception {
     // The GET variant of supplyByShopid, keyed by the path id. The POST overload further down
     // queries a different service.
     return new ResponseInfo(this.iAlldaiUserInGongService.findAllGongUserByShopid(id));
 }
    /**保存小类供应商有没有要求分配冠名商*/
 @RequestMapping(value = "/supplyMaterial/saveRelation", method = RequestMethod.POST)
 public ResponseInfo saveRelation(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
     // The whole posted SupplyMaterial goes to the service, and its reply is returned as is.
     return new ResponseInfo(this.supplyMaterialService.saveRelation(supplyMaterial));
 }
 /**查询当前用户能不能分配冠名商*/
 @RequestMapping(path = "/supplyMaterial/haveAuth/{shopId}", method = RequestMethod.GET)
 public ResponseInfo haveAuth(@PathVariable Integer shopId) throws Exception {
     // The shop id from the path is the only input; the service decides the answer.
     return new ResponseInfo(this.supplyMaterialService.haveAuth(shopId));
 }
 /**下单 */
    @RequestMapping(value = "/supplyMaterial/orderQuantity", method = RequestMethod.POST)
    public ResponseInfo orderQuantity(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
        // From here down, each step posts a full SupplyMaterial to its own service method. The
        // controller does not check the order of the steps, so any sequencing rules live in the
        // service.
        return new ResponseInfo(this.supplyMaterialService.orderQuantity(supplyMaterial));
    }
    /**供应商核对  上传供应报备单*/
    @RequestMapping(value = "/supplyMaterial/check", method = RequestMethod.POST)
    public ResponseInfo supplyMaterialCheck(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
        // Supplier check and filing of the supply report.
        return new ResponseInfo(this.supplyMaterialService.supplyMaterialCheck(supplyMaterial));
    }
    /**供应商上传合同图片 */
    @RequestMapping(value = "/supplyMaterial/uploadhetong", method = RequestMethod.POST)
    public ResponseInfo uploadhetong(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
        // The hetong path maps to uploadContract.
        return new ResponseInfo(this.supplyMaterialService.uploadContract(supplyMaterial));
    }
    /**供应商上传首付款凭证*/
    @RequestMapping(value = "/supplyMaterial/uploadshoufukuan", method = RequestMethod.POST)
    public ResponseInfo uploadshoufukuan(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
        // The shoufukuan path maps to uploadPayment.
        return new ResponseInfo(this.supplyMaterialService.uploadPayment(supplyMaterial));
    }
    /**供应商上传发货单图片*/
    @RequestMapping(value = "/supplyMaterial/uploadghsfh", method = RequestMethod.POST)
    public ResponseInfo uploadghsfh(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
        // The ghsfh path maps to uploadDeliver.
        return new ResponseInfo(this.supplyMaterialService.uploadDeliver(supplyMaterial));
    }
    /**供应商上传到货确认单*/
    @RequestMapping(value = "/supplyMaterial/uploadghsdaohuo", method = RequestMethod.POST)
    public ResponseInfo uploadghsdaohuo(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
        // The ghsdaohuo path maps to uploadComfirm.
        return new ResponseInfo(this.supplyMaterialService.uploadComfirm(supplyMaterial));
    }
    /**供应商上传安装确认单*/
    @RequestMapping(value = "/supplyMaterial/uploadghsanzhuang", method = RequestMethod.POST)
    public ResponseInfo uploadghsanzhuang(@RequestBody SupplyMaterial supplyMaterial) throws Exception {
        // The ghsanzhuang path maps to uploadFinalComfirm, the last of the upload steps.
        return new ResponseInfo(this.supplyMaterialService.uploadFinalComfirm(supplyMaterial));
    }
	/**人员管理检索*/
	@RequestMapping(value = "/agentHelper/conditionSerach", method = RequestMethod.POST)
	public ResponseInfo conditionSerachAgentHelper(@RequestBody AgentHelper agentHelper) throws ParseException {
		// The posted AgentHelper is the search condition, and a ParseException from the service is
		// passed straight out of the handler.
		return new ResponseInfo(this.iAgentHelperService.querybyAgentHelper(agentHelper));
	}
	/**冠名商检索*/
	@RequestMapping(value = "/alldaiUserInGong/conditionSerach", method = RequestMethod.POST)
	public ResponseInfo conditionSerachAlldaiUserInGong(@RequestBody AlldaiUserInGong alldaiUserInGong) throws ParseException {
		// The list is returned as the service built it, with no extra filtering here.
		List<AlldaiUserInGong> alldaiUserInGongList = this.iAlldaiUserInGongService.queryByCondition(alldaiUserInGong);
		return new ResponseInfo(alldaiUserInGongList);
	}

	/**查询已提供供应商负责人的门店数据*/
	@RequestMapping(value = "/checkSupply/supplyByShopid", method = RequestMethod.POST)
	public ResponseInfo supplyByShopid(@RequestBody CheckSupply checkSupply) throws Exception {
		// Only shopid and supplytype are read from the posted CheckSupply, and any other fields in
		// the body are ignored.
		return new ResponseInfo(this.checkSupplyService.findByShopidAndSupplytype(checkSupply.getShopid(),checkSupply.getSupplytype()));
	}

	@RequestMapping(path="/supplyMaterial/{shopid}",method = RequestMethod.GET)
	public ResponseInfo getAllByShopid(@PathVariable Integer shopid) throws Exception {
		// The list always holds exactly six entries in this fixed order, and none are null because
		// the helper substitutes a placeholder.
		List<SupplyMaterial> materialList = new ArrayList<>();
		// Each call pairs a lookup key with a display label. The key must match the one used by
		// the per-type GET endpoints above.
		materialList.add(getSupplyMaterialByShopid("biaoshi",shopid,"标识"));
		materialList.add(getSupplyMaterialByShopid("daoju",shopid,"道具"));
		materialList.add(getSupplyMaterialByShopid("zhantingdizhuan",shopid,"展厅地砖"));
		materialList.add(getSupplyMaterialByShopid("chejiandizhuan",shopid,"车间地砖"));
		materialList.add(getSupplyMaterialByShopid("dengju",shopid,"灯具"));
		materialList.add(getSupplyMaterialByShopid("duomeiti",shopid,"多媒体"));
		return new ResponseInfo(materialList);
	}

	/**
	 * 查询门店某类供应物料，没有记录时返回"未安排"的占位对象，并把supplytype替换为类型名称
	 * @param type
	 * @param shopid
	 * @param typeName
	 * @return
	 */
	private SupplyMaterial getSupplyMaterialByShopid(String type, Integer shopid,String typeName) {
		// A shop with no record for this type gets null here.
		SupplyMaterial supplyMaterial = this.supplyMaterialService.findBySupplytypeAndShopid(type,shopid);
		if(supplyMaterial==null){
			// Builds the placeholder from the shop id, the label 未安排 and the lookup key, passing
			// the values straight to the constructor.
			supplyMaterial = new SupplyMaterial(1,shopid,"未安排",type,null);
		}
		// Replaces the key with the display label on found records and placeholders alike. For
		// example, a daoju record comes back with supplytype 道具, so callers cannot reuse that
		// field as a lookup key.
		supplyMaterial.setSupplytype(typeName);
		return supplyMaterial;
	}
}
