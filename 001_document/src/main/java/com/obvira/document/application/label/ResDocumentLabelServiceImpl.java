/*
 * Points the generic business-label service at the sta_res_document_label table.
 */
package com.obvira.document.application.label;

import cn.kduck.label.client.domain.serivce.impl.BusinessLabelServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ResDocumentLabelServiceImpl extends BusinessLabelServiceImpl {
	@Override
	protected String getTableName() {
		return "sta_res_document_label";
	}
}
