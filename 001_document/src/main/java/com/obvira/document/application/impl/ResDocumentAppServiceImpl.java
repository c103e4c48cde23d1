/*
 * Implements the shared create, read, update, delete and approval-submission flow for documents,
 * leaving the mapping between DTO, entity and query condition to subclasses through the abstract
 * toCondition, toEntity and toDto. Persistence goes through the injected ResDocumentService. Label
 * reads and writes go through ResDocumentLabelAppServiceImpl only when getConfig() reports dynamic
 * fields. save stores the document before any workflow call to BpmClientService, so the record and
 * its id exist when a process is started or resubmitted. save, reVersion and remove each run in a
 * transaction rolled back on any exception.
 */
package com.obvira.document.application.impl;

import cn.kduck.label.client.domain.entity.BusinessLabel;
import cn.kduck.label.proxy.LabelAppService;

import com.goldgov.framework.cp.core.application.impl.ApplicationServiceImpl;
import com.goldgov.framework.cp.core.config.BizConfig;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.goldgov.kduck.dao.query.QuerySupport;
import com.goldgov.kduck.proxy.dict.DictionaryItemService;
import com.goldgov.kduck.service.Page;
import com.obvira.commons.bpm.client.BpmClientService;
import com.obvira.commons.bpm.core.api.form.FormData;
import com.obvira.document.application.ResDocumentAppService;
import com.obvira.document.application.dto.ResDocumentDto;
import com.obvira.document.application.label.ResDocumentLabelAppServiceImpl;
import com.obvira.document.application.query.ResDocumentQuery;
import com.obvira.document.config.ResDocumentConfig;
import com.obvira.document.core.DocumentStatus;
import com.obvira.document.core.ResDocument;
import com.obvira.document.domain.condition.ResDocumentCondition;
import com.obvira.document.domain.service.ResDocumentService;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Abstract because a subclass must supply the DTO, entity and condition mapping; the validation
 * hooks and listWrapper do nothing unless overridden.
 */
public abstract class ResDocumentAppServiceImpl extends ApplicationServiceImpl<ResDocumentDto, ResDocumentQuery>  implements ResDocumentAppService {

	@Autowired
	private ResDocumentService domainService;
	@Autowired
	private ResDocumentLabelAppServiceImpl bizLabelAppService;
	@Autowired
	private BpmClientService bpmClientService;

	public ResDocumentAppServiceImpl(DictionaryItemService dictService, LabelAppService labelAppService) {
		super(dictService,labelAppService);
	}

	/**
	 * Runs only on the create path of save, after toEntity but before the entity is created.
	 */
	@Override
	public void saveValidation(ResDocumentDto resDocumentDto){}

	/**
	 * Runs only on the update path of save, before the entity is marked modified and updated.
	 */
	@Override
	public void modifyValidation(ResDocumentDto resDocumentDto) {}

	/**
	 * Called first in remove, so an exception here stops the removal before any label or document
	 * row is deleted.
	 */
	@Override
	public void removeValidation(String[] resIDs) {}

	public abstract ResDocumentCondition toCondition(ResDocumentQuery resDocumentQuery);

	public abstract ResDocument toEntity(ResDocumentDto dto);

	/**
	 * Post-processing hook applied to each non-empty list returned by list; an empty result skips
	 * it.
	 */
	public void listWrapper(List<ResDocumentDto> dtoList){}

	public abstract ResDocumentDto toDto(ResDocument resDocument, List<BusinessLabel> businessLabels);

	/**
	 * Passes null labels; list and getById use this overload when dynamic fields are off.
	 */
	public ResDocumentDto toDto(ResDocument resDocument) {
		return this.toDto(resDocument, null);
	}

	
	/**
	 * Drives every label branch below; ResDocumentConfig.INSTANCE reports no dynamic fields, so
	 * with it labels are never read, written or deleted here.
	 */
	@Override
	protected BizConfig getConfig() {
		return ResDocumentConfig.INSTANCE;
	}

	@Override
	public List<ResDocumentDto> list(ResDocumentQuery resDocumentQuery, Page page) {
		ResDocumentCondition resDocumentCondition = toCondition(resDocumentQuery);
		// Label filters, when given, add a label query to the condition so that only documents
		// matching those labels come back.
		if(!CollectionUtils.isEmpty(resDocumentQuery.getBusinessLabels())){
			QuerySupport querySupport = bizLabelAppService.listByBusinessLabel(resDocumentQuery.getBusinessLabels());
			resDocumentCondition.setLabelQuerySupport(querySupport);
		}
		
		List<ResDocument> list = domainService.list(resDocumentCondition,page);

		// An empty result returns an immutable empty list and does not call listWrapper.
		if(CollectionUtils.isEmpty(list)){
			return Collections.emptyList();
		}

		List<ResDocumentDto> dtoList;
		if(getConfig().containsDynamicFields()){
			// Labels for the whole page are fetched in one call, and every toDto call receives
			// that full list, so toDto must pick out its own document's labels.
			List<BusinessLabel> businessLabels = bizLabelAppService.listByBusinessIds(list.stream().map(ResDocument::getId).toArray(String[]::new));

			dtoList = list.stream().map(e -> this.toDto(e,businessLabels)).collect(Collectors.toList());
		}else{
			dtoList = list.stream().map(e -> this.toDto(e)).collect(Collectors.toList());
		}

		listWrapper(dtoList);
		return dtoList;
	}
	
