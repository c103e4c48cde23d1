/*
 * Stand-in for the workflow (BPM) client: no workflow server can be had here, so the processes
 * it starts and the tasks it resubmits are recorded in memory and logged. The server's events
 * come back through BpmEventController.
 */
package com.obvira.commons.bpm.client;

import com.obvira.commons.bpm.core.api.form.FormData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BpmClientService {

    private static final Logger log = LoggerFactory.getLogger(BpmClientService.class);

    /** Process instance id by process key and business key. */
    private final Map<String, String> processes = new ConcurrentHashMap<>();

    public String startProcess(String bpmDefKey, String businessKey, FormData formData, String description) {
        String processId = UUID.randomUUID().toString();
        processes.put(bpmDefKey + ":" + businessKey, processId);
        log.info("started process {} of {} for {}: {} {}", processId, bpmDefKey, businessKey, description, formData);
        return processId;
    }

    public void reSubmitTask(String bpmDefKey, String businessKey, FormData formData, String description) {
        log.info("resubmitted the task of process {} of {} for {}: {} {}",
                processes.get(bpmDefKey + ":" + businessKey), bpmDefKey, businessKey, description, formData);
    }
}
