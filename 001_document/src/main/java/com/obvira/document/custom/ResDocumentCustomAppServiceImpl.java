/*
 * Converts between the document query, DTO, condition and entity types, adding renames that a
 * plain property copy cannot make: the id and pid of the query and DTO become docId and docType,
 * and the plural and like variants follow the same pattern. Queries become conditions and DTOs
 * become entities. Entities plus optional business labels become DTOs, and the parent service
 * fills in their dynamic fields.
 */
package com.obvira.document.custom;

import cn.kduck.label.client.domain.entity.BusinessLabel;
import cn.kduck.label.proxy.LabelAppService;

import com.goldgov.framework.cp.core.constant.BeanCopyMapperConstants;
import com.goldgov.kduck.base.core.util.beans.BeanCopyUtils;
import com.goldgov.kduck.proxy.dict.DictionaryItemService;
import com.obvira.document.application.dto.ResDocumentDto;
import com.obvira.document.application.impl.ResDocumentAppServiceImpl;
import com.obvira.document.application.query.ResDocumentQuery;
import com.obvira.document.core.ResDocument;
import com.obvira.document.domain.condition.ResDocumentCondition;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ResDocumentCustomAppServiceImpl extends ResDocumentAppServiceImpl {
    public ResDocumentCustomAppServiceImpl(DictionaryItemService dictionaryItemService, LabelAppService labelAppService) {
        super(dictionaryItemService, labelAppService);
    }

    @Override
    public ResDocumentCondition toCondition(ResDocumentQuery query) {
        ResDocumentCondition condition = new ResDocumentCondition();
        // 忽略sortBy和order
        BeanUtils.copyProperties(query, condition, "sortBy", "order");
        // sortBy is copied only when non-empty and order only when non-null, so a blank or missing
        // request value leaves the condition's own value in place.
        if (StringUtils.isNotEmpty(query.getSortBy())) {
            condition.setSortBy(query.getSortBy());
        }
        if (query.getOrder() != null) {
            condition.setOrder(query.getOrder());
        }
        // The query's id, ids, pid, pids and pidLike stand for the document id and type, so they
        // are written onto the docId and docType fields, which the name-matching copy would miss.
        condition.setDocId(query.getId());
        condition.setDocIds(query.getIds());
        condition.setDocType(query.getPid());
        condition.setDocTypes(query.getPids());
        condition.setDocTypeLike(query.getPidLike());

        return condition;
    }

    @Override
    public ResDocument toEntity(ResDocumentDto dto) {
        ResDocument entity = new ResDocument();
        BeanCopyUtils.copyProperties(dto, entity, BeanCopyMapperConstants.DEFAULT_MAPPERS);
        entity.setDocId(dto.getId());
        entity.setDocType(dto.getPid());

        return entity;
    }

    @Override
    public ResDocumentDto toDto(ResDocument entity, List<BusinessLabel> businessLabels) {
        if (entity == null) {
            return null;
        }
        ResDocumentDto dto = new ResDocumentDto();
        BeanCopyUtils.copyProperties(entity, dto, BeanCopyMapperConstants.DEFAULT_MAPPERS);
        dto.setId(entity.getDocId());
        dto.setPid(entity.getDocType());
        // Dynamic fields are filled only when labels are present; a null or empty list leaves the
        // DTO with just its copied and renamed fields.
        if (!CollectionUtils.isEmpty(businessLabels)) {
            super.setDynamicFields(entity.getId(), dto, businessLabels);
        }

        return dto;
    }

}
