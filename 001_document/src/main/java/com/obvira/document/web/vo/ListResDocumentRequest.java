/*
 * Holds the list filters bound from query parameters. docNameLike and docNumberLike match
 * partially, and sortBy together with order picks the sort, for example docName ascending.
 */
package com.obvira.document.web.vo;

import com.goldgov.kduck.base.core.query.QueryOrder;

import lombok.Data;

/**
 * 资料列表查询条件，按属性名复制到ResDocumentQuery
 */
@Data
public class ListResDocumentRequest {

    private String docName;
    private String docNameLike;
    private String docNumberLike;
    private String pid;
    private String docFormat;
    private String docVersion;
    private String actype;
    private String customer;
    private String docStatus;
    private String sortBy;
    private QueryOrder.SortDirection order;
}
