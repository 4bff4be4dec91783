/*
 * Maps one row of nd_bss through JPA with Hibernate, holding a shop's site record: tier choice
 * flags, trade-area and land details, lease and construction dates, building dimensions, location
 * codes and shop type, all tied to a shop by shopid. Every mapping annotation sits on a getter, so
 * Hibernate uses property access and reads and writes each value through its getter and setter
 * pair. Two Hibernate options narrow the generated SQL to the columns that matter, and the
 * tradeareas list lives in memory only.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * DynamicUpdate makes each UPDATE list only the columns whose values changed since loading, and
 * DynamicInsert leaves null-valued columns out of each INSERT so the database's own column
 * defaults apply; saving a new record with only shopid and address set sends an INSERT whose data
 * columns are just shop_id and address.
 */
@Entity
@Table(name = "nd_bss")
@DynamicUpdate
@DynamicInsert
public class Bss implements Serializable {

    private Integer id;
    //低级店是否选择
    private Boolean notfirstshopfive;
    //三级店是否选择
    private Boolean notfirstshopfour;
    //二级展厅加售后是否选择
    private Boolean notfirstshopthree;
    //二级展厅是否选择
    private Boolean notfirstshoptwo;

    /**
     * Mapped to first_shop_three; like every flag here it is a Boolean wrapper, so null, which
     * DynamicInsert omits from an INSERT, stays distinct from false.
     */
    private Boolean firstshopthree;

    /**
     * Mapped to first_shop_two, with the same null handling as the other flags.
     */
    private Boolean firstshoptwo;

    //商圈
    private String tradearea;

    /**
     * Held in memory only, because its getter is Transient; it is never saved or loaded, unlike
     * the single tradearea string kept in trade_area, so it is null on every freshly loaded row.
     */
    private List<String> tradeareas;

    //地址
    private String address;
    //区域
    private String locations;
    //商圈名称
    private String businessname;
    //形成时间
    private Date formationtime;
    //规模排名
    private String scaleranked;
    //品牌数量
    private String brandnum;
    //品牌明细
    private String branddetail;
    //土地来源
    private String landsources;
    //土地状态
    private String landstatus;
    //租期开始时间
    private Date leasestart;
    //租期结束时间
    private Date leaseend;
    /**
     * firstshopone and firstshopfour map to first_shop_one and first_shop_four and may be null
     * like the other flags.
     */
    private Boolean firstshopone;
    private Boolean firstshopfour;
    //精品店是否选择
    private Boolean notfirstshopone;
    //建设模式
    private String jsmode;
    //优秀](SS级)    良好 （S级）   中（A级）   合格（B级）   不合格（C级）
    private String sqgrade;
    //营建开始日期
    private Date constructionstart;
    //营建结束日期
    private Date constructionend;
    //土地面积
    private String soilarea;
    //土地面宽
    private String soilwidth;
    //土地面深
    private String soildepth;
    //建筑面积
    private String buildarea;
    //建筑面积（面宽）
    private String buildwidth;
    //建筑面积（面深）
    private String builddepth;
    //建筑整体高度
    private String overallheight;
    //建筑车展高度
    private String showcaseheight;
    //售后面积
    private String aftersalebuildarea;
    //店铺id
    private Integer shopid;

    //店铺类型1.二级店，4.精品店，5.三级店
    private Integer shoptype;

    //店铺种类：用于BSS等详细信息
    private String shopgenre;

    /**
     * Longitude and latitude are nullable doubles in the lng and lat columns; no range is checked
     * here.
     */
    private  Double lng;
    private  Double lat; 
    //城市分类
    private  String citytype;
    //所属地区id
    private  String areacode;
    //区域
    private  String region;
    //所在省份id
    private Long provinceid;
    //所在城市id
    private Long cityid;
    // 所在的区县
    private Long districtid;

    /**
     * Maps to region_id, a numeric column held apart from the region text column.
     */
    private Long regionid;

    /**
     * Free-text values stored in landsources_other and landstatus_other, next to the landsources
     * and landstatus columns.
     */
    private String landsourcesOther;
    private String landstatusOther;

    //门店等级-记录中文
    private String shopLevel;
    //门店等级-记录ID
    private String shopLevelId;

    /**
     * JPA needs a no-argument constructor so Hibernate can create instances before filling them
     * through the setters; every field starts null.
     */
    public Bss() {
    }


