/* Registers the beans of the workflow and parser stand-ins (stubs/commons) in the application that uses them. */
package com.obvira.commons.config;

import cn.kduck.event.EventPublisher;

import com.obvira.commons.bpm.client.BpmClientService;
import com.obvira.commons.bpm.client.listener.BpmEventController;
import com.obvira.commons.document.parser.process.service.DocumentParserProcessService;
import com.obvira.document.storage.StorageFactory;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration(proxyBeanMethods = false)
@Import(BpmEventController.class)
public class CommonsStubAutoConfiguration {

    @Bean
    public BpmClientService bpmClientService() {
        return new BpmClientService();
    }

    @Bean
    public DocumentParserProcessService documentParserProcessService(@Value("${document.parser.rule-formats:}") String[] ruleFormats,
                                                                     StorageFactory storageFactory, EventPublisher eventPublisher) {
        return new DocumentParserProcessService(ruleFormats, storageFactory, eventPublisher);
    }
}
