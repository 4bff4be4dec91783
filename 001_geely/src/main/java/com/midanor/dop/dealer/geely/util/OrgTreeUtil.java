/*
 * Builds a new, hard-coded tree of dealer job positions on each call and returns its root. Every
 * node gets a numeric job code, an English key as its title and a Chinese display name. All nodes
 * are created first and only then linked: the root's four children are attached, then each
 * director's children, and finally five single-child links. No node is cached or reused, so each
 * caller gets its own objects.
 */
package com.midanor.dop.dealer.geely.util;

import com.midanor.dop.dealer.geely.model.cason.organization.TempOrgTree;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Has no fields, so concurrent calls to generateTree share no state.
 */
public class OrgTreeUtil {

    /**
     * Builds the fixed dealer organization tree:
     *
     *
     *
            总经理 generalManager
                    销售总监 salesDirector
                        零售经理 retailManager
                            展厅主管 hallCharge
                        渠道及大客户经理 customerManager
                        增值业务经理 businessManager
                        业务支持 businessSupport
                            计划员 planer
                    市场及CRM总监 crmDirector
                        市场专业 marketCommissioner
                        客户关系管理专员 customerRelationship
                    售后总监 afterSalesDirector
                        服务经理 serviceManager
                            收银员 cashier
                        备件经理 backupsManager
                            备件计划 backupsPlan
                        车间经理 workshopManager
                        技术专家 technologyExpert
                            技术内训师 technologyTrain
                    财务经理 financeManager
     *
     * @return the root node (general manager)
     */
    public static TempOrgTree generateTree(){
        // Job codes follow creation order, not tree position: 1 is the root, 2 to 5 sit directly
        // under it, 6 to 14 and 20 sit one level lower, and 15 to 19 are the deepest nodes.
        TempOrgTree generalManager = new TempOrgTree();
        generalManager.setJobcode(1);
        generalManager.setTitle("generalManager");
        generalManager.setName("总经理");
        generalManager.setChildren(new ArrayList<>());

        TempOrgTree salesDirector = new TempOrgTree();
        salesDirector.setJobcode(2);
        salesDirector.setTitle("salesDirector");
        salesDirector.setName("销售总监");
        salesDirector.setChildren(new ArrayList<>());

        TempOrgTree crmDirector = new TempOrgTree();
        crmDirector.setJobcode(3);
        crmDirector.setTitle("crmDirector");
        crmDirector.setName("市场及CRM总监");
        crmDirector.setChildren(new ArrayList<>());

        TempOrgTree afterSalesDirector = new TempOrgTree();
        afterSalesDirector.setJobcode(4);
        afterSalesDirector.setTitle("afterSalesDirector");
        afterSalesDirector.setName("售后总监");
        afterSalesDirector.setChildren(new ArrayList<>());

        TempOrgTree financeManager = new TempOrgTree();
        financeManager.setJobcode(5);
        financeManager.setTitle("financeManager");
        financeManager.setName("财务经理");
        // The finance manager gets no children below, so its list stays the empty ArrayList set
        // here.
        financeManager.setChildren(new ArrayList<>());

        TempOrgTree retailManager = new TempOrgTree();
        retailManager.setJobcode(6);
        retailManager.setTitle("retailManager");
        retailManager.setName("零售经理");
        retailManager.setChildren(new ArrayList<>());

        TempOrgTree customerManager = new TempOrgTree();
        customerManager.setJobcode(7);
        customerManager.setTitle("customerManager");
        customerManager.setName("渠道及大客户经理");
        customerManager.setChildren(new ArrayList<>());

        TempOrgTree businessManager = new TempOrgTree();
        businessManager.setJobcode(8);
        businessManager.setTitle("businessManager");
        businessManager.setName("增值业务经理");
        businessManager.setChildren(new ArrayList<>());

        TempOrgTree businessSupport = new TempOrgTree();
        businessSupport.setJobcode(9);
        businessSupport.setTitle("businessSupport");
        businessSupport.setName("业务支持");
        businessSupport.setChildren(new ArrayList<>());

        TempOrgTree marketCommissioner = new TempOrgTree();
        marketCommissioner.setJobcode(10);
        marketCommissioner.setTitle("marketCommissioner");
        marketCommissioner.setName("市场专业");
        marketCommissioner.setChildren(new ArrayList<>());

        TempOrgTree serviceManager = new TempOrgTree();
        serviceManager.setJobcode(11);
        serviceManager.setTitle("serviceManager");
        serviceManager.setName("服务经理");
        serviceManager.setChildren(new ArrayList<>());

        TempOrgTree backupsManager = new TempOrgTree();
        backupsManager.setJobcode(12);
        backupsManager.setTitle("backupsManager");
        backupsManager.setName("备件经理");
        backupsManager.setChildren(new ArrayList<>());

        TempOrgTree workshopManager = new TempOrgTree();
        workshopManager.setJobcode(13);
        workshopManager.setTitle("workshopManager");
        workshopManager.setName("车间经理");
        workshopManager.setChildren(new ArrayList<>());

        TempOrgTree technologyExpert = new TempOrgTree();
        technologyExpert.setJobcode(14);
        technologyExpert.setTitle("technologyExpert");
        technologyExpert.setName("技术专家");
        technologyExpert.setChildren(new ArrayList<>());

        // Nodes from here on never get a children list from this method, so their children value
        // is whatever TempOrgTree starts with.
        TempOrgTree cashier = new TempOrgTree();
        cashier.setJobcode(15);
        cashier.setTitle("cashier");
        cashier.setName("收银员");

        TempOrgTree hallCharge = new TempOrgTree();
        hallCharge.setJobcode(16);
        hallCharge.setTitle("hallCharge");
        hallCharge.setName("展厅主管");

        TempOrgTree planer = new TempOrgTree();
        planer.setJobcode(17);
        planer.setTitle("planer");
        planer.setName("计划员");

        TempOrgTree backupsPlan = new TempOrgTree();
        backupsPlan.setJobcode(18);
        backupsPlan.setTitle("backupsPlan");
        backupsPlan.setName("备件计划");

        TempOrgTree technologyTrain = new TempOrgTree();
        technologyTrain.setJobcode(19);
        technologyTrain.setTitle("technologyTrain");
        technologyTrain.setName("技术内训师");

        TempOrgTree customerRelationship = new TempOrgTree();
        customerRelationship.setJobcode(20);
        customerRelationship.setTitle("customerRelationship");
        customerRelationship.setName("客户关系管理专员");

        // Arrays.asList returns a fixed-size list. These four calls replace the ArrayLists set
        // above with lists that throw UnsupportedOperationException on add or remove, so later
        // code must not try to grow the children of the root or of these three directors.
        generalManager.setChildren(Arrays.asList(salesDirector,crmDirector,afterSalesDirector,financeManager));
        salesDirector.setChildren(Arrays.asList(retailManager,customerManager,businessManager,businessSupport));
        // Customer relationship was created last with code 20, yet it lands here as a sibling of
        // the market role, code 10.
        crmDirector.setChildren(Arrays.asList(marketCommissioner,customerRelationship));
        afterSalesDirector.setChildren(Arrays.asList(serviceManager,backupsManager,workshopManager,technologyExpert));

        // These adds work only because these five nodes still hold the growable ArrayLists created
        // for them above; each gains exactly one child.
        retailManager.getChildren().add(hallCharge);
        businessSupport.getChildren().add(planer);
        backupsManager.getChildren().add(backupsPlan);
        technologyExpert.getChildren().add(technologyTrain);
        serviceManager.getChildren().add(cashier);

        // The caller receives only the root, and every other node is reached through children
        // lists; for example, the root leads to the after-sales director, then the service
        // manager, then the cashier (codes 1, 4, 11, 15).
        return generalManager;
    }
}
