/* Stand-in for the workflow client's event handler: a bean that handles one event code of one process key. */
package com.obvira.commons.bpm.client.listener.handler;

import com.obvira.commons.bpm.core.api.message.MessageEventObject;

public interface BpmEventHandler {

    String bpmDefKey();

    String eventCode();

    void onEvent(MessageEventObject eventObject);
}
