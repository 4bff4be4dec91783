/*
 * Completion test for a multi-instance flow step: it reads the audit data left by the last
 * executor in the execution variable "data" and decides whether the whole step ends now.
 */
package com.midanor.dop.dealer.geely.service.processes;

import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;

import org.flowable.engine.delegate.DelegateExecution;
import org.springframework.stereotype.Service;

@Service("mulTaskComplete")
public class MulTaskCompleteImpl implements MulTaskComplete {

    public boolean isComplete(DelegateExecution execution) {
        //前一个执行人输入的formVariable数据
        Boolean rsltBol=false;
        FlowAuditData flowAuditData=execution.getVariable("data",FlowAuditData.class);
        if(flowAuditData!=null){
            // A flag matching flags[2] or flags[3], case ignored, ends the step at once; any other
            // flag ends it only when Flowable's nrOfActiveInstances reaches 0. Either way the data
            // is copied under VARIABLE_DEFAULT_NAME.
            if(flowAuditData.getFlag().equalsIgnoreCase(CommonConstants.flags[2])||flowAuditData.getFlag().equalsIgnoreCase(CommonConstants.flags[3])){
                execution.setVariable(CommonConstants.VARIABLE_DEFAULT_NAME, flowAuditData);
                rsltBol=true;
            }else{
                Integer nrOfActiveInstances = (Integer)execution.getVariable("nrOfActiveInstances");
                if(nrOfActiveInstances == 0){
                    execution.setVariable(CommonConstants.VARIABLE_DEFAULT_NAME, flowAuditData);
                    rsltBol=true;
                }
            }
        }
        
        return rsltBol;
    }
}
