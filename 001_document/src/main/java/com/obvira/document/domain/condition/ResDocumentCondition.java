/*
 * Holds the filter and default-sort inputs for queries on the document table, in fields that
 * callers fill as needed. Each field's Condition annotation names a column and a comparison. Most
 * columns have a group of fields: text columns get an exact value, an IN array and a CONTAINS
 * text; numeric columns get equals plus four bounds; date columns get an inclusive start and end.
 * Several fields can therefore target one column, each with its own comparison. sortBy and order
 * are marked ignored, so they never become column conditions.
 */
package com.obvira.document.domain.condition;

import com.goldgov.kduck.base.core.condition.Condition;
import com.goldgov.kduck.base.core.entity.BaseOrderCondition;
import com.goldgov.kduck.base.core.query.QueryOrder;
import com.goldgov.kduck.dao.query.QuerySupport;
import com.goldgov.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import lombok.Data;

import java.util.Date;

/**
 * 文档表根据查询条件ModelBean
 */
@Data
public class ResDocumentCondition extends BaseOrderCondition {

    // 默认排序
    @Condition(ignored = true)
    private String sortBy = "createTime";
    /**
     * The default is descending, so when this order is applied with the createTime default above,
     * later-created documents come first.
     */
    @Condition(ignored = true)
    private QueryOrder.SortDirection order = QueryOrder.SortDirection.descend;

