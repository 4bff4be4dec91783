/*
 * Lists the message keys the workbench reports on failure, one constant per key. toString returns
 * the stored key instead of the constant name, so printing or concatenating a constant gives a
 * dotted key such as workbench.widget.not.found. The constants are grouped by the widget, app,
 * display type, association, user category, bulletin and bulletin log records they concern,
 * followed by keys for queries and user edits.
 */
package com.midanor.dop.workbench.dashboard.enums;

/**
 * 错误消息码
 */
public enum ErrorMessage {

  /**
   * Create, update and delete keys follow workbench.<action>.<entity>.fail, while not-found keys
   * drop the action and read workbench.<entity>.not.found.
   */
  WIDGET_CREATE_FAIL("workbench.create.widget.fail"),
  WIDGET_UPDATE_FAIL("workbench.update.widget.fail"),
  WIDGET_DELETE_FAIL("workbench.delete.widget.fail"),
  WIDGET_NOT_FOUND("workbench.widget.not.found"),

  APP_CREATE_FAIL("workbench.create.app.fail"),
  APP_UPDATE_FAIL("workbench.update.app.fail"),
  APP_DELETE_FAIL("workbench.delete.app.fail"),
  APP_NOT_FOUND("workbench.app.not.found"),
  APP_NOT_CLEAN("workbench.app.not.clean"),

  DISPLAYTYPE_CREATE_FAIL("workbench.create.displayType.fail"),
  DISPLAYTYPE_UPDATE_FAIL("workbench.update.displayType.fail"),
  DISPLAYTYPE_DELETE_FAIL("workbench.delete.displayType.fail"),

  /**
   * The association groups use the stems cateWidgetAssc, userWidgetAssc, cateAppAssc and
   * userAppAssc in their keys, which differ from the shorter constant names.
   */
  CATEWIDGET_CREATE_FAIL("workbench.create.cateWidgetAssc.fail"),
  CATEWIDGET_UPDATE_FAIL("workbench.update.cateWidgetAssc.fail"),
  CATEWIDGET_DELETE_FAIL("workbench.delete.cateWidgetAssc.fail"),

  USERWIDGET_CREATE_FAIL("workbench.create.userWidgetAssc.fail"),
  USERWIDGET_UPDATE_FAIL("workbench.update.userWidgetAssc.fail"),
  USERWIDGET_DELETE_FAIL("workbench.delete.userWidgetAssc.fail"),

  CATEAPP_CREATE_FAIL("workbench.create.cateAppAssc.fail"),
  CATEAPP_UPDATE_FAIL("workbench.update.cateAppAssc.fail"),
  CATEAPP_DELETE_FAIL("workbench.delete.cateAppAssc.fail"),

  USERAPP_CREATE_FAIL("workbench.create.userAppAssc.fail"),
  USERAPP_UPDATE_FAIL("workbench.update.userAppAssc.fail"),
  USERAPP_DELETE_FAIL("workbench.delete.userAppAssc.fail"),

  USERCATEGORY_CREATE_FAIL("workbench.create.usercategory.fail"),
  USERCATEGORY_UPDATE_FAIL("workbench.update.usercategory.fail"),
  USERCATEGORY_DELETE_FAIL("workbench.delete.usercategory.fail"),
  /**
   * These two use plural stems (creates, deleteAll, usercategories), which keeps them apart from
   * the singular user category keys above.
   */
  USERCATEGORY_CREATES_FAIL("workbench.creates.usercategories.fail"),
  USERCATEGORY_DELETEALL_FAIL("workbench.deleteAll.usercategories.fail"),

  BULLETIN_CREATE_FAIL("workbench.create.bulletin.fail"),
  BULLETIN_UPDATE_FAIL("workbench.update.bulletin.fail"),
  BULLETIN_DELETE_FAIL("workbench.delete.bulletin.fail"),
  BULLETIN_NOT_FOUND("workbench.bulletin.not.found"),

  BULLETIN_LOG_CREATE_FAIL("workbench.create.bulletinLog.fail"),
  BULLETIN_LOG_UPDATE_FAIL("workbench.update.bulletinLog.fail"),
  BULLETIN_LOG_DELETE_FAIL("workbench.delete.bulletinLog.fail"),

  /**
   * From here keys end in .error rather than .fail, so one record can have two keys:
   * ADD_BULLETIN_ERROR gives workbench.add.bulletin.error while BULLETIN_CREATE_FAIL gives
   * workbench.create.bulletin.fail.
   */
  ADD_APPLICATIONWIDGET_ERROR("workbench.add.applicationWidget.error"),
  MOD_APPLICATIONWIDGET_ERROR("workbench.update.applicationWidget.error"),
  DEL_APPLICATIONWIDGET_ERROR("workbench.delete.applicationWidget.error"),

