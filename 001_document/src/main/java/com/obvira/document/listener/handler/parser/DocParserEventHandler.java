/*
 * Receives "uploadParseStatus" messages of the docParseEvent module and writes the parse outcome
 * back onto the matching document. It builds a fresh document holding only the id, the parse
 * detail and, for finished runs, a status, then passes it to update. Done maps to processed and
 * DoneWithError to process_failed. Any other execute status leaves the status field unset.
 */
package com.obvira.document.listener.handler.parser;

import cn.kduck.event.annotation.EventHandler;
import cn.kduck.event.listener.handler.AbstractMessageObjectHandler;
import cn.kduck.event.listener.handler.MessageObject;

import com.obvira.commons.document.parser.executor.core.constant.ExecuteStatus;
import com.obvira.commons.document.parser.process.event.DocParseEventObject;
import com.obvira.document.core.DocumentStatus;
import com.obvira.document.core.ResDocument;
import com.obvira.document.domain.service.ResDocumentService;

@EventHandler(value = "docParserEventHandler", moduleCode = "docParseEvent", actionName = "uploadParseStatus")
public class DocParserEventHandler extends AbstractMessageObjectHandler {
    private final ResDocumentService documentService;

    public DocParserEventHandler(ResDocumentService documentService) {
        this.documentService = documentService;
    }

    @Override
    protected void doHandler(MessageObject messageObject) {
        // The message payload must be a DocParseEventObject; any other type throws
        // ClassCastException here.
        DocParseEventObject eventObject = (DocParseEventObject) messageObject.getData();
        ResDocument document = new ResDocument();
        document.setDocId(eventObject.getDocId());
        document.setParseDetail(eventObject.getParseDetail());
        if(ExecuteStatus.Done.equals(eventObject.getStatus())) {
            document.setDocStatus(DocumentStatus.processed.name());
        } else if (ExecuteStatus.DoneWithError.equals(eventObject.getStatus())) {
            document.setDocStatus(DocumentStatus.process_failed.name());
        }
        documentService.update(document);
    }
}
