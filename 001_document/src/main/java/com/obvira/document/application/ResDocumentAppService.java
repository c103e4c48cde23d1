/*
 * Declares the document application service used by the web layer: paged listing, an empty
 * template from preSave, save, re-versioning an existing document, lookup by id and bulk removal.
 * listByIds comes from the extended proxy interface.
 */
package com.obvira.document.application;

import com.goldgov.kduck.service.Page;
import com.obvira.document.application.dto.ResDocumentDto;
import com.obvira.document.application.proxy.ResDocumentProxyService;
import com.obvira.document.application.query.ResDocumentQuery;

import java.util.List;

/**
 * 资料应用服务，listByIds 同时作为对外服务接口提供
 */
public interface ResDocumentAppService extends ResDocumentProxyService {

    List<ResDocumentDto> list(ResDocumentQuery resDocumentQuery, Page page);

    ResDocumentDto preSave();

    ResDocumentDto save(ResDocumentDto resDocumentDto);

    void reVersion(String id, ResDocumentDto documentDto);

    ResDocumentDto getById(String resDocumentId);

    void remove(String[] resIDs);
}
