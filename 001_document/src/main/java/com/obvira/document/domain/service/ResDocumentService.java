/*
 * Declares the document manager: the generic Manager operations keyed by String, plus revision
 * history, creating and confirming a new revision, and publishing.
 */
package com.obvira.document.domain.service;

import com.goldgov.kduck.base.core.entity.valueobject.Creator;
import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.goldgov.kduck.base.core.manager.Manager;
import com.goldgov.kduck.service.Page;
import com.obvira.document.core.ResDocument;

import java.util.List;

public interface ResDocumentService extends Manager<String, ResDocument> {
	
    /**
     * Returns one page of the document's other revisions, those sharing its revision key that are
     * not marked effective.
     */
    List<ResDocument> history(String id, Page page);

    /**
     * 重新发布
     * @param id
     * @param resDocument
     * @param creator
     * @param isSavedBefore
     */
    void reVersion(String id, ResDocument resDocument, Creator creator, boolean isSavedBefore);

    /**
     * 确认重新发布
     * @param id
     * @param modifier
     */
    void confirmReVersion(String id, Modifier modifier);

    void publish(String id, Modifier modifier);
}
