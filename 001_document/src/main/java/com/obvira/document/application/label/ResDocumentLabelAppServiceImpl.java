/*
 * Ties the generic business-label application logic to documents by returning
 * ResDocumentLabelServiceImpl as its label service.
 */
package com.obvira.document.application.label;

import cn.kduck.label.client.application.impl.BusinessLabelAppServiceImpl;
import cn.kduck.label.client.domain.serivce.BusinessLabelService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResDocumentLabelAppServiceImpl extends BusinessLabelAppServiceImpl {

	@Autowired
	private ResDocumentLabelServiceImpl labelServiceImpl;

	@Override
	public BusinessLabelService getBusinessLabelService() {
		return labelServiceImpl;
	}

}
