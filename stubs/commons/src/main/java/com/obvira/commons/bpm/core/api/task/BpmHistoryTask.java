/* Stand-in for the workflow's history task: the task an event comes from. */
package com.obvira.commons.bpm.core.api.task;

import lombok.Data;

@Data
public class BpmHistoryTask {

    private String taskDefinitionKey;
}
