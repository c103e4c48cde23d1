/*
 * Stand-in for the workflow server's event callback: POST /bpm/event with a MessageEventObject as
 * JSON hands it to every BpmEventHandler bean whose bpmDefKey and eventCode match.
 */
package com.obvira.commons.bpm.client.listener;

import com.goldgov.kduck.web.json.JsonObject;
import com.obvira.commons.bpm.client.listener.handler.BpmEventHandler;
import com.obvira.commons.bpm.core.api.message.MessageEventObject;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BpmEventController {

    private final List<BpmEventHandler> handlers;

    public BpmEventController(List<BpmEventHandler> handlers) {
        this.handlers = handlers;
    }

    /** Answers how many handlers took the event. */
    @PostMapping("/bpm/event")
    public JsonObject onEvent(@RequestBody MessageEventObject event) {
        List<BpmEventHandler> matched = handlers.stream()
                .filter(h -> h.bpmDefKey().equals(event.getBpmDefKey()) && h.eventCode().equals(event.getEventCode()))
                .collect(Collectors.toList());
        matched.forEach(h -> h.onEvent(event));
        return new JsonObject(matched.size());
    }
}