    /**
     * Placing Id on this getter fixes property access for the whole entity, so annotations put on
     * fields would be ignored; GeneratedValue without a strategy lets the provider choose key
     * generation, and id stays null until the entity is persisted.
     */
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The level text and its id sit in two columns that nothing here keeps in step, so callers
     * must set shopLevel and shopLevelId together.
     */
    @Column(name = "shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    @Column(name = "shop_level_id")
    public String getShopLevelId() {
        return shopLevelId;
    }

    public void setShopLevelId(String shopLevelId) {
        this.shopLevelId = shopLevelId;
    }

    /**
     * Each not_first_shop flag maps to its own column and may be null, which leaves it out of an
     * INSERT.
     */
    @Column(name = "not_first_shop_five")
    public Boolean getNotfirstshopfive() {
        return notfirstshopfive;
    }

    public void setNotfirstshopfive(Boolean notfirstshopfive) {
        this.notfirstshopfive = notfirstshopfive;
    }

    @Column(name = "not_first_shop_four")
    public Boolean getNotfirstshopfour() {
        return notfirstshopfour;
    }

    public void setNotfirstshopfour(Boolean notfirstshopfour) {
        this.notfirstshopfour = notfirstshopfour;
    }

    @Column(name = "not_first_shop_three")
    public Boolean getNotfirstshopthree() {
        return notfirstshopthree;
    }

    public void setNotfirstshopthree(Boolean notfirstshopthree) {
        this.notfirstshopthree = notfirstshopthree;
    }

    @Column(name = "not_first_shop_two")
    public Boolean getNotfirstshoptwo() {
        return notfirstshoptwo;
    }

    public void setNotfirstshoptwo(Boolean notfirstshoptwo) {
        this.notfirstshoptwo = notfirstshoptwo;
    }

    @Column(name = "first_shop_three")
    public Boolean getFirstshopthree() {
        return firstshopthree;
    }

    public void setFirstshopthree(Boolean firstshopthree) {
        this.firstshopthree = firstshopthree;
    }

    @Column(name = "first_shop_two")
    public Boolean getFirstshoptwo() {
        return firstshoptwo;
    }

    public void setFirstshoptwo(Boolean firstshoptwo) {
        this.firstshoptwo = firstshoptwo;
    }

    /**
     * The one persisted trade area; the tradeareas list is separate and never written.
     */
    @Column(name = "trade_area")
    public String getTradearea() {
        return tradearea;
    }

    public void setTradearea(String tradearea) {
        this.tradearea = tradearea;
    }

    @Column(name = "address")
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "locations")
    public String getLocations() {
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    @Column(name = "business_name")
    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    /**
     * With no Temporal annotation Hibernate maps this Date as a timestamp; under JPA, length only
     * sizes string columns, so it does not shape this column.
     */
    @Column(name = "formation_time", length = 19)
    public Date getFormationtime() {
        return formationtime;
    }

    public void setFormationtime(Date formationtime) {
        this.formationtime = formationtime;
    }

    @Column(name = "scale_ranked")
    public String getScaleranked() {
        return scaleranked;
    }

    public void setScaleranked(String scaleranked) {
        this.scaleranked = scaleranked;
    }

    @Column(name = "brand_number")
    public String getBrandnum() {
        return brandnum;
    }

    public void setBrandnum(String brandnum) {
        this.brandnum = brandnum;
    }

    @Column(name = "brand_detail")
    public String getBranddetail() {
        return branddetail;
    }

    public void setBranddetail(String branddetail) {
        this.branddetail = branddetail;
    }

    @Column(name = "land_sources")
    public String getLandsources() {
        return landsources;
    }

    public void setLandsources(String landsources) {
        this.landsources = landsources;
    }

    @Column(name = "land_status")
    public String getLandstatus() {
        return landstatus;
    }

    public void setLandstatus(String landstatus) {
        this.landstatus = landstatus;
    }

    /**
     * Lease start and end are stored independently, and nothing here checks that leasestart comes
     * before leaseend.
     */
    @Column(name = "lease_start", length = 19)
    public Date getLeasestart() {
        return leasestart;
    }

    public void setLeasestart(Date leasestart) {
        this.leasestart = leasestart;
    }

    @Column(name = "lease_end", length = 19)
    public Date getLeaseend() {
        return leaseend;
    }

    public void setLeaseend(Date leaseend) {
        this.leaseend = leaseend;
    }

    @Column(name = "first_shop_one")
    public Boolean getFirstshopone() {
        return firstshopone;
    }

    public void setFirstshopone(Boolean firstshopone) {
        this.firstshopone = firstshopone;
    }

    @Column(name = "first_shop_four")
    public Boolean getFirstshopfour() {
        return firstshopfour;
    }

    public void setFirstshopfour(Boolean firstshopfour) {
        this.firstshopfour = firstshopfour;
    }

    @Column(name = "not_first_shop_one")
    public Boolean getNotfirstshopone() {
        return notfirstshopone;
    }

    public void setNotfirstshopone(Boolean notfirstshopone) {
        this.notfirstshopone = notfirstshopone;
    }

    /**
     * The Java property is jsmode but the column is build_mode, so JPQL queries use jsmode while
     * native SQL uses build_mode.
     */
    @Column(name = "build_mode")
    public String getJsmode() {
        return jsmode;
    }

    public void setJsmode(String jsmode) {
        this.jsmode = jsmode;
    }

    /**
     * Stored as free text; the grade labels in the field comment are not enforced by this mapping.
     */
    @Column(name = "sqgrade")
    public String getSqgrade() {
        return sqgrade;
    }

    public void setSqgrade(String sqgrade) {
        this.sqgrade = sqgrade;
    }

    /**
     * Construction start and end, like the lease dates, carry no ordering check.
     */
    @Column(name = "construction_start", length = 19)
    public Date getConstructionstart() {
        return constructionstart;
    }

    public void setConstructionstart(Date constructionstart) {
        this.constructionstart = constructionstart;
    }

    @Column(name = "construction_end", length = 19)
    public Date getConstructionend() {
        return constructionend;
    }

    public void setConstructionend(Date constructionend) {
        this.constructionend = constructionend;
    }

    /**
     * Land and building sizes are kept as strings, so any arithmetic needs parsing first, and a
     * blank or non-numeric value is stored as given.
     */
    @Column(name = "soil_area")
    public String getSoilarea() {
        return soilarea;
    }

    public void setSoilarea(String soilarea) {
        this.soilarea = soilarea;
    }

    @Column(name = "soil_width")
    public String getSoilwidth() {
        return soilwidth;
    }

    public void setSoilwidth(String soilwidth) {
        this.soilwidth = soilwidth;
    }

    @Column(name = "soil_depth")
    public String getSoildepth() {
        return soildepth;
    }

    public void setSoildepth(String soildepth) {
        this.soildepth = soildepth;
    }

    @Column(name = "build_area")
    public String getBuildarea() {
        return buildarea;
    }

    public void setBuildarea(String buildarea) {
        this.buildarea = buildarea;
    }

    @Column(name = "build_width")
    public String getBuildwidth() {
        return buildwidth;
    }

    public void setBuildwidth(String buildwidth) {
        this.buildwidth = buildwidth;
    }

    @Column(name = "build_depth")
    public String getBuilddepth() {
        return builddepth;
    }

    public void setBuilddepth(String builddepth) {
        this.builddepth = builddepth;
    }

    @Column(name = "overall_height")
    public String getOverallheight() {
        return overallheight;
    }

    public void setOverallheight(String overallheight) {
        this.overallheight = overallheight;
    }

    @Column(name = "show_case_height")
    public String getShowcaseheight() {
        return showcaseheight;
    }

    public void setShowcaseheight(String showcaseheight) {
        this.showcaseheight = showcaseheight;
    }

    @Column(name = "after_sale_build_area")
    public String getAftersalebuildarea() {
        return aftersalebuildarea;
    }

    public void setAftersalebuildarea(String aftersalebuildarea) {
        this.aftersalebuildarea = aftersalebuildarea;
    }
    /**
     * Links this record to its shop by a plain id rather than a JPA relationship, so loading a Bss
     * never loads the shop itself.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    /**
     * Transient keeps this List out of the mapping; without it, property access would try to map a
     * plain List getter as a column, which Hibernate cannot do.
     */
    @Transient
    public List<String> getTradeareas() {
        return tradeareas;
    }

    public void setTradeareas(List<String> tradeareas) {
        this.tradeareas = tradeareas;
    }
    /**
     * Integer code for the shop type; the field comment lists 1, 4 and 5, but no other value is
     * rejected here.
     */
    @Column(name = "shop_type")
    public Integer getShoptype() {
        return shoptype;
    }
    public void setShoptype(Integer shoptype) {
        this.shoptype = shoptype;
    }
    /**
     * Text kept in shop_genre, a column separate from the numeric shop_type.
     */
    @Column(name = "shop_genre")
    public String getShopgenre() {
        return shopgenre;
    }
    public void setShopgenre(String shopgenre) {
        this.shopgenre = shopgenre;
    }
    @Column(name = "lng")
	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}
	@Column(name = "lat")
	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}
	/**
	 * City type and area code are plain strings with no format check.
	 */
	@Column(name = "city_type")
	public String getCitytype() {
		return citytype;
	}

	public void setCitytype(String citytype) {
		this.citytype = citytype;
	}
	@Column(name = "area_code")
	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
	 @Column(name = "region")
	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

    /**
     * Province, city and district ids are Long wrappers, so a missing level stays null rather than
     * 0.
     */
    @Column(name = "province_id")
    public Long getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(Long provinceid) {
        this.provinceid = provinceid;
    }
    @Column(name = "city_id")
    public Long getCityid() {
        return cityid;
    }

    public void setCityid(Long cityid) {
        this.cityid = cityid;
    }
    @Column(name = "district_id")
    public Long getDistrictid() {
        return districtid;
    }

    public void setDistrictid(Long districtid) {
        this.districtid = districtid;
    }
    @Column(name = "region_id")
    public Long getRegionid() {
        return regionid;
    }

    public void setRegionid(Long regionid) {
        this.regionid = regionid;
    }
	@Column(name = "landsources_other")
    public String getLandsourcesOther() {
        return landsourcesOther;
    }

    public void setLandsourcesOther(String landsourcesOther) {
        this.landsourcesOther = landsourcesOther;
    }
	@Column(name = "landstatus_other")
	public String getLandstatusOther() {
		return landstatusOther;
	}

	public void setLandstatusOther(String landstatusOther) {
		this.landstatusOther = landstatusOther;
	}
    
}