    // 文档ID
    @Condition(fieldName = "doc_id", value = ConditionType.EQUALS)
    private String docId;
    /**
     * This targets the same doc_id column as docId but matches against a list. For example,
     * {"a","b"} targets rows whose doc_id is a or b.
     */
    @Condition(fieldName = "doc_id", value = ConditionType.IN)
    private String[] docIds;
    // 以子查询结果限定文档ID
    @Condition(fieldName = "doc_id", value = ConditionType.IN, subQuery = true)
    private QuerySupport labelQuerySupport;
    // 文档名称
    @Condition(fieldName = "doc_name", value = ConditionType.EQUALS)
    private String docName;
    /**
     * Takes one array entry for each accepted document name.
     */
    @Condition(fieldName = "doc_name", value = ConditionType.IN)
    private String[] docNames;
    /**
     * CONTAINS needs only part of doc_name to match, while docName must equal the whole value. For
     * example, "plan" can match a name "draft plan v2" only through this field.
     */
    @Condition(fieldName = "doc_name", value = ConditionType.CONTAINS)
    private String docNameLike;
    // 文档编号
    @Condition(fieldName = "doc_number", value = ConditionType.EQUALS)
    private String docNumber;
    /**
     * Lists the document numbers to accept.
     */
    @Condition(fieldName = "doc_number", value = ConditionType.IN)
    private String[] docNumbers;
    /**
     * This is a partial match on doc_number, for example a number prefix.
     */
    @Condition(fieldName = "doc_number", value = ConditionType.CONTAINS)
    private String docNumberLike;
    // 文档类型
    @Condition(fieldName = "doc_type", value = ConditionType.EQUALS)
    private String docType;
    /**
     * Lists the document types to accept.
     */
    @Condition(fieldName = "doc_type", value = ConditionType.IN)
    private String[] docTypes;
    /**
     * This is a partial-text match on doc_type.
     */
    @Condition(fieldName = "doc_type", value = ConditionType.CONTAINS)
    private String docTypeLike;
    // 文档格式
    @Condition(fieldName = "doc_format", value = ConditionType.EQUALS)
    private String docFormat;
    /**
     * Lists the formats to accept.
     */
    @Condition(fieldName = "doc_format", value = ConditionType.IN)
    private String[] docFormats;
    /**
     * This is a partial-text match on doc_format.
     */
    @Condition(fieldName = "doc_format", value = ConditionType.CONTAINS)
    private String docFormatLike;
    // 版本
    @Condition(fieldName = "doc_version", value = ConditionType.EQUALS)
    private String docVersion;
    /**
     * Lists the versions to accept, for example {"1.0","2.0"}.
     */
    @Condition(fieldName = "doc_version", value = ConditionType.IN)
    private String[] docVersions;
    /**
     * This is a partial match on doc_version, so "1." reaches every version string containing it.
     */
    @Condition(fieldName = "doc_version", value = ConditionType.CONTAINS)
    private String docVersionLike;
    /**
     * The actype column follows the same equals, IN and CONTAINS pattern as the text columns
     * around it.
     */
    @Condition(fieldName = "actype", value = ConditionType.EQUALS)
    private String actype;
    /**
     * Lists the actype values to accept.
     */
    @Condition(fieldName = "actype", value = ConditionType.IN)
    private String[] actypes;
    /**
     * This is a partial-text match on actype.
     */
    @Condition(fieldName = "actype", value = ConditionType.CONTAINS)
    private String actypeLike;
    // 客户
    @Condition(fieldName = "customer", value = ConditionType.EQUALS)
    private String customer;
    /**
     * Lists the customers to accept.
     */
    @Condition(fieldName = "customer", value = ConditionType.IN)
    private String[] customers;
    /**
     * This is a partial match on the customer text.
     */
    @Condition(fieldName = "customer", value = ConditionType.CONTAINS)
    private String customerLike;
    // 文档状态
    @Condition(fieldName = "doc_status", value = ConditionType.EQUALS)
    private String docStatus;
    /**
     * Lists the doc_status values to accept.
     */
    @Condition(fieldName = "doc_status", value = ConditionType.IN)
    private String[] docStatuss;
    /**
     * This is a partial match on doc_status.
     */
    @Condition(fieldName = "doc_status", value = ConditionType.CONTAINS)
    private String docStatusLike;
    // 解析详情
    @Condition(fieldName = "parse_detail", value = ConditionType.EQUALS)
    private String parseDetail;
    /**
     * Lists the parse_detail values to accept.
     */
    @Condition(fieldName = "parse_detail", value = ConditionType.IN)
    private String[] parseDetails;
    /**
     * This is a substring match inside the parse_detail text.
     */
    @Condition(fieldName = "parse_detail", value = ConditionType.CONTAINS)
    private String parseDetailLike;
    // 是否为最新的版本
    @Condition(fieldName = "latest", value = ConditionType.EQUALS)
    private Integer latest;
    /**
     * This lower bound is inclusive. Pairing latestGe=0 with latestLe=1 spans 0 through 1.
     */
    @Condition(fieldName = "latest", value = ConditionType.GREATER_OR_EQUALS)
    private Integer latestGe;
    /**
     * This upper bound on latest is inclusive.
     */
    @Condition(fieldName = "latest", value = ConditionType.LESS_OR_EQUALS)
    private Integer latestLe;
    /**
     * This bound is strict: latestG=0 leaves out rows where latest is 0, while latestGe=0 keeps
     * them.
     */
    @Condition(fieldName = "latest", value = ConditionType.GREATER)
    private Integer latestG;
    /**
     * This is a strict upper bound, so latestL=1 accepts only values below 1.
     */
    @Condition(fieldName = "latest", value = ConditionType.LESS)
    private Integer latestL;
    // 最新生效的
    @Condition(fieldName = "latest_effect", value = ConditionType.EQUALS)
    private Integer latestEffect;
    /**
     * This is an inclusive lower bound on latest_effect.
     */
    @Condition(fieldName = "latest_effect", value = ConditionType.GREATER_OR_EQUALS)
    private Integer latestEffectGe;
    /**
     * This is an inclusive upper bound on latest_effect. Setting latestEffectGe and this field to
     * the same value acts like latestEffect.
     */
    @Condition(fieldName = "latest_effect", value = ConditionType.LESS_OR_EQUALS)
    private Integer latestEffectLe;
    /**
     * This is a strict lower bound on latest_effect.
     */
    @Condition(fieldName = "latest_effect", value = ConditionType.GREATER)
    private Integer latestEffectG;
    /**
     * This is a strict upper bound on latest_effect.
     */
    @Condition(fieldName = "latest_effect", value = ConditionType.LESS)
    private Integer latestEffectL;
    // 修订标识
    @Condition(fieldName = "rev_key", value = ConditionType.EQUALS)
    private String revKey;
    /**
     * Lists the revision keys to accept.
     */
    @Condition(fieldName = "rev_key", value = ConditionType.IN)
    private String[] revKeys;
    /**
     * This is a partial match on rev_key.
     */
    @Condition(fieldName = "rev_key", value = ConditionType.CONTAINS)
    private String revKeyLike;
    // 修订日期
    @Condition(fieldName = "rev_date", value = ConditionType.GREATER_OR_EQUALS)
    private Date revDateStart;
    /**
     * This is an inclusive end. Together with revDateStart it forms a closed range, and either end
     * may be set alone for an open-ended range.
     */
    @Condition(fieldName = "rev_date", value = ConditionType.LESS_OR_EQUALS)
    private Date revDateEnd;
    // 修订编码
    @Condition(fieldName = "rev_code", value = ConditionType.EQUALS)
    private String revCode;
    /**
     * Lists the revision codes to accept.
     */
    @Condition(fieldName = "rev_code", value = ConditionType.IN)
    private String[] revCodes;
    /**
     * This is a partial match on rev_code.
     */
    @Condition(fieldName = "rev_code", value = ConditionType.CONTAINS)
    private String revCodeLike;
    // 修订次数
    @Condition(fieldName = "rev_number", value = ConditionType.EQUALS)
    private Integer revNumber;
    /**
     * This is an inclusive lower bound on rev_number. For example, 2 keeps rows whose rev_number
     * is 2 or more.
     */
    @Condition(fieldName = "rev_number", value = ConditionType.GREATER_OR_EQUALS)
    private Integer revNumberGe;
    /**
     * This is an inclusive upper bound on rev_number.
     */
    @Condition(fieldName = "rev_number", value = ConditionType.LESS_OR_EQUALS)
    private Integer revNumberLe;
    /**
     * This is a strict lower bound on rev_number: revNumberG=2 needs rev_number of 3 or more for
     * whole numbers.
     */
    @Condition(fieldName = "rev_number", value = ConditionType.GREATER)
    private Integer revNumberG;
    /**
     * This is a strict upper bound on rev_number.
     */
    @Condition(fieldName = "rev_number", value = ConditionType.LESS)
    private Integer revNumberL;
    // 修订描述
    @Condition(fieldName = "change_desc", value = ConditionType.EQUALS)
    private String changeDesc;
    /**
     * Lists the change descriptions to accept.
     */
    @Condition(fieldName = "change_desc", value = ConditionType.IN)
    private String[] changeDescs;
    /**
     * This is a substring match within change_desc.
     */
    @Condition(fieldName = "change_desc", value = ConditionType.CONTAINS)
    private String changeDescLike;
    // 文件信息
    @Condition(fieldName = "file_info", value = ConditionType.EQUALS)
    private String fileInfo;
    /**
     * Lists the file_info values to accept.
     */
    @Condition(fieldName = "file_info", value = ConditionType.IN)
    private String[] fileInfos;
    /**
     * This is a partial match on file_info.
     */
    @Condition(fieldName = "file_info", value = ConditionType.CONTAINS)
    private String fileInfoLike;
    // 创建人ID
    @Condition(fieldName = "create_user_id", value = ConditionType.EQUALS)
    private String createUserId;
    /**
     * Lists the creator IDs to accept.
     */
    @Condition(fieldName = "create_user_id", value = ConditionType.IN)
    private String[] createUserIds;
    /**
     * This is a partial match on create_user_id.
     */
    @Condition(fieldName = "create_user_id", value = ConditionType.CONTAINS)
    private String createUserIdLike;
    // 创建人姓名
    @Condition(fieldName = "create_user_name", value = ConditionType.EQUALS)
    private String createUserName;
    /**
     * Lists the creator names to accept.
     */
    @Condition(fieldName = "create_user_name", value = ConditionType.IN)
    private String[] createUserNames;
    /**
     * This is a partial match on create_user_name.
     */
    @Condition(fieldName = "create_user_name", value = ConditionType.CONTAINS)
    private String createUserNameLike;
    // 创建时间
    @Condition(fieldName = "create_time", value = ConditionType.GREATER_OR_EQUALS)
    private Date createTimeStart;
    /**
     * This is an inclusive end of the create_time range that starts at createTimeStart.
     */
    @Condition(fieldName = "create_time", value = ConditionType.LESS_OR_EQUALS)
    private Date createTimeEnd;
    // 发布人ID
    @Condition(fieldName = "publisher_id", value = ConditionType.EQUALS)
    private String publisherId;
    /**
     * Lists the publisher IDs to accept.
     */
    @Condition(fieldName = "publisher_id", value = ConditionType.IN)
    private String[] publisherIds;
    /**
     * This is a partial match on publisher_id.
     */
    @Condition(fieldName = "publisher_id", value = ConditionType.CONTAINS)
    private String publisherIdLike;
    // 发布人
    @Condition(fieldName = "publisher_name", value = ConditionType.EQUALS)
    private String publisherName;
    /**
     * Lists the publisher names to accept.
     */
    @Condition(fieldName = "publisher_name", value = ConditionType.IN)
    private String[] publisherNames;
    /**
     * This is a partial match on publisher_name.
     */
    @Condition(fieldName = "publisher_name", value = ConditionType.CONTAINS)
    private String publisherNameLike;
    // 发布时间
    @Condition(fieldName = "publish_time", value = ConditionType.GREATER_OR_EQUALS)
    private Date publishTimeStart;
    /**
     * This is an inclusive end of the publish_time range. It may be set without publishTimeStart.
     */
    @Condition(fieldName = "publish_time", value = ConditionType.LESS_OR_EQUALS)
    private Date publishTimeEnd;
    // 审核人ID
    @Condition(fieldName = "approver_id", value = ConditionType.EQUALS)
    private String approverId;
    /**
     * Lists the approver IDs to accept.
     */
    @Condition(fieldName = "approver_id", value = ConditionType.IN)
    private String[] approverIds;
    /**
     * This is a partial match on approver_id.
     */
    @Condition(fieldName = "approver_id", value = ConditionType.CONTAINS)
    private String approverIdLike;
    // 审核人
    @Condition(fieldName = "approver_name", value = ConditionType.EQUALS)
    private String approverName;
    /**
     * Lists the approver names to accept.
     */
    @Condition(fieldName = "approver_name", value = ConditionType.IN)
    private String[] approverNames;
    /**
     * This is a partial match on approver_name.
     */
    @Condition(fieldName = "approver_name", value = ConditionType.CONTAINS)
    private String approverNameLike;
    // 审核时间
    @Condition(fieldName = "approve_time", value = ConditionType.GREATER_OR_EQUALS)
    private Date approveTimeStart;
    /**
     * This is an inclusive end of the approve_time range opened by approveTimeStart.
     */
    @Condition(fieldName = "approve_time", value = ConditionType.LESS_OR_EQUALS)
    private Date approveTimeEnd;

}
