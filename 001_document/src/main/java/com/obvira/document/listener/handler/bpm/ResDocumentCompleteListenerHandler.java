/*
 * Handles the "approvalPassed" event of the "documentApply" process. It loads the document named
 * by the event's business key, marks it "approved", records the event's operator id and name as
 * approver with the current time, and saves it through the service. If the parser process service
 * reports no parse rule for the document's parse parameters, the status is set to processed
 * instead of "approved".
 */
package com.obvira.document.listener.handler.bpm;

import com.obvira.commons.bpm.client.listener.handler.BpmEventHandler;
import com.obvira.commons.bpm.core.api.message.MessageEventObject;
import com.obvira.commons.document.parser.process.service.DocumentParserProcessService;
import com.obvira.document.core.DocumentStatus;
import com.obvira.document.core.ResDocument;
import com.obvira.document.domain.service.ResDocumentService;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 审批流通过
 */
@Component
public class ResDocumentCompleteListenerHandler implements BpmEventHandler {

  private static final Logger log = LoggerFactory.getLogger(ResDocumentCompleteListenerHandler.class);

  private final ResDocumentService resDocumentService;

  private final DocumentParserProcessService processService;

  public ResDocumentCompleteListenerHandler(ResDocumentService resDocumentService,
                                            DocumentParserProcessService processService) {
    this.resDocumentService = resDocumentService;
    this.processService = processService;
  }

  @Override
  public String bpmDefKey() {
    return "documentApply";
  }

  @Override
  public String eventCode() {
    return "approvalPassed";
  }

  @Override
  public void onEvent(MessageEventObject eventObject) {
    if(StringUtils.isNotEmpty(eventObject.getBusinessKey())){
      // The loaded document and the event's operate variables are used without null checks. The
      // key must therefore match a stored document, and the event must carry operator details.
      ResDocument resDocument = resDocumentService.get(eventObject.getBusinessKey());
      resDocument.setDocStatus("approved");
      // For example, parse parameters that have a rule keep "approved", while parameters without
      // one move the document straight to processed.
      if(!processService.hasParseRule(resDocument.getParseParam())){
        resDocument.setDocStatus(DocumentStatus.processed.name());
      }
      resDocument.setApproverId(eventObject.getOperateVariables().getOperatorId());
      resDocument.setApproverName(eventObject.getOperateVariables().getOperatorName());
      resDocument.setApproveTime(new Date());
      resDocumentService.update(resDocument);
    }
  }
}
