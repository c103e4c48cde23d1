/*
 * Handles the "approvalRejected" event of the "documentApply" process. It loads the document named
 * by the business key, sets its status to "disApprove", stamps the operator's id and name and the
 * current time as approver details, and saves it through the service. An empty business key makes
 * the event a no-op.
 */
package com.obvira.document.listener.handler.bpm;

import com.obvira.commons.bpm.client.listener.handler.BpmEventHandler;
import com.obvira.commons.bpm.core.api.message.MessageEventObject;
import com.obvira.document.core.ResDocument;
import com.obvira.document.domain.service.ResDocumentService;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 审批不通过
 */
@Component
public class ResDocumentTerminateListenerHandler implements BpmEventHandler {

  private static final Logger log = LoggerFactory.getLogger(ResDocumentTerminateListenerHandler.class);

  private final ResDocumentService resDocumentService;

  public ResDocumentTerminateListenerHandler(ResDocumentService resDocumentService) {
    this.resDocumentService = resDocumentService;
  }

  @Override
  public String bpmDefKey() {
    return "documentApply";
  }

  @Override
  public String eventCode() {
    return "approvalRejected";
  }

  @Override
  public void onEvent(MessageEventObject eventObject) {
    if(StringUtils.isNotEmpty(eventObject.getBusinessKey())){
      // There is no null check, so the key must match a stored document and the event must carry
      // operate variables.
      ResDocument resDocument = resDocumentService.get(eventObject.getBusinessKey());
      resDocument.setDocStatus("disApprove");
      resDocument.setApproverId(eventObject.getOperateVariables().getOperatorId());
      resDocument.setApproverName(eventObject.getOperateVariables().getOperatorName());
      resDocument.setApproveTime(new Date());
      resDocumentService.update(resDocument);
    }
  }
}
