/*
 * Maps one row of table nd_buildshopmoney through JPA, with Hibernate as the provider. A row holds
 * a shop type and level, text settings (money, width, height and the minimum size, park and
 * station), and Double amounts for building, operating, getting cars, net rewards and support.
 * Because @Id sits on getId, access is property-based, so Hibernate reads and writes every column
 * through the annotated getters and their setters, not through the private fields. Each getter
 * carries the exact column name, which is the only link between the Java property and the database
 * column.
 */
package com.midanor.dop.dealer.geely.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;

@DynamicInsert
@Entity
@Table(name = "nd_buildshopmoney")
public class ShopType {

    /**
     * Boxed so that null can mark an object that has not been inserted yet; the value is assigned
     * by the generator declared on getId.
     */
    private Integer id;

    /**
     * shoptype and shopLevel keep names as text, while shopTypeId and shopLevelId keep numeric ids
     * in separate columns; the entity does not derive one from the other, so both pairs must be
     * set together.
     */
    private String  shoptype;
    
    private String shopLevel;

    /**
     * money, width, height and the three min fields are mapped as Strings, so any number they hold
     * compares as text, where "10" sorts before "9", and must be parsed before arithmetic.
     */
    private String  money;

    private String  width;

    private String  height;

    private String  minsize;

    private String  minpark;

    private String  minstation;

    private Boolean status;

    private Double buildmoney;

    private Double operatemoney123;

    private Double operatemoney45;

    /**
     * getcarmoney1 to getcarmoney5 map to get_car_money_1 to get_car_money_5, with an underscore
     * before the digit, while the net reward columns have none (net_reward_new1); renaming a
     * getter or column must keep these spellings.
     */
    private Double getcarmoney1;

    private Double getcarmoney2;

    private Double getcarmoney3;

    private Double getcarmoney4;

    private Double getcarmoney5;

    /**
     * templateid and the two id fields below are stored as plain Integer columns, not as JPA
     * relations, so loading a ShopType fetches no linked object.
     */
    private Integer templateid;

    private Integer shopTypeId;
    
    private Integer shopLevelId;

    
	/**
	 * Five new and five change reward amounts, each its own nullable column; nothing here sums
	 * them or ties them to supportNew and supportChange.
	 */
	private Double netRewardNew1;

	private Double netRewardNew2;

	private Double netRewardNew3;

	private Double netRewardNew4;

	private Double netRewardNew5;
	
	private Double netRewardChange1;

	private Double netRewardChange2;

	private Double netRewardChange3;

	private Double netRewardChange4;

	private Double netRewardChange5;
	
	private Double supportNew;
	
