/*
 * Serializable bundle, with Lombok-generated accessors, that gathers what approving the current
 * node needs: task and shop data, a Flowable BPMN process model, and lists of history entries and
 * earlier tasks.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.processModel.JsonObjDto.RwJsonToObjectDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 审批 当前节点对应的下一步节点所需信息
 */
@Data
public class RwCurrentTaskDto implements Serializable {
	
	private CurrentTaskDto currentTaskDto;
	private Shopinfoview shopinfoview;
	private String relationInfo;
	private RwJsonToObjectDto rwJsonToObject;
	/**
	 * Flowable's BPMN model element, which describes a process definition rather than a running
	 * instance.
	 */
	private org.flowable.bpmn.model.Process process;
	private List<RwHistoric> dtHistorics;
	private List<BeforeTaskInfo> beforeTaskInfos;

}
