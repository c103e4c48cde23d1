/* Stand-in for the workflow's event message: which process event happened to which business record, on which task, by whom. */
package com.obvira.commons.bpm.core.api.message;

import com.obvira.commons.bpm.core.api.task.BpmHistoryTask;

import lombok.Data;

@Data
public class MessageEventObject {

    private String bpmDefKey;

    private String eventCode;

    private String businessKey;

    private BpmHistoryTask task;

    private OperateVariables operateVariables;
}