	private Double supportChange;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "shop_type")
    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }
    
    @Column(name = "shop_level")
    public String getShopLevel() {
		return shopLevel;
	}

	public void setShopLevel(String shopLevel) {
		this.shopLevel = shopLevel;
	}

	@Column(name = "shop_level_id")
	public Integer getShopLevelId() {
		return shopLevelId;
	}

	public void setShopLevelId(Integer shopLevelId) {
		this.shopLevelId = shopLevelId;
	}

    @Column(name = "shop_type_id")
    public Integer getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(Integer shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    @Column(name = "money")
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Column(name = "width")
    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Column(name = "height")
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Column(name = "min_size")
    public String getMinsize() {
        return minsize;
    }

    public void setMinsize(String minsize) {
        this.minsize = minsize;
    }

    @Column(name = "min_park")
    public String getMinpark() {
        return minpark;
    }

    public void setMinpark(String minpark) {
        this.minpark = minpark;
    }

    @Column(name = "min_station")
    public String getMinstation() {
        return minstation;
    }

    public void setMinstation(String minstation) {
        this.minstation = minstation;
    }

    @Column(name = "status")
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Column(name = "build_money")
    public Double getBuildmoney() {
        return buildmoney;
    }

    public void setBuildmoney(Double buildmoney) {
        this.buildmoney = buildmoney;
    }

    @Column(name = "operate_money_123")
    public Double getOperatemoney123() {
        return operatemoney123;
    }

    public void setOperatemoney123(Double operatemoney123) {
        this.operatemoney123 = operatemoney123;
    }

    @Column(name = "operate_money_45")
    public Double getOperatemoney45() {
        return operatemoney45;
    }

    public void setOperatemoney45(Double operatemoney45) {
        this.operatemoney45 = operatemoney45;
    }

    @Column(name = "get_car_money_1")
    public Double getGetcarmoney1() {
        return getcarmoney1;
    }

    public void setGetcarmoney1(Double getcarmoney1) {
        this.getcarmoney1 = getcarmoney1;
    }

    @Column(name = "get_car_money_2")
    public Double getGetcarmoney2() {
        return getcarmoney2;
    }

    public void setGetcarmoney2(Double getcarmoney2) {
        this.getcarmoney2 = getcarmoney2;
    }

    @Column(name = "get_car_money_3")
    public Double getGetcarmoney3() {
        return getcarmoney3;
    }

    public void setGetcarmoney3(Double getcarmoney3) {
        this.getcarmoney3 = getcarmoney3;
    }

    @Column(name = "get_car_money_4")
    public Double getGetcarmoney4() {
        return getcarmoney4;
    }

    public void setGetcarmoney4(Double getcarmoney4) {
        this.getcarmoney4 = getcarmoney4;
    }

    @Column(name = "get_car_money_5")
    public Double getGetcarmoney5() {
        return getcarmoney5;
    }

    public void setGetcarmoney5(Double getcarmoney5) {
        this.getcarmoney5 = getcarmoney5;
    }

    /**
     * The displayname field is declared below this getter; field position is irrelevant because
     * the mapping is read from this annotated getter.
     */
    @Column(name = "display_name")
    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    private String displayname;

    @Column(name = "template_id")
    public Integer getTemplateid() {
        return templateid;
    }

    public void setTemplateid(Integer templateid) {
        this.templateid = templateid;
    }
    
    @Column(name = "net_reward_new1")
	public Double getNetRewardNew1() {
		return netRewardNew1;
	}

	public void setNetRewardNew1(Double netRewardNew1) {
		this.netRewardNew1 = netRewardNew1;
	}

	@Column(name = "net_reward_new2")
	public Double getNetRewardNew2() {
		return netRewardNew2;
	}

	public void setNetRewardNew2(Double netRewardNew2) {
		this.netRewardNew2 = netRewardNew2;
	}

	@Column(name = "net_reward_new3")
	public Double getNetRewardNew3() {
		return netRewardNew3;
	}

	public void setNetRewardNew3(Double netRewardNew3) {
		this.netRewardNew3 = netRewardNew3;
	}

	@Column(name = "net_reward_new4")
	public Double getNetRewardNew4() {
		return netRewardNew4;
	}

	public void setNetRewardNew4(Double netRewardNew4) {
		this.netRewardNew4 = netRewardNew4;
	}

	@Column(name = "net_reward_new5")
	public Double getNetRewardNew5() {
		return netRewardNew5;
	}

	public void setNetRewardNew5(Double netRewardNew5) {
		this.netRewardNew5 = netRewardNew5;
	}

	@Column(name = "net_reward_change1")
	public Double getNetRewardChange1() {
		return netRewardChange1;
	}

	public void setNetRewardChange1(Double netRewardChange1) {
		this.netRewardChange1 = netRewardChange1;
	}

	@Column(name = "net_reward_change2")
	public Double getNetRewardChange2() {
		return netRewardChange2;
	}

	public void setNetRewardChange2(Double netRewardChange2) {
		this.netRewardChange2 = netRewardChange2;
	}

	@Column(name = "net_reward_change3")
	public Double getNetRewardChange3() {
		return netRewardChange3;
	}

	public void setNetRewardChange3(Double netRewardChange3) {
		this.netRewardChange3 = netRewardChange3;
	}

	@Column(name = "net_reward_change4")
	public Double getNetRewardChange4() {
		return netRewardChange4;
	}

	public void setNetRewardChange4(Double netRewardChange4) {
		this.netRewardChange4 = netRewardChange4;
	}

	@Column(name = "net_reward_change5")
	public Double getNetRewardChange5() {
		return netRewardChange5;
	}

	public void setNetRewardChange5(Double netRewardChange5) {
		this.netRewardChange5 = netRewardChange5;
	}

	/**
	 * supportNew and supportChange are single amounts beside the five-way reward columns; both
	 * read as null when the row's column is NULL.
	 */
	@Column(name = "support_new")
	public Double getSupportNew() {
		return supportNew;
	}

	public void setSupportNew(Double supportNew) {
		this.supportNew = supportNew;
	}
	
	@Column(name = "support_change")
	public Double getSupportChange() {
		return supportChange;
	}

	public void setSupportChange(Double supportChange) {
		this.supportChange = supportChange;
	}
	
}
