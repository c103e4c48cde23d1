/*
 * Holds optional filter values, a sort key and a sort direction for document lookups. It is a
 * mutable bean with one getter and one setter per field, plus equals, hashCode and toString that
 * work on field values. Most text properties come as three fields: a single value, an array, and a
 * Like variant. The Integer properties add Ge, Le, G and L variants, and the Date properties come
 * as Start and End pairs. Nothing here reads or combines the values: callers fill fields through
 * setters and other code reads them through getters, and equals, hashCode and toString each walk
 * every field.
 */
package com.obvira.document.application.query;

import cn.kduck.label.client.domain.entity.BusinessLabel;

import com.goldgov.kduck.base.core.query.QueryOrder;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a no-argument one and every field starts as null.
 * An instance is therefore built empty and filled with setters. The class is not final, and equals
 * goes through canEqual, so a subclass that overrides canEqual can refuse equality with a plain
 * ResDocumentQuery.
 */
public class ResDocumentQuery {

    /**
     * Holds the List reference given to setBusinessLabels, not a copy. Equality on this field
     * follows List.equals: the same number of labels, pairwise equal under BusinessLabel.equals,
     * in the same order.
     */
    private List<BusinessLabel> businessLabels;

    /**
     * Free-form String stored exactly as given. Nothing in this class checks it against the names
     * of its own fields, so any text, including null or an empty string, is accepted and carried
     * along.
     */
    private String sortBy;
    /**
     * Stays null until setOrder is called; this class picks no default direction. Equality on it
     * depends on how QueryOrder.SortDirection defines equals.
     */
    private QueryOrder.SortDirection order;
    /**
     * Single-value form, with ids as the array form. Both can be set together, because nothing in
     * this class makes the forms exclusive or reconciles them.
     */
    private String id;
    /**
     * Array fields are compared, hashed and printed by content through Arrays.deepEquals,
     * deepHashCode and deepToString. So two queries holding different arrays with the same
     * elements are equal. A null array and an empty array are not equal, and they hash to 0 and 1.
     */
    private String[] ids;
    /** 文档名称 */
    private String docName;
    /**
     * As with every array field, the setter keeps the caller's array object. Writing into that
     * array later therefore also changes what this query holds, what equals sees and what hashCode
     * returns.
     */
    private String[] docNames;
    /**
     * Like fields are plain Strings kept exactly as given. Nothing in this class adds wildcards,
     * trims, escapes or changes case, so "abc" and " abc" count as different values.
     */
    private String docNameLike;
    /** 文档编号 */
    private String docNumber;
    /**
     * Same trio pattern as docName, and the array here is compared element by element in order, so
     * {"x","y"} and {"y","x"} make two queries unequal.
     */
    private String[] docNumbers;
    private String docNumberLike;
    /**
     * pid, pids and pidLike follow the same single, array and Like layout as the fields above; all
     * three start null and are independent of one another.
     */
    private String pid;
    private String[] pids;
    private String pidLike;
    /**
     * docFormat, docFormats and docFormatLike form another independent trio; setting one does not
     * clear or overwrite either of the others.
     */
    private String docFormat;
    private String[] docFormats;
    private String docFormatLike;
    /** 文档版本 */
    private String docVersion;
    /**
     * Array form of docVersion. An empty array is stored as empty and stays distinct from null in
     * equals, hashCode and toString, where it prints as [].
     */
    private String[] docVersions;
    private String docVersionLike;
    /** 机型 */
    private String actype;
    /**
     * Array form of actype, stored and compared like every other String array here.
     */
    private String[] actypes;
    private String actypeLike;
    /** 客户 */
    private String customer;
    /**
     * Array form of customer; elements may themselves be null, which Arrays.deepEquals and
     * deepHashCode accept without throwing.
     */
    private String[] customers;
    private String customerLike;
    /** 状态 */
    private String docStatus;
    /**
     * The array form is spelled docStatuss, with getDocStatuss and setDocStatuss. Any code or
     * name-based binding that refers to it must use that exact spelling.
     */
    private String[] docStatuss;
    private String docStatusLike;
    /** 解析详情 */
    private String parseDetail;
    /**
     * Array form of parseDetail. Like the other arrays, it is kept by reference, so the caller and
     * this query share the same elements.
     */
    private String[] parseDetails;
    private String parseDetailLike;
    /** 是否最新 */
    private Integer latest;
    /**
     * Each Integer property carries four bound fields, Ge, Le, G and L, each stored on its own.
     * Nothing checks them against one another or against the exact value, so a query can hold
     * latestGe 1 together with latestLe 0.
     */
    private Integer latestGe;
    private Integer latestLe;
    /**
     * Boxed Integer, so null is a possible value distinct from 0. In equals, null matches only
     * null.
     */
    private Integer latestG;
    private Integer latestL;
    /** 是否最新生效 */
    private Integer latestEffect;
    /**
     * The latestEffect group has the same five independent Integer fields as latest, with no range
     * or consistency check on any of them.
     */
    private Integer latestEffectGe;
    private Integer latestEffectLe;
    private Integer latestEffectG;
    /**
     * Last of the latestEffect group. Like the others, it is stored as given, so negative values
     * or any int are accepted.
     */
    private Integer latestEffectL;
    /** 版本标识 */
    private String revKey;
    /**
     * Array form of revKey; compared by content, so order and length both matter.
     */
    private String[] revKeys;
    private String revKeyLike;
    /** 版本日期 */
    private Date revDateStart;
    /**
     * End of the revision date pair. It is compared with Date.equals, which looks at the exact
     * millisecond, so two ends one millisecond apart make queries unequal.
     */
    private Date revDateEnd;
    /** 版本序列号 */
    private String revCode;
    /**
     * Array form of revCode, handled like the other String arrays.
     */
    private String[] revCodes;
    private String revCodeLike;
    /** 版本号 */
    private Integer revNumber;
    /**
     * The revNumber group repeats the five-field Integer layout. As elsewhere, revNumberG and
     * revNumberGe can hold the same number at once, because nothing ties them together.
     */
    private Integer revNumberGe;
    private Integer revNumberLe;
    private Integer revNumberG;
    private Integer revNumberL;
    /** 变更描述 */
    private String changeDesc;
    /**
     * Array form of changeDesc; the elements are free text compared case-sensitively by
     * String.equals.
     */
    private String[] changeDescs;
    private String changeDescLike;
    /** 文件信息 */
    private String fileInfo;
    /**
     * Array form of fileInfo, stored by reference and compared by content.
     */
    private String[] fileInfos;
    private String fileInfoLike;
    /** 创建人ID */
    private String createUserId;
    /**
     * Array form of createUserId. Duplicate ids are kept as given, so {"a","a"} differs from {"a"}
     * in equals.
     */
    private String[] createUserIds;
    private String createUserIdLike;
    /** 创建人姓名 */
    private String createUserName;
    /**
     * Array form of createUserName, compared case-sensitively element by element.
     */
    private String[] createUserNames;
    private String createUserNameLike;
    /** 创建时间 */
    private Date createTimeStart;
    private Date createTimeEnd;
    /** 发布人ID */
    private String publisherId;
    /**
     * Array form of publisherId, stored and compared like the other String arrays.
     */
    private String[] publisherIds;
    private String publisherIdLike;
    /** 发布人姓名 */
    private String publisherName;
    /**
     * Array form of publisherName; an element that is null is allowed and compares equal only to
     * null at the same position.
     */
    private String[] publisherNames;
    private String publisherNameLike;
    /** 发布时间 */
    private Date publishTimeStart;
    private Date publishTimeEnd;
    /** 生效人ID */
    private String approverId;
    /**
     * Array form of approverId, stored and compared like the other String arrays.
     */
    private String[] approverIds;
    private String approverIdLike;
    /** 生效人姓名 */
    private String approverName;
    /**
     * Array form of approverName; element order matters for equals.
     */
    private String[] approverNames;
    private String approverNameLike;
    /** 生效时间 */
    private Date approveTimeStart;
    private Date approveTimeEnd;

