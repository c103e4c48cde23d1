/*
 * Stand-in for the document parser server, which can't be had here. Its parse rules are the
 * setting document.parser.rule-formats (the document formats that have a rule). parse reads the
 * stored file through the default storage support and reports the outcome as a DocParseEventObject
 * through the event bus (module docParseEvent, action uploadParseStatus).
 */
package com.obvira.commons.document.parser.process.service;

import cn.kduck.event.EventPublisher;

import com.obvira.commons.document.parser.executor.core.constant.ExecuteStatus;
import com.obvira.commons.document.parser.process.event.DocParseEventObject;
import com.obvira.document.storage.StorageFactory;
import com.obvira.document.storage.support.entity.FileInfo;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DocumentParserProcessService {

    private static final Logger log = LoggerFactory.getLogger(DocumentParserProcessService.class);

    private final List<String> ruleFormats;

    private final StorageFactory storageFactory;

    private final EventPublisher eventPublisher;

    public DocumentParserProcessService(String[] ruleFormats, StorageFactory storageFactory, EventPublisher eventPublisher) {
        this.ruleFormats = Arrays.asList(ruleFormats);
        this.storageFactory = storageFactory;
        this.eventPublisher = eventPublisher;
    }

    /** A rule applies when the document's format (the "format" parameter) is one of the rule formats. */
    public boolean hasParseRule(Map<String, String> parseParam) {
        return parseParam.get("format") != null && ruleFormats.contains(parseParam.get("format"));
    }

    /** False when no rule applies; otherwise the outcome goes out as an event, and true is returned. */
    public boolean parse(Map<String, String> parseParam, FileInfo fileInfo, String category, String processor, Map<String, Object> options) {
        if (!hasParseRule(parseParam)) {
            return false;
        }
        DocParseEventObject event;
        try (InputStream in = new BufferedInputStream(storageFactory.getSupport().read(fileInfo))) {
            long bytes = 0;
            long lines = 0;
            for (int b = in.read(); b != -1; b = in.read()) {
                bytes++;
                lines += b == '\n' ? 1 : 0;
            }
            event = new DocParseEventObject(parseParam.get("docId"), ExecuteStatus.Done,
                    String.format("已解析（%s/%s）：%d 字节，%d 行", category, processor, bytes, lines));
        } catch (IOException | RuntimeException e) {
            log.warn("解析失败: {}", parseParam.get("docId"), e);
            event = new DocParseEventObject(parseParam.get("docId"), ExecuteStatus.DoneWithError, "解析失败：" + e.getMessage());
        }
        eventPublisher.publish("docParseEvent", "uploadParseStatus", event);
        return true;
    }
}
