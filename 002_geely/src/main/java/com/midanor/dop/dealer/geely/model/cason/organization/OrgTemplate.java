package com.midanor.dop.dealer.geely.model.cason.organization;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * Local copy of an organisation template of the organisation platform. id is the platform's
 * template id (nd_buildshopmoney.template_id refers to it); mainid is the local key, kept when a
 * template is synced again.
 */
@Entity
@Table(name = "nd_org_template")
@DynamicInsert
@DynamicUpdate
public class OrgTemplate {

    private Integer mainid;
    private Long id;
    private String name;

    @Id
    @GeneratedValue
    @Column(name = "mainid")
    public Integer getMainid() {
        return mainid;
    }

    public void setMainid(Integer mainid) {
        this.mainid = mainid;
    }

    @Column(name = "template_id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