  ADD_APPLICATION_ERROR("workbench.add.application.error"),
  MOD_APPLICATION_ERROR("workbench.update.application.error"),
  DEL_APPLICATION_ERROR("workbench.delete.application.error"),

  ADD_BULLETIN_ERROR("workbench.add.bulletin.error"),
  EDIT_BULLETIN_ERROR("workbench.edit.bulletin.error"),
  DELETE_BULLETIN_ERROR("workbench.delete.bulletin.error"),

  GET_PERSONALINFO_ERROR("workbench.getPersonalInfo.error"),
  PAGING_WIDGETS_ERROR("workbench.pageWidgets.error"),
  PAGING_APPS_ERROR("workbench.pageApps.error"),
  /**
   * The LOAD_ constants map to getWidgetById and getAppById keys, so these key stems name the
   * lookup rather than the constant.
   */
  LOAD_WIDGET_ERROR("workbench.getWidgetById.error"),
  LOAD_APP_ERROR("workbench.getAppById.error"),
  GET_APP_ERROR("workbench.getApp.error"),
  LIST_APPS_ERROR("workbench.listApps.error"),
  GET_DISPLAY_TYPES_ERROR("workbench.getDisplayTypes.error"),
  GET_WIDGET_TYPES_ERROR("workbench.getWidgetTypes.error"),
  GET_WIDGET_SUB_TYPES_ERROR("workbench.getSubTypes.error"),
  GET_APPS_AND_WIDGETS_ERROR("workbench.usercategoryGetAppsAndWidgets.error"),
  GET_USERCATEGORY_LIST_ERROR("workbench.getUsercategoryList.error"),
  SYNC_CATEGORYS_ERROR("workbench.syncCategories.error"),
  GET_CURRENT_USER_FAIL("workbench.getCurrentUser.fail"),
  GET_CURRENT_CATEGORYCODE_FAIL("workbench.getCurrentCategoryCode.fail"),
  USER_GET_APPS_ERROR("workbench.userGetApps.error"),
  USER_GET_APPS_DETAIL_ERROR("workbench.userGetAppsDetail.error"),
  USER_GET_WIDGETS_ERROR("workbench.userGetWidgets.error"),
  USER_GET_WIDGETS_DETAIL_ERROR("workbench.userGetWidgetsDetail.error"),
  GET_URGENT_BACKLOGS_ERROR("workbench.getUrgentBacklogs.error"),
  GET_UNFINISH_BACKLOGS_ERROR("workbench.getUnfinishBacklogs.error"),
  GET_BACKLOG_MESSAGES_ERROR("workbench.getBacklogMessages.error"),
  /**
   * This key reuses the getBacklogMessages stem of the line above and differs from it only in the
   * fail suffix.
   */
  GET_MESSAGE_LIST_FAIL("workbench.getBacklogMessages.fail"),
  GET_WEATHER_ERROR("workbench.getWeather.error"),
  GET_CREDENTIAL_FAIL("workbench.getCredential.fail"),
  GET_CREDENTIAL_ERROR("workbench.getCredential.error"),
  GET_DOWNLOADURL_FAIL("workbench.getDownLoadUrl.fail"),
  GET_DOWNLOADURL_ERROR("workbench.getDownLoadUrl.error"),

  PAGING_BULLETINS_ERROR("workbench.paging.bulletins.error"),
  GET_BULLETIN_ERROR("workbench.get.bulletin.error"),
  GET_BULLETIN_STATUS_ERROR("workbench.get.bulletin.status.error"),
  /**
   * Unlike every other key here, this one carries no workbench. prefix.
   */
  DC_NOT_FOUND("dc.not.found"),


  EDIT_APPS_AND_WIDGETS_ERROR("workbench.usercategoryEditAppsAndWidgets.error"),
  USER_EDIT_APPS_ERROR("workbench.homePage.editApps.error"),
  USER_EDIT_WIDGETS_ERROR("workbench.homePage.editWidgets.error"),
  PARAM_TOO_LONG("workbench.param.too.long"),
  /**
   * The comma before the semicolon is legal Java and ends the constant list.
   */
  PARAM_INVALID("workbench.param.invalid"),;

  /**
   * Assigned once by the constructor and read only by toString.
   */
  private String message;

  private ErrorMessage(String message) {
    this.message = message;
  }

  /**
   * 获取错误代码
   */
  @Override
  public String toString() {
    return message;
  }
}
