/* Stand-in for the workflow's operate variables: the action taken on a task and its operator. */
package com.obvira.commons.bpm.core.api.message;

import com.obvira.commons.bpm.core.api.constant.OperateAction;

import lombok.Data;

@Data
public class OperateVariables {

    private OperateAction action;

    private String operatorId;

    private String operatorName;
}
