/*
 * Display names for the actors in the dealer network-joining review, kept as fixed Chinese labels.
 */
package com.midanor.dop.dealer.geely.enums;

public interface JoinNetActorsName {

    String DEVELOPMENTMANAGER = "开发经理";
    String REGIONALMANAGERC = "大区经理";
    String SPOTINVESTIGATION = "实地考察员";
    String INSIDEREVIEWMEETING = "内部评审会";
    String STATEMENTMEETING = "陈述会";
    String DIRECTOR = "总监";
    String DEPUTYMANAGER = "分管副总";
    String GENERALMANAGER = "领克总经理";


}
