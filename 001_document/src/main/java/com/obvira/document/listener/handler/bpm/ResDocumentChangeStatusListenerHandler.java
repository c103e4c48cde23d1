/*
 * Handles the "updateBizStatus" event of the "documentApply" process by loading the document named
 * in the event's business key and rewriting its status before saving it through the service. The
 * status becomes "pending" unless the handled task is "submitApply" and the operator's action is
 * back, in which case it becomes "modifying".
 */
package com.obvira.document.listener.handler.bpm;

import com.obvira.commons.bpm.client.listener.handler.BpmEventHandler;
import com.obvira.commons.bpm.core.api.constant.OperateAction;
import com.obvira.commons.bpm.core.api.message.MessageEventObject;
import com.obvira.commons.bpm.core.api.task.BpmHistoryTask;
import com.obvira.document.core.ResDocument;
import com.obvira.document.domain.service.ResDocumentService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 变更状态
 */
@Component
public class ResDocumentChangeStatusListenerHandler implements BpmEventHandler {

  private static final Logger log = LoggerFactory.getLogger(ResDocumentChangeStatusListenerHandler.class);

  private final ResDocumentService resDocumentService;

  public ResDocumentChangeStatusListenerHandler(ResDocumentService resDocumentService) {
    this.resDocumentService = resDocumentService;
  }

  @Override
  public String bpmDefKey() {
    return "documentApply";
  }

  @Override
  public String eventCode() {
    return "updateBizStatus";
  }

  @Override
  public void onEvent(MessageEventObject eventObject) {
    if(StringUtils.isNotEmpty(eventObject.getBusinessKey())){
      ResDocument resDocument = resDocumentService.get(eventObject.getBusinessKey());
      BpmHistoryTask task = eventObject.getTask();
      // Events without a task, or whose key matches no stored document, return without saving
      // anything.
      if (task == null || resDocument == null ) {
        return;
      }
      // "pending" is the default. It is overridden only when operate variables exist, the task is
      // submitApply and the action is back; if the operate variables are null, the status stays
      // "pending".
      resDocument.setDocStatus("pending");
      if (eventObject.getOperateVariables() != null && "submitApply".equals(task.getTaskDefinitionKey())
              && OperateAction.back.equals(eventObject.getOperateVariables().getAction())) {
        resDocument.setDocStatus("modifying");
      }
      resDocumentService.update(resDocument);
    }
  }
}
