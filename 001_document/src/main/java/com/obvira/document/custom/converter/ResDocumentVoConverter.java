/*
 * Maps web request and response objects to and from document DTOs and queries with Spring's
 * BeanUtils, which copies properties whose names and types match. Label-based search parameters
 * and per-document dynamic fields are handled separately through TagBuildUtils: on the way in for
 * queries and on the way out for list rows.
 */
package com.obvira.document.custom.converter;

import cn.kduck.label.client.domain.entity.BusinessLabel;

import com.goldgov.framework.cp.core.util.TagBuildUtils;
import com.obvira.document.application.dto.ResDocumentDto;
import com.obvira.document.application.query.ResDocumentQuery;
import com.obvira.document.web.vo.GetResDocumentResponse;
import com.obvira.document.web.vo.ListResDocumentRequest;
import com.obvira.document.web.vo.ListResDocumentResponse;
import com.obvira.document.web.vo.SaveResDocumentRequest;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ResDocumentVoConverter {
    /**
     * No renaming happens here; id and pid keep their names and become docId and docType only when
     * the application service turns the DTO into an entity.
     */
    public ResDocumentDto toDto(SaveResDocumentRequest saveResDocumentRequest) {
        ResDocumentDto dto = new ResDocumentDto();
        BeanUtils.copyProperties(saveResDocumentRequest, dto);
        return dto;
    }

    public GetResDocumentResponse toGetResponse(ResDocumentDto dto) {
        if (dto == null) {
            return null;
        }
        GetResDocumentResponse response = new GetResDocumentResponse();
        BeanUtils.copyProperties(dto, response);

        return response;
    }

    public ResDocumentQuery toQuery(ListResDocumentRequest request) {
        ResDocumentQuery query = new ResDocumentQuery();
        // 将request的属性复制到query中
        BeanUtils.copyProperties(request, query);
        // 标签查询参数
        List<BusinessLabel> businessLabels = TagBuildUtils.buildQuery(request);
        query.setBusinessLabels(businessLabels);

        return query;
    }

    public List<ListResDocumentResponse> toListResponse(List<ResDocumentDto> dtoList) {
        // Each DTO becomes a new response row whose copied fields are then extended with the DTO's
        // dynamic fields; an empty list gives an empty list, and a null list throws a
        // NullPointerException.
        return dtoList.stream().map(dto -> {
            ListResDocumentResponse vo = new ListResDocumentResponse();
            BeanUtils.copyProperties(dto, vo);

            // 处理动态字段
            TagBuildUtils.reverse(vo, dto.getDynamicFields());

            return vo;
        }).collect(Collectors.toList());
    }
}
