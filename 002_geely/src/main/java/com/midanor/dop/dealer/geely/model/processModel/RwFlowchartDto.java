package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

/**
 * 承载流程图所需的样式迷你类
 */
@Data
public class RwFlowchartDto {

	/**
	 * All fields are boxed, so any style value may be null when a node sets none.
	 */
	private Integer status;//当前流程图图标状态
	private String flag;//是否当前任务节点
	private Boolean isSuccLine;//下一级节点连线
	private Boolean haveLine;//有意外尾巴
	private String processTitle;//标题线上文字
	private String processContent;//标题线下文字
}