	@Override
	public ResDocumentDto preSave() {
		return new ResDocumentDto();
	}

	/**
	 * The write happens before the workflow call, so a failed process start rolls back the save as
	 * well.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public ResDocumentDto save(ResDocumentDto resDocumentDto) {
		String docId = resDocumentDto.getId();

		// A blank or "save" action marks the document as draft; any other action, such as
		// "submit", keeps the status that came in the DTO.
		if (StringUtils.isBlank(resDocumentDto.get_action()) || "save".equals(resDocumentDto.get_action())) {
			resDocumentDto.setDocStatus(new MultiSelection().addOption(DocumentStatus.draft.name(), ""));
		}
		ResDocument resDocument = toEntity(resDocumentDto);
		// A non-empty id updates the row; a null or empty id creates one, and the generated id is
		// written back so the label and workflow steps below can use it.
		if (StringUtils.isNotEmpty(docId)) {
			modifyValidation(resDocumentDto);
			resDocument.modify(getModifier());
			domainService.update(resDocument);
		} else {
			saveValidation(resDocumentDto);
			resDocument.create(getCreator());
			Serializable serialId = domainService.create(resDocument);
			resDocumentDto.setId(serialId.toString());
		}

		if(getConfig().containsDynamicFields() && !CollectionUtils.isEmpty(resDocumentDto.getDynamicFields())){
			bizLabelAppService.addBusinessLabel(resDocumentDto.getId(),super.convertLabel(resDocumentDto.getDynamicFields()));
		}

		if ("submit".equals(resDocumentDto.get_action())) {
			// The stored status is reread after the write: a document in "modifying" is sent back
			// into its existing task, and any other status starts a new process.
			ResDocument dbEntity = getDomainService().get(resDocumentDto.getId());
			if ("modifying".equals(dbEntity.getDocStatus())){
				bpmClientService.reSubmitTask(ResDocumentConfig.BPM_DEF_KEY,
						resDocumentDto.getId(), new FormData(), resDocumentDto.get_description());
			}else {
				try {
					// The form data is converted from the entity built above; only after the start
					// succeeds does the stored status become pending, and any failure is rethrown
					// unchecked.
					bpmClientService.startProcess(ResDocumentConfig.BPM_DEF_KEY,
							resDocumentDto.getId(),
							new FormData().convert(resDocument), resDocumentDto.get_description());
					dbEntity.setDocStatus(DocumentStatus.pending.name());
					getDomainService().update(dbEntity);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		return resDocumentDto;
	}

	/**
	 * Clearing the id forces save onto the create path, so the DTO is stored as a new record with
	 * a new id; the old id and the new entity then go to the domain service's reVersion. The DTO's
	 * action still applies, so "submit" also starts a workflow for the new record.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public void reVersion(String id, ResDocumentDto documentDto) {
		documentDto.setId(null);
		this.save(documentDto);
		getDomainService().reVersion(id, toEntity(documentDto),getCreator(),true);
	}

	@Override
	public ResDocumentDto getById(String resDocumentId) {
		if(getConfig().containsDynamicFields()) {
			List<BusinessLabel> businessLabels = bizLabelAppService.listByBusinessIds(new String[]{resDocumentId});
			return this.toDto(domainService.get(resDocumentId), businessLabels);
		}
		return this.toDto(domainService.get(resDocumentId));
	}

	/**
	 * Reuses list with only the ids set and a null page, so the same label and wrapper steps
	 * apply.
	 */
	@Override
	public List<ResDocumentDto> listByIds(String[] ids) {
		ResDocumentQuery query = new ResDocumentQuery();
		query.setIds(ids);
		return list(query,null);
	}

	/**
	 * Label rows are deleted before the document rows, within the same transaction.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public void remove(String[] resIDs) {
		removeValidation(resIDs);
		if(getConfig().containsDynamicFields()){
			bizLabelAppService.deleteBusinessLabel(resIDs);
		}

		domainService.removeByIds(resIDs);
	}

	public ResDocumentService getDomainService() {
		return domainService;
	}

	public ResDocumentLabelAppServiceImpl getBizLabelAppService(){
		return bizLabelAppService;
	}

	public BpmClientService getBpmClientService() {
		return bpmClientService;
	}
}
