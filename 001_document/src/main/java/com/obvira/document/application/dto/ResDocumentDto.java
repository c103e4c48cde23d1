/*
 * Carries one document between the web layer and the application service. Selection-style fields
 * such as docFormat and docStatus are MultiSelection lists, and the code is the id of the first
 * entry. The tests show latest and latestEffect as 1/0 flags, and a document and its revision
 * sharing one revKey.
 */
package com.obvira.document.application.dto;

import com.goldgov.framework.cp.core.dto.DynamicFields;
import com.goldgov.framework.cp.core.dto.MultiSelection;

import java.util.Date;

import lombok.Data;

/**
 * 资料
 */
@Data
public class ResDocumentDto {

    /** 操作：save 或 submit */
    private String _action;
    /** 操作说明 */
    private String _description;
    private String id;
    private String docName;
    private String docNumber;
    private String pid;
    private MultiSelection docFormat;
    private String docVersion;
    private MultiSelection actype;
    private MultiSelection customer;
    private MultiSelection docStatus;
    private String parseDetail;
    private Integer latest;
    private Integer latestEffect;
    private String revKey;
    private Date revDate;
    private String revCode;
    /**
     * Counts revisions within a revKey; the first re-versioning of a document yields 2.
     */
    private Integer revNumber;
    private String changeDesc;
    /** 文件json信息 */
    private String fileInfo;
    private String createUserId;
    private String createUserName;
    private Date createTime;
    private String publisherId;
    private String publisherName;
    private Date publishTime;
    private String approverId;
    private String approverName;
    private Date approveTime;
    private DynamicFields dynamicFields;
}