    /**
     * Stores the array as passed, so null sets the field back to null, while an empty array stays
     * as empty. equals and hashCode treat those two cases differently.
     */
    public void setIds(String[] ids) {
        this.ids = ids;
    }

    /**
     * Returns the stored list itself. A caller that adds or removes labels through it changes this
     * query's equality and hash.
     */
    public List<BusinessLabel> getBusinessLabels() {
        return businessLabels;
    }

    public String getSortBy() {
        return sortBy;
    }

    /**
     * May return null, because no default direction is set anywhere in this class.
     */
    public QueryOrder.SortDirection getOrder() {
        return order;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored array, not a copy. equals, hashCode and toString all read arrays through
     * these getters, so they see any later change to the elements.
     */
    public String[] getIds() {
        return ids;
    }

    public String getDocName() {
        return docName;
    }

    public String[] getDocNames() {
        return docNames;
    }

    public String getDocNameLike() {
        return docNameLike;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String[] getDocNumbers() {
        return docNumbers;
    }

    public String getDocNumberLike() {
        return docNumberLike;
    }

    public String getPid() {
        return pid;
    }

    public String[] getPids() {
        return pids;
    }

    public String getPidLike() {
        return pidLike;
    }

    public String getDocFormat() {
        return docFormat;
    }

    public String[] getDocFormats() {
        return docFormats;
    }

    public String getDocFormatLike() {
        return docFormatLike;
    }

    public String getDocVersion() {
        return docVersion;
    }

    public String[] getDocVersions() {
        return docVersions;
    }

    public String getDocVersionLike() {
        return docVersionLike;
    }

    public String getActype() {
        return actype;
    }

    public String[] getActypes() {
        return actypes;
    }

    public String getActypeLike() {
        return actypeLike;
    }

    public String getCustomer() {
        return customer;
    }

    public String[] getCustomers() {
        return customers;
    }

    public String getCustomerLike() {
        return customerLike;
    }

    public String getDocStatus() {
        return docStatus;
    }

    /**
     * Getter for the array spelled docStatuss; equals, hashCode and toString call it by that name.
     */
    public String[] getDocStatuss() {
        return docStatuss;
    }

    public String getDocStatusLike() {
        return docStatusLike;
    }

    public String getParseDetail() {
        return parseDetail;
    }

    public String[] getParseDetails() {
        return parseDetails;
    }

    public String getParseDetailLike() {
        return parseDetailLike;
    }

    /**
     * Returns a boxed Integer that is null until set. Unboxing it into an int at a call site
     * throws NullPointerException when it was never assigned.
     */
    public Integer getLatest() {
        return latest;
    }

    public Integer getLatestGe() {
        return latestGe;
    }

    public Integer getLatestLe() {
        return latestLe;
    }

    public Integer getLatestG() {
        return latestG;
    }

    public Integer getLatestL() {
        return latestL;
    }

    public Integer getLatestEffect() {
        return latestEffect;
    }

    public Integer getLatestEffectGe() {
        return latestEffectGe;
    }

    public Integer getLatestEffectLe() {
        return latestEffectLe;
    }

    public Integer getLatestEffectG() {
        return latestEffectG;
    }

    public Integer getLatestEffectL() {
        return latestEffectL;
    }

    public String getRevKey() {
        return revKey;
    }

    public String[] getRevKeys() {
        return revKeys;
    }

    public String getRevKeyLike() {
        return revKeyLike;
    }

    /**
     * Returns the stored Date object itself. Mutating it through setTime changes this query's
     * equality and hash.
     */
    public Date getRevDateStart() {
        return revDateStart;
    }

    public Date getRevDateEnd() {
        return revDateEnd;
    }

    public String getRevCode() {
        return revCode;
    }

    public String[] getRevCodes() {
        return revCodes;
    }

    public String getRevCodeLike() {
        return revCodeLike;
    }

    public Integer getRevNumber() {
        return revNumber;
    }

    public Integer getRevNumberGe() {
        return revNumberGe;
    }

    public Integer getRevNumberLe() {
        return revNumberLe;
    }

    public Integer getRevNumberG() {
        return revNumberG;
    }

    public Integer getRevNumberL() {
        return revNumberL;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public String[] getChangeDescs() {
        return changeDescs;
    }

    public String getChangeDescLike() {
        return changeDescLike;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public String[] getFileInfos() {
        return fileInfos;
    }

    public String getFileInfoLike() {
        return fileInfoLike;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String[] getCreateUserIds() {
        return createUserIds;
    }

    public String getCreateUserIdLike() {
        return createUserIdLike;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String[] getCreateUserNames() {
        return createUserNames;
    }

    public String getCreateUserNameLike() {
        return createUserNameLike;
    }

    public Date getCreateTimeStart() {
        return createTimeStart;
    }

    public Date getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String[] getPublisherIds() {
        return publisherIds;
    }

    public String getPublisherIdLike() {
        return publisherIdLike;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String[] getPublisherNames() {
        return publisherNames;
    }

    public String getPublisherNameLike() {
        return publisherNameLike;
    }

    public Date getPublishTimeStart() {
        return publishTimeStart;
    }

    public Date getPublishTimeEnd() {
        return publishTimeEnd;
    }

    public String getApproverId() {
        return approverId;
    }

    public String[] getApproverIds() {
        return approverIds;
    }

    public String getApproverIdLike() {
        return approverIdLike;
    }

    public String getApproverName() {
        return approverName;
    }

    public String[] getApproverNames() {
        return approverNames;
    }

    public String getApproverNameLike() {
        return approverNameLike;
    }

    public Date getApproveTimeStart() {
        return approveTimeStart;
    }

    public Date getApproveTimeEnd() {
        return approveTimeEnd;
    }

    /**
     * Keeps the list reference. The shown code only reads the list and never modifies it, so an
     * unmodifiable list works here.
     */
    public void setBusinessLabels(List<BusinessLabel> businessLabels) {
        this.businessLabels = businessLabels;
    }

    /**
     * Accepts any String, including null; nothing ties it to the sortable field names.
     */
    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * Passing null leaves the query without a direction again.
     */
    public void setOrder(QueryOrder.SortDirection order) {
        this.order = order;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocNames(String[] docNames) {
        this.docNames = docNames;
    }

    public void setDocNameLike(String docNameLike) {
        this.docNameLike = docNameLike;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public void setDocNumbers(String[] docNumbers) {
        this.docNumbers = docNumbers;
    }

    public void setDocNumberLike(String docNumberLike) {
        this.docNumberLike = docNumberLike;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPids(String[] pids) {
        this.pids = pids;
    }

    public void setPidLike(String pidLike) {
        this.pidLike = pidLike;
    }

    public void setDocFormat(String docFormat) {
        this.docFormat = docFormat;
    }

    public void setDocFormats(String[] docFormats) {
        this.docFormats = docFormats;
    }

    public void setDocFormatLike(String docFormatLike) {
        this.docFormatLike = docFormatLike;
    }

    public void setDocVersion(String docVersion) {
        this.docVersion = docVersion;
    }

    public void setDocVersions(String[] docVersions) {
        this.docVersions = docVersions;
    }

    public void setDocVersionLike(String docVersionLike) {
        this.docVersionLike = docVersionLike;
    }

    public void setActype(String actype) {
        this.actype = actype;
    }

    public void setActypes(String[] actypes) {
        this.actypes = actypes;
    }

    public void setActypeLike(String actypeLike) {
        this.actypeLike = actypeLike;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCustomers(String[] customers) {
        this.customers = customers;
    }

    public void setCustomerLike(String customerLike) {
        this.customerLike = customerLike;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public void setDocStatuss(String[] docStatuss) {
        this.docStatuss = docStatuss;
    }

    public void setDocStatusLike(String docStatusLike) {
        this.docStatusLike = docStatusLike;
    }

    public void setParseDetail(String parseDetail) {
        this.parseDetail = parseDetail;
    }

    public void setParseDetails(String[] parseDetails) {
        this.parseDetails = parseDetails;
    }

    public void setParseDetailLike(String parseDetailLike) {
        this.parseDetailLike = parseDetailLike;
    }

    /**
     * Setting null makes the value absent rather than zero, and null and 0 compare unequal in
     * equals.
     */
    public void setLatest(Integer latest) {
        this.latest = latest;
    }

    public void setLatestGe(Integer latestGe) {
        this.latestGe = latestGe;
    }

    public void setLatestLe(Integer latestLe) {
        this.latestLe = latestLe;
    }

    public void setLatestG(Integer latestG) {
        this.latestG = latestG;
    }

    public void setLatestL(Integer latestL) {
        this.latestL = latestL;
    }

    public void setLatestEffect(Integer latestEffect) {
        this.latestEffect = latestEffect;
    }

    public void setLatestEffectGe(Integer latestEffectGe) {
        this.latestEffectGe = latestEffectGe;
    }

    public void setLatestEffectLe(Integer latestEffectLe) {
        this.latestEffectLe = latestEffectLe;
    }

    public void setLatestEffectG(Integer latestEffectG) {
        this.latestEffectG = latestEffectG;
    }

    public void setLatestEffectL(Integer latestEffectL) {
        this.latestEffectL = latestEffectL;
    }

    public void setRevKey(String revKey) {
        this.revKey = revKey;
    }

    public void setRevKeys(String[] revKeys) {
        this.revKeys = revKeys;
    }

    public void setRevKeyLike(String revKeyLike) {
        this.revKeyLike = revKeyLike;
    }

    /**
     * Stores the caller's Date object without copying it. Mutating that object afterwards changes
     * the stored start.
     */
    public void setRevDateStart(Date revDateStart) {
        this.revDateStart = revDateStart;
    }

    public void setRevDateEnd(Date revDateEnd) {
        this.revDateEnd = revDateEnd;
    }

    public void setRevCode(String revCode) {
        this.revCode = revCode;
    }

    public void setRevCodes(String[] revCodes) {
        this.revCodes = revCodes;
    }

    public void setRevCodeLike(String revCodeLike) {
        this.revCodeLike = revCodeLike;
    }

    public void setRevNumber(Integer revNumber) {
        this.revNumber = revNumber;
    }

    public void setRevNumberGe(Integer revNumberGe) {
        this.revNumberGe = revNumberGe;
    }

    public void setRevNumberLe(Integer revNumberLe) {
        this.revNumberLe = revNumberLe;
    }

    public void setRevNumberG(Integer revNumberG) {
        this.revNumberG = revNumberG;
    }

    public void setRevNumberL(Integer revNumberL) {
        this.revNumberL = revNumberL;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public void setChangeDescs(String[] changeDescs) {
        this.changeDescs = changeDescs;
    }

    public void setChangeDescLike(String changeDescLike) {
        this.changeDescLike = changeDescLike;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setFileInfos(String[] fileInfos) {
        this.fileInfos = fileInfos;
    }

    public void setFileInfoLike(String fileInfoLike) {
        this.fileInfoLike = fileInfoLike;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserIds(String[] createUserIds) {
        this.createUserIds = createUserIds;
    }

    public void setCreateUserIdLike(String createUserIdLike) {
        this.createUserIdLike = createUserIdLike;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateUserNames(String[] createUserNames) {
        this.createUserNames = createUserNames;
    }

    public void setCreateUserNameLike(String createUserNameLike) {
        this.createUserNameLike = createUserNameLike;
    }

    /**
     * Either creation time bound can be set alone. A Start later than the End is accepted without
     * complaint.
     */
    public void setCreateTimeStart(Date createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setCreateTimeEnd(Date createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherIds(String[] publisherIds) {
        this.publisherIds = publisherIds;
    }

    public void setPublisherIdLike(String publisherIdLike) {
        this.publisherIdLike = publisherIdLike;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setPublisherNames(String[] publisherNames) {
        this.publisherNames = publisherNames;
    }

    public void setPublisherNameLike(String publisherNameLike) {
        this.publisherNameLike = publisherNameLike;
    }

    public void setPublishTimeStart(Date publishTimeStart) {
        this.publishTimeStart = publishTimeStart;
    }

    public void setPublishTimeEnd(Date publishTimeEnd) {
        this.publishTimeEnd = publishTimeEnd;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public void setApproverIds(String[] approverIds) {
        this.approverIds = approverIds;
    }

    public void setApproverIdLike(String approverIdLike) {
        this.approverIdLike = approverIdLike;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public void setApproverNames(String[] approverNames) {
        this.approverNames = approverNames;
    }

    public void setApproverNameLike(String approverNameLike) {
        this.approverNameLike = approverNameLike;
    }

    public void setApproveTimeStart(Date approveTimeStart) {
        this.approveTimeStart = approveTimeStart;
    }

    public void setApproveTimeEnd(Date approveTimeEnd) {
        this.approveTimeEnd = approveTimeEnd;
    }

    /**
     * Compares two queries field by field and returns false at the first mismatch. The order is
     * the fifteen Integer fields first, then businessLabels, sortBy, order and the remaining
     * fields in declaration order. Reordering the checks would change only speed, not the result.
     * It is defined over the same fields that hashCode folds in, so equal queries always hash
     * alike.
     */
    public boolean equals(final Object o) {
        // The same reference ends the comparison immediately with true, skipping every field
        // check.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here, as it does for any
        // object that is not a ResDocumentQuery.
        if (!(o instanceof ResDocumentQuery)) return false;
        final ResDocumentQuery other = (ResDocumentQuery) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // require its own type, a base instance and a subclass instance are unequal in both
        // directions, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$latest = this.getLatest();
        final Object other$latest = other.getLatest();
        // Two nulls match, a null against a value fails, and otherwise Integer.equals compares the
        // numbers. So two separately boxed 5s are equal, but 5 and null are not.
        if (this$latest == null ? other$latest != null : !this$latest.equals(other$latest)) return false;
        final Object this$latestGe = this.getLatestGe();
        final Object other$latestGe = other.getLatestGe();
        if (this$latestGe == null ? other$latestGe != null : !this$latestGe.equals(other$latestGe)) return false;
        final Object this$latestLe = this.getLatestLe();
        final Object other$latestLe = other.getLatestLe();
        if (this$latestLe == null ? other$latestLe != null : !this$latestLe.equals(other$latestLe)) return false;
        final Object this$latestG = this.getLatestG();
        final Object other$latestG = other.getLatestG();
        if (this$latestG == null ? other$latestG != null : !this$latestG.equals(other$latestG)) return false;
        final Object this$latestL = this.getLatestL();
        final Object other$latestL = other.getLatestL();
        if (this$latestL == null ? other$latestL != null : !this$latestL.equals(other$latestL)) return false;
        final Object this$latestEffect = this.getLatestEffect();
        final Object other$latestEffect = other.getLatestEffect();
        if (this$latestEffect == null ? other$latestEffect != null : !this$latestEffect.equals(other$latestEffect))
            return false;
        final Object this$latestEffectGe = this.getLatestEffectGe();
        final Object other$latestEffectGe = other.getLatestEffectGe();
        if (this$latestEffectGe == null ? other$latestEffectGe != null : !this$latestEffectGe.equals(other$latestEffectGe))
            return false;
        final Object this$latestEffectLe = this.getLatestEffectLe();
        final Object other$latestEffectLe = other.getLatestEffectLe();
        if (this$latestEffectLe == null ? other$latestEffectLe != null : !this$latestEffectLe.equals(other$latestEffectLe))
            return false;
        final Object this$latestEffectG = this.getLatestEffectG();
        final Object other$latestEffectG = other.getLatestEffectG();
        if (this$latestEffectG == null ? other$latestEffectG != null : !this$latestEffectG.equals(other$latestEffectG))
            return false;
        final Object this$latestEffectL = this.getLatestEffectL();
        final Object other$latestEffectL = other.getLatestEffectL();
        if (this$latestEffectL == null ? other$latestEffectL != null : !this$latestEffectL.equals(other$latestEffectL))
            return false;
        // The revNumber group is compared the same way as latest and latestEffect before any other
        // field, so a mismatch here returns false without touching the Strings or arrays.
        final Object this$revNumber = this.getRevNumber();
        final Object other$revNumber = other.getRevNumber();
        if (this$revNumber == null ? other$revNumber != null : !this$revNumber.equals(other$revNumber)) return false;
        final Object this$revNumberGe = this.getRevNumberGe();
        final Object other$revNumberGe = other.getRevNumberGe();
        if (this$revNumberGe == null ? other$revNumberGe != null : !this$revNumberGe.equals(other$revNumberGe))
            return false;
        final Object this$revNumberLe = this.getRevNumberLe();
        final Object other$revNumberLe = other.getRevNumberLe();
        if (this$revNumberLe == null ? other$revNumberLe != null : !this$revNumberLe.equals(other$revNumberLe))
            return false;
        final Object this$revNumberG = this.getRevNumberG();
        final Object other$revNumberG = other.getRevNumberG();
        if (this$revNumberG == null ? other$revNumberG != null : !this$revNumberG.equals(other$revNumberG))
            return false;
        final Object this$revNumberL = this.getRevNumberL();
        final Object other$revNumberL = other.getRevNumberL();
        if (this$revNumberL == null ? other$revNumberL != null : !this$revNumberL.equals(other$revNumberL))
            return false;
        final Object this$businessLabels = this.getBusinessLabels();
        final Object other$businessLabels = other.getBusinessLabels();
        // List.equals needs the same size and pairwise equal elements in the same order, so label
        // lists [a, b] and [b, a] make the queries unequal.
        if (this$businessLabels == null ? other$businessLabels != null : !this$businessLabels.equals(other$businessLabels))
            return false;
        final Object this$sortBy = this.getSortBy();
        final Object other$sortBy = other.getSortBy();
        if (this$sortBy == null ? other$sortBy != null : !this$sortBy.equals(other$sortBy)) return false;
        final Object this$order = this.getOrder();
        final Object other$order = other.getOrder();
        // Compared through SortDirection's own equals; two queries both left at null match here.
        if (this$order == null ? other$order != null : !this$order.equals(other$order)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        // Arrays.deepEquals treats two null arrays as equal and null against any array as unequal;
        // otherwise it compares lengths and then each element. So {"a","b"} equals a separate
        // {"a","b"} but not {"b","a"} or {"a","b","b"}.
        if (!java.util.Arrays.deepEquals(this.getIds(), other.getIds())) return false;
        final Object this$docName = this.getDocName();
        final Object other$docName = other.getDocName();
        // String.equals is case-sensitive and counts spaces, so "Doc" and "doc", or "a" and "a ",
        // fail here.
        if (this$docName == null ? other$docName != null : !this$docName.equals(other$docName)) return false;
        if (!java.util.Arrays.deepEquals(this.getDocNames(), other.getDocNames())) return false;
        final Object this$docNameLike = this.getDocNameLike();
        final Object other$docNameLike = other.getDocNameLike();
        if (this$docNameLike == null ? other$docNameLike != null : !this$docNameLike.equals(other$docNameLike))
            return false;
        final Object this$docNumber = this.getDocNumber();
        final Object other$docNumber = other.getDocNumber();
        if (this$docNumber == null ? other$docNumber != null : !this$docNumber.equals(other$docNumber)) return false;
        if (!java.util.Arrays.deepEquals(this.getDocNumbers(), other.getDocNumbers())) return false;
        final Object this$docNumberLike = this.getDocNumberLike();
        final Object other$docNumberLike = other.getDocNumberLike();
        if (this$docNumberLike == null ? other$docNumberLike != null : !this$docNumberLike.equals(other$docNumberLike))
            return false;
        final Object this$pid = this.getPid();
        final Object other$pid = other.getPid();
        if (this$pid == null ? other$pid != null : !this$pid.equals(other$pid)) return false;
        if (!java.util.Arrays.deepEquals(this.getPids(), other.getPids())) return false;
        final Object this$pidLike = this.getPidLike();
        final Object other$pidLike = other.getPidLike();
        if (this$pidLike == null ? other$pidLike != null : !this$pidLike.equals(other$pidLike)) return false;
        final Object this$docFormat = this.getDocFormat();
        final Object other$docFormat = other.getDocFormat();
        if (this$docFormat == null ? other$docFormat != null : !this$docFormat.equals(other$docFormat)) return false;
        if (!java.util.Arrays.deepEquals(this.getDocFormats(), other.getDocFormats())) return false;
        final Object this$docFormatLike = this.getDocFormatLike();
        final Object other$docFormatLike = other.getDocFormatLike();
        if (this$docFormatLike == null ? other$docFormatLike != null : !this$docFormatLike.equals(other$docFormatLike))
            return false;
        final Object this$docVersion = this.getDocVersion();
        final Object other$docVersion = other.getDocVersion();
        if (this$docVersion == null ? other$docVersion != null : !this$docVersion.equals(other$docVersion)) return false;
        if (!java.util.Arrays.deepEquals(this.getDocVersions(), other.getDocVersions())) return false;
        final Object this$docVersionLike = this.getDocVersionLike();
        final Object other$docVersionLike = other.getDocVersionLike();
        if (this$docVersionLike == null ? other$docVersionLike != null : !this$docVersionLike.equals(other$docVersionLike))
            return false;
        final Object this$actype = this.getActype();
        final Object other$actype = other.getActype();
        if (this$actype == null ? other$actype != null : !this$actype.equals(other$actype)) return false;
        if (!java.util.Arrays.deepEquals(this.getActypes(), other.getActypes())) return false;
        final Object this$actypeLike = this.getActypeLike();
        final Object other$actypeLike = other.getActypeLike();
        if (this$actypeLike == null ? other$actypeLike != null : !this$actypeLike.equals(other$actypeLike))
            return false;
        final Object this$customer = this.getCustomer();
        final Object other$customer = other.getCustomer();
        if (this$customer == null ? other$customer != null : !this$customer.equals(other$customer)) return false;
        if (!java.util.Arrays.deepEquals(this.getCustomers(), other.getCustomers())) return false;
        final Object this$customerLike = this.getCustomerLike();
        final Object other$customerLike = other.getCustomerLike();
        if (this$customerLike == null ? other$customerLike != null : !this$customerLike.equals(other$customerLike))
            return false;
        final Object this$docStatus = this.getDocStatus();
        final Object other$docStatus = other.getDocStatus();
        if (this$docStatus == null ? other$docStatus != null : !this$docStatus.equals(other$docStatus)) return false;
        // Uses getDocStatuss, the array getter with the doubled s.
        if (!java.util.Arrays.deepEquals(this.getDocStatuss(), other.getDocStatuss())) return false;
        final Object this$docStatusLike = this.getDocStatusLike();
        final Object other$docStatusLike = other.getDocStatusLike();
        if (this$docStatusLike == null ? other$docStatusLike != null : !this$docStatusLike.equals(other$docStatusLike))
            return false;
        final Object this$parseDetail = this.getParseDetail();
        final Object other$parseDetail = other.getParseDetail();
        if (this$parseDetail == null ? other$parseDetail != null : !this$parseDetail.equals(other$parseDetail))
            return false;
        if (!java.util.Arrays.deepEquals(this.getParseDetails(), other.getParseDetails())) return false;
        final Object this$parseDetailLike = this.getParseDetailLike();
        final Object other$parseDetailLike = other.getParseDetailLike();
        if (this$parseDetailLike == null ? other$parseDetailLike != null : !this$parseDetailLike.equals(other$parseDetailLike))
            return false;
        final Object this$revKey = this.getRevKey();
        final Object other$revKey = other.getRevKey();
        if (this$revKey == null ? other$revKey != null : !this$revKey.equals(other$revKey)) return false;
        if (!java.util.Arrays.deepEquals(this.getRevKeys(), other.getRevKeys())) return false;
        final Object this$revKeyLike = this.getRevKeyLike();
        final Object other$revKeyLike = other.getRevKeyLike();
        if (this$revKeyLike == null ? other$revKeyLike != null : !this$revKeyLike.equals(other$revKeyLike))
            return false;
        // Date.equals compares the millisecond instant, so two Date objects made from the same
        // time are equal, while ones a single millisecond apart are not.
        final Object this$revDateStart = this.getRevDateStart();
        final Object other$revDateStart = other.getRevDateStart();
        if (this$revDateStart == null ? other$revDateStart != null : !this$revDateStart.equals(other$revDateStart))
            return false;
        final Object this$revDateEnd = this.getRevDateEnd();
        final Object other$revDateEnd = other.getRevDateEnd();
        if (this$revDateEnd == null ? other$revDateEnd != null : !this$revDateEnd.equals(other$revDateEnd))
            return false;
        final Object this$revCode = this.getRevCode();
        final Object other$revCode = other.getRevCode();
        if (this$revCode == null ? other$revCode != null : !this$revCode.equals(other$revCode)) return false;
        if (!java.util.Arrays.deepEquals(this.getRevCodes(), other.getRevCodes())) return false;
        final Object this$revCodeLike = this.getRevCodeLike();
        final Object other$revCodeLike = other.getRevCodeLike();
        if (this$revCodeLike == null ? other$revCodeLike != null : !this$revCodeLike.equals(other$revCodeLike))
            return false;
        final Object this$changeDesc = this.getChangeDesc();
        final Object other$changeDesc = other.getChangeDesc();
        if (this$changeDesc == null ? other$changeDesc != null : !this$changeDesc.equals(other$changeDesc))
            return false;
        if (!java.util.Arrays.deepEquals(this.getChangeDescs(), other.getChangeDescs())) return false;
        final Object this$changeDescLike = this.getChangeDescLike();
        final Object other$changeDescLike = other.getChangeDescLike();
        if (this$changeDescLike == null ? other$changeDescLike != null : !this$changeDescLike.equals(other$changeDescLike))
            return false;
        final Object this$fileInfo = this.getFileInfo();
        final Object other$fileInfo = other.getFileInfo();
        if (this$fileInfo == null ? other$fileInfo != null : !this$fileInfo.equals(other$fileInfo)) return false;
        if (!java.util.Arrays.deepEquals(this.getFileInfos(), other.getFileInfos())) return false;
        final Object this$fileInfoLike = this.getFileInfoLike();
        final Object other$fileInfoLike = other.getFileInfoLike();
        if (this$fileInfoLike == null ? other$fileInfoLike != null : !this$fileInfoLike.equals(other$fileInfoLike))
            return false;
        final Object this$createUserId = this.getCreateUserId();
        final Object other$createUserId = other.getCreateUserId();
        if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
            return false;
        if (!java.util.Arrays.deepEquals(this.getCreateUserIds(), other.getCreateUserIds())) return false;
        final Object this$createUserIdLike = this.getCreateUserIdLike();
        final Object other$createUserIdLike = other.getCreateUserIdLike();
        if (this$createUserIdLike == null ? other$createUserIdLike != null : !this$createUserIdLike.equals(other$createUserIdLike))
            return false;
        final Object this$createUserName = this.getCreateUserName();
        final Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
            return false;
        if (!java.util.Arrays.deepEquals(this.getCreateUserNames(), other.getCreateUserNames())) return false;
        final Object this$createUserNameLike = this.getCreateUserNameLike();
        final Object other$createUserNameLike = other.getCreateUserNameLike();
        if (this$createUserNameLike == null ? other$createUserNameLike != null : !this$createUserNameLike.equals(other$createUserNameLike))
            return false;
        final Object this$createTimeStart = this.getCreateTimeStart();
        final Object other$createTimeStart = other.getCreateTimeStart();
        if (this$createTimeStart == null ? other$createTimeStart != null : !this$createTimeStart.equals(other$createTimeStart))
            return false;
        final Object this$createTimeEnd = this.getCreateTimeEnd();
        final Object other$createTimeEnd = other.getCreateTimeEnd();
        if (this$createTimeEnd == null ? other$createTimeEnd != null : !this$createTimeEnd.equals(other$createTimeEnd))
            return false;
        final Object this$publisherId = this.getPublisherId();
        final Object other$publisherId = other.getPublisherId();
        if (this$publisherId == null ? other$publisherId != null : !this$publisherId.equals(other$publisherId))
            return false;
        if (!java.util.Arrays.deepEquals(this.getPublisherIds(), other.getPublisherIds())) return false;
        final Object this$publisherIdLike = this.getPublisherIdLike();
        final Object other$publisherIdLike = other.getPublisherIdLike();
        if (this$publisherIdLike == null ? other$publisherIdLike != null : !this$publisherIdLike.equals(other$publisherIdLike))
            return false;
        final Object this$publisherName = this.getPublisherName();
        final Object other$publisherName = other.getPublisherName();
        if (this$publisherName == null ? other$publisherName != null : !this$publisherName.equals(other$publisherName))
            return false;
        if (!java.util.Arrays.deepEquals(this.getPublisherNames(), other.getPublisherNames())) return false;
        final Object this$publisherNameLike = this.getPublisherNameLike();
        final Object other$publisherNameLike = other.getPublisherNameLike();
        if (this$publisherNameLike == null ? other$publisherNameLike != null : !this$publisherNameLike.equals(other$publisherNameLike))
            return false;
        final Object this$publishTimeStart = this.getPublishTimeStart();
        final Object other$publishTimeStart = other.getPublishTimeStart();
        if (this$publishTimeStart == null ? other$publishTimeStart != null : !this$publishTimeStart.equals(other$publishTimeStart))
            return false;
        final Object this$publishTimeEnd = this.getPublishTimeEnd();
        final Object other$publishTimeEnd = other.getPublishTimeEnd();
        if (this$publishTimeEnd == null ? other$publishTimeEnd != null : !this$publishTimeEnd.equals(other$publishTimeEnd))
            return false;
        final Object this$approverId = this.getApproverId();
        final Object other$approverId = other.getApproverId();
        if (this$approverId == null ? other$approverId != null : !this$approverId.equals(other$approverId))
            return false;
        if (!java.util.Arrays.deepEquals(this.getApproverIds(), other.getApproverIds())) return false;
        final Object this$approverIdLike = this.getApproverIdLike();
        final Object other$approverIdLike = other.getApproverIdLike();
        if (this$approverIdLike == null ? other$approverIdLike != null : !this$approverIdLike.equals(other$approverIdLike))
            return false;
        final Object this$approverName = this.getApproverName();
        final Object other$approverName = other.getApproverName();
        if (this$approverName == null ? other$approverName != null : !this$approverName.equals(other$approverName))
            return false;
        if (!java.util.Arrays.deepEquals(this.getApproverNames(), other.getApproverNames())) return false;
        final Object this$approverNameLike = this.getApproverNameLike();
        final Object other$approverNameLike = other.getApproverNameLike();
        if (this$approverNameLike == null ? other$approverNameLike != null : !this$approverNameLike.equals(other$approverNameLike))
            return false;
        final Object this$approveTimeStart = this.getApproveTimeStart();
        final Object other$approveTimeStart = other.getApproveTimeStart();
        if (this$approveTimeStart == null ? other$approveTimeStart != null : !this$approveTimeStart.equals(other$approveTimeStart))
            return false;
        final Object this$approveTimeEnd = this.getApproveTimeEnd();
        final Object other$approveTimeEnd = other.getApproveTimeEnd();
        if (this$approveTimeEnd == null ? other$approveTimeEnd != null : !this$approveTimeEnd.equals(other$approveTimeEnd))
            return false;
        // Reached only when all the fields above matched, including every array element and every
        // label.
        return true;
    }

    /**
     * Hook that equals calls on the other object. It returns true for this class and any subclass,
     * so a subclass must override it to test its own type if it wants base instances kept unequal
     * to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ResDocumentQuery;
    }

    /**
     * Folds every field that equals compares into one int, each step multiplying the running value
     * by 59 and adding the field's hash. int arithmetic wraps on overflow without error, and the
     * result is still a valid hash. The field order here matches equals, but only the set of
     * fields matters for consistency.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $latest = this.getLatest();
        // A null scalar field adds 43 in place of a hash. With latest null the first step gives 1
        // * 59 + 43 = 102. If latestGe is then 5, the next step gives 102 * 59 + 5 = 6023, since
        // an Integer hashes to its own value.
        result = result * PRIME + ($latest == null ? 43 : $latest.hashCode());
        final Object $latestGe = this.getLatestGe();
        result = result * PRIME + ($latestGe == null ? 43 : $latestGe.hashCode());
        final Object $latestLe = this.getLatestLe();
        result = result * PRIME + ($latestLe == null ? 43 : $latestLe.hashCode());
        final Object $latestG = this.getLatestG();
        result = result * PRIME + ($latestG == null ? 43 : $latestG.hashCode());
        final Object $latestL = this.getLatestL();
        result = result * PRIME + ($latestL == null ? 43 : $latestL.hashCode());
        final Object $latestEffect = this.getLatestEffect();
        result = result * PRIME + ($latestEffect == null ? 43 : $latestEffect.hashCode());
        final Object $latestEffectGe = this.getLatestEffectGe();
        result = result * PRIME + ($latestEffectGe == null ? 43 : $latestEffectGe.hashCode());
        final Object $latestEffectLe = this.getLatestEffectLe();
        result = result * PRIME + ($latestEffectLe == null ? 43 : $latestEffectLe.hashCode());
        final Object $latestEffectG = this.getLatestEffectG();
        result = result * PRIME + ($latestEffectG == null ? 43 : $latestEffectG.hashCode());
        final Object $latestEffectL = this.getLatestEffectL();
        result = result * PRIME + ($latestEffectL == null ? 43 : $latestEffectL.hashCode());
        final Object $revNumber = this.getRevNumber();
        result = result * PRIME + ($revNumber == null ? 43 : $revNumber.hashCode());
        final Object $revNumberGe = this.getRevNumberGe();
        result = result * PRIME + ($revNumberGe == null ? 43 : $revNumberGe.hashCode());
        final Object $revNumberLe = this.getRevNumberLe();
        result = result * PRIME + ($revNumberLe == null ? 43 : $revNumberLe.hashCode());
        final Object $revNumberG = this.getRevNumberG();
        result = result * PRIME + ($revNumberG == null ? 43 : $revNumberG.hashCode());
        final Object $revNumberL = this.getRevNumberL();
        result = result * PRIME + ($revNumberL == null ? 43 : $revNumberL.hashCode());
        final Object $businessLabels = this.getBusinessLabels();
        // List.hashCode combines element hashes in order, so the same labels in another order
        // usually give a different value, matching the order-sensitive equals.
        result = result * PRIME + ($businessLabels == null ? 43 : $businessLabels.hashCode());
        final Object $sortBy = this.getSortBy();
        result = result * PRIME + ($sortBy == null ? 43 : $sortBy.hashCode());
        final Object $order = this.getOrder();
        result = result * PRIME + ($order == null ? 43 : $order.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        // Arrays.deepHashCode returns 0 for a null array and 1 for an empty one, so a null ids
        // adds 0 here while a null scalar adds 43. For {"a"} it gives 31 * 1 + 97 = 128, where 97
        // is the hash of "a".
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getIds());
        final Object $docName = this.getDocName();
        result = result * PRIME + ($docName == null ? 43 : $docName.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getDocNames());
        final Object $docNameLike = this.getDocNameLike();
        result = result * PRIME + ($docNameLike == null ? 43 : $docNameLike.hashCode());
        final Object $docNumber = this.getDocNumber();
        result = result * PRIME + ($docNumber == null ? 43 : $docNumber.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getDocNumbers());
        final Object $docNumberLike = this.getDocNumberLike();
        result = result * PRIME + ($docNumberLike == null ? 43 : $docNumberLike.hashCode());
        final Object $pid = this.getPid();
        result = result * PRIME + ($pid == null ? 43 : $pid.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getPids());
        final Object $pidLike = this.getPidLike();
        result = result * PRIME + ($pidLike == null ? 43 : $pidLike.hashCode());
        final Object $docFormat = this.getDocFormat();
        result = result * PRIME + ($docFormat == null ? 43 : $docFormat.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getDocFormats());
        final Object $docFormatLike = this.getDocFormatLike();
        result = result * PRIME + ($docFormatLike == null ? 43 : $docFormatLike.hashCode());
        final Object $docVersion = this.getDocVersion();
        result = result * PRIME + ($docVersion == null ? 43 : $docVersion.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getDocVersions());
        final Object $docVersionLike = this.getDocVersionLike();
        result = result * PRIME + ($docVersionLike == null ? 43 : $docVersionLike.hashCode());
        final Object $actype = this.getActype();
        result = result * PRIME + ($actype == null ? 43 : $actype.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getActypes());
        final Object $actypeLike = this.getActypeLike();
        result = result * PRIME + ($actypeLike == null ? 43 : $actypeLike.hashCode());
        final Object $customer = this.getCustomer();
        result = result * PRIME + ($customer == null ? 43 : $customer.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getCustomers());
        final Object $customerLike = this.getCustomerLike();
        result = result * PRIME + ($customerLike == null ? 43 : $customerLike.hashCode());
        final Object $docStatus = this.getDocStatus();
        result = result * PRIME + ($docStatus == null ? 43 : $docStatus.hashCode());
        // Hashes the docStatuss array by content, in step with the deepEquals check on the same
        // getter.
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getDocStatuss());
        final Object $docStatusLike = this.getDocStatusLike();
        result = result * PRIME + ($docStatusLike == null ? 43 : $docStatusLike.hashCode());
        final Object $parseDetail = this.getParseDetail();
        result = result * PRIME + ($parseDetail == null ? 43 : $parseDetail.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getParseDetails());
        final Object $parseDetailLike = this.getParseDetailLike();
        result = result * PRIME + ($parseDetailLike == null ? 43 : $parseDetailLike.hashCode());
        final Object $revKey = this.getRevKey();
        result = result * PRIME + ($revKey == null ? 43 : $revKey.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getRevKeys());
        final Object $revKeyLike = this.getRevKeyLike();
        result = result * PRIME + ($revKeyLike == null ? 43 : $revKeyLike.hashCode());
        final Object $revDateStart = this.getRevDateStart();
        // Date hashes from its millisecond time, so Dates that are equal under equals always
        // contribute the same value.
        result = result * PRIME + ($revDateStart == null ? 43 : $revDateStart.hashCode());
        final Object $revDateEnd = this.getRevDateEnd();
        result = result * PRIME + ($revDateEnd == null ? 43 : $revDateEnd.hashCode());
        final Object $revCode = this.getRevCode();
        result = result * PRIME + ($revCode == null ? 43 : $revCode.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getRevCodes());
        final Object $revCodeLike = this.getRevCodeLike();
        result = result * PRIME + ($revCodeLike == null ? 43 : $revCodeLike.hashCode());
        final Object $changeDesc = this.getChangeDesc();
        result = result * PRIME + ($changeDesc == null ? 43 : $changeDesc.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getChangeDescs());
        final Object $changeDescLike = this.getChangeDescLike();
        result = result * PRIME + ($changeDescLike == null ? 43 : $changeDescLike.hashCode());
        final Object $fileInfo = this.getFileInfo();
        result = result * PRIME + ($fileInfo == null ? 43 : $fileInfo.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getFileInfos());
        final Object $fileInfoLike = this.getFileInfoLike();
        result = result * PRIME + ($fileInfoLike == null ? 43 : $fileInfoLike.hashCode());
        final Object $createUserId = this.getCreateUserId();
        result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getCreateUserIds());
        final Object $createUserIdLike = this.getCreateUserIdLike();
        result = result * PRIME + ($createUserIdLike == null ? 43 : $createUserIdLike.hashCode());
        final Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getCreateUserNames());
        final Object $createUserNameLike = this.getCreateUserNameLike();
        result = result * PRIME + ($createUserNameLike == null ? 43 : $createUserNameLike.hashCode());
        final Object $createTimeStart = this.getCreateTimeStart();
        result = result * PRIME + ($createTimeStart == null ? 43 : $createTimeStart.hashCode());
        final Object $createTimeEnd = this.getCreateTimeEnd();
        result = result * PRIME + ($createTimeEnd == null ? 43 : $createTimeEnd.hashCode());
        final Object $publisherId = this.getPublisherId();
        result = result * PRIME + ($publisherId == null ? 43 : $publisherId.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getPublisherIds());
        final Object $publisherIdLike = this.getPublisherIdLike();
        result = result * PRIME + ($publisherIdLike == null ? 43 : $publisherIdLike.hashCode());
        final Object $publisherName = this.getPublisherName();
        result = result * PRIME + ($publisherName == null ? 43 : $publisherName.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getPublisherNames());
        final Object $publisherNameLike = this.getPublisherNameLike();
        result = result * PRIME + ($publisherNameLike == null ? 43 : $publisherNameLike.hashCode());
        final Object $publishTimeStart = this.getPublishTimeStart();
        result = result * PRIME + ($publishTimeStart == null ? 43 : $publishTimeStart.hashCode());
        final Object $publishTimeEnd = this.getPublishTimeEnd();
        result = result * PRIME + ($publishTimeEnd == null ? 43 : $publishTimeEnd.hashCode());
        final Object $approverId = this.getApproverId();
        result = result * PRIME + ($approverId == null ? 43 : $approverId.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getApproverIds());
        final Object $approverIdLike = this.getApproverIdLike();
        result = result * PRIME + ($approverIdLike == null ? 43 : $approverIdLike.hashCode());
        final Object $approverName = this.getApproverName();
        result = result * PRIME + ($approverName == null ? 43 : $approverName.hashCode());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getApproverNames());
        final Object $approverNameLike = this.getApproverNameLike();
        result = result * PRIME + ($approverNameLike == null ? 43 : $approverNameLike.hashCode());
        final Object $approveTimeStart = this.getApproveTimeStart();
        result = result * PRIME + ($approveTimeStart == null ? 43 : $approveTimeStart.hashCode());
        final Object $approveTimeEnd = this.getApproveTimeEnd();
        // Last field folded in; its getter and position mirror the final check in equals.
        result = result * PRIME + ($approveTimeEnd == null ? 43 : $approveTimeEnd.hashCode());
        // Changing any field after the query is placed in a HashSet or used as a HashMap key
        // changes this value, and the entry can no longer be found under its old hash.
        return result;
    }

    /**
     * Lists every field in declaration order as name=value pairs inside ResDocumentQuery(...).
     * Arrays go through Arrays.deepToString, so they print as [a, b] rather than an identity
     * string, and a null array prints as null. Lists and Dates use their own toString, so labels
     * show BusinessLabel.toString and Dates print in the JVM default time zone.
     */
    public String toString() {
        // Every value is written out in full, so large arrays or label lists make this string
        // long. The field order here differs from equals, which starts with the Integer fields.
        return "ResDocumentQuery(businessLabels=" + this.getBusinessLabels() + ", sortBy=" + this.getSortBy() + ", order=" + this.getOrder() + ", id=" + this.getId() + ", ids=" + java.util.Arrays.deepToString(this.getIds()) + ", docName=" + this.getDocName() + ", docNames=" + java.util.Arrays.deepToString(this.getDocNames()) + ", docNameLike=" + this.getDocNameLike() + ", docNumber=" + this.getDocNumber() + ", docNumbers=" + java.util.Arrays.deepToString(this.getDocNumbers()) + ", docNumberLike=" + this.getDocNumberLike() + ", pid=" + this.getPid() + ", pids=" + java.util.Arrays.deepToString(this.getPids()) + ", pidLike=" + this.getPidLike() + ", docFormat=" + this.getDocFormat() + ", docFormats=" + java.util.Arrays.deepToString(this.getDocFormats()) + ", docFormatLike=" + this.getDocFormatLike() + ", docVersion=" + this.getDocVersion() + ", docVersions=" + java.util.Arrays.deepToString(this.getDocVersions()) + ", docVersionLike=" + this.getDocVersionLike() + ", actype=" + this.getActype() + ", actypes=" + java.util.Arrays.deepToString(this.getActypes()) + ", actypeLike=" + this.getActypeLike() + ", customer=" + this.getCustomer() + ", customers=" + java.util.Arrays.deepToString(this.getCustomers()) + ", customerLike=" + this.getCustomerLike() + ", docStatus=" + this.getDocStatus() + ", docStatuss=" + java.util.Arrays.deepToString(this.getDocStatuss()) + ", docStatusLike=" + this.getDocStatusLike() + ", parseDetail=" + this.getParseDetail() + ", parseDetails=" + java.util.Arrays.deepToString(this.getParseDetails()) + ", parseDetailLike=" + this.getParseDetailLike() + ", latest=" + this.getLatest() + ", latestGe=" + this.getLatestGe() + ", latestLe=" + this.getLatestLe() + ", latestG=" + this.getLatestG() + ", latestL=" + this.getLatestL() + ", latestEffect=" + this.getLatestEffect() + ", latestEffectGe=" + this.getLatestEffectGe() + ", latestEffectLe=" + this.getLatestEffectLe() + ", latestEffectG=" + this.getLatestEffectG() + ", latestEffectL=" + this.getLatestEffectL() + ", revKey=" + this.getRevKey() + ", revKeys=" + java.util.Arrays.deepToString(this.getRevKeys()) + ", revKeyLike=" + this.getRevKeyLike() + ", revDateStart=" + this.getRevDateStart() + ", revDateEnd=" + this.getRevDateEnd() + ", revCode=" + this.getRevCode() + ", revCodes=" + java.util.Arrays.deepToString(this.getRevCodes()) + ", revCodeLike=" + this.getRevCodeLike() + ", revNumber=" + this.getRevNumber() + ", revNumberGe=" + this.getRevNumberGe() + ", revNumberLe=" + this.getRevNumberLe() + ", revNumberG=" + this.getRevNumberG() + ", revNumberL=" + this.getRevNumberL() + ", changeDesc=" + this.getChangeDesc() + ", changeDescs=" + java.util.Arrays.deepToString(this.getChangeDescs()) + ", changeDescLike=" + this.getChangeDescLike() + ", fileInfo=" + this.getFileInfo() + ", fileInfos=" + java.util.Arrays.deepToString(this.getFileInfos()) + ", fileInfoLike=" + this.getFileInfoLike() + ", createUserId=" + this.getCreateUserId() + ", createUserIds=" + java.util.Arrays.deepToString(this.getCreateUserIds()) + ", createUserIdLike=" + this.getCreateUserIdLike() + ", createUserName=" + this.getCreateUserName() + ", createUserNames=" + java.util.Arrays.deepToString(this.getCreateUserNames()) + ", createUserNameLike=" + this.getCreateUserNameLike() + ", createTimeStart=" + this.getCreateTimeStart() + ", createTimeEnd=" + this.getCreateTimeEnd() + ", publisherId=" + this.getPublisherId() + ", publisherIds=" + java.util.Arrays.deepToString(this.getPublisherIds()) + ", publisherIdLike=" + this.getPublisherIdLike() + ", publisherName=" + this.getPublisherName() + ", publisherNames=" + java.util.Arrays.deepToString(this.getPublisherNames()) + ", publisherNameLike=" + this.getPublisherNameLike() + ", publishTimeStart=" + this.getPublishTimeStart() + ", publishTimeEnd=" + this.getPublishTimeEnd() + ", approverId=" + this.getApproverId() + ", approverIds=" + java.util.Arrays.deepToString(this.getApproverIds()) + ", approverIdLike=" + this.getApproverIdLike() + ", approverName=" + this.getApproverName() + ", approverNames=" + java.util.Arrays.deepToString(this.getApproverNames()) + ", approverNameLike=" + this.getApproverNameLike() + ", approveTimeStart=" + this.getApproveTimeStart() + ", approveTimeEnd=" + this.getApproveTimeEnd() + ")";
    }
}
