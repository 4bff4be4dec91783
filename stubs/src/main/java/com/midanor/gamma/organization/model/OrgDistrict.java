// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.organization.model;

import java.io.Serializable;

/**
 * An administrative district: level 0 = country, 1 = province, 2 = city, 3 = district; cityLevel 1-6 grades a city.
 */
public class OrgDistrict implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long pid;
    private String name;
    private Integer level;
    private Integer cityLevel;
    private String telCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getCityLevel() {
        return cityLevel;
    }

    public void setCityLevel(Integer cityLevel) {
        this.cityLevel = cityLevel;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

}
