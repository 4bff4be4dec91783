/*
 * Plain holder for one field change, carrying the field's name, a second name for it, the value
 * before and the value after, all set and read through accessors with no checks.
 */
package com.midanor.dop.dealer.geely.model.Infomodify;

public class Infomodify {
	//要修改的数据
String dataname;
/**
 * A second name for the changed field, kept beside dataname; the two are set separately and
 * nothing keeps them in step.
 */
String datanamecn;
//原本的数据
String rowdata;
//修改后的数据
String modifydata;
public String getDataname() {
	return dataname;
}
public void setDataname(String dataname) {
	this.dataname = dataname;
}
public String getRowdata() {
	return rowdata;
}
public void setRowdata(String rowdata) {
	this.rowdata = rowdata;
}
public String getModifydata() {
	return modifydata;
}
public void setModifydata(String modifydata) {
	this.modifydata = modifydata;
}

public String getDatanamecn() {
	return datanamecn;
}
public void setDatanamecn(String datanamecn) {
	this.datanamecn = datanamecn;
}

}
