/*
 * A JSON view of one document record for list results, carrying ids, name, version,
 * dictionary-coded fields, revision count and the creator, publisher and approver names with their
 * dates. Jackson reads its getters to write the response, and the annotations decide how
 * dictionary fields and dates are written. The Date setters carry the same day-only format, so
 * JSON read back into this type keeps the day and drops the time. A derived statusCode getter
 * exposes the bare value of docStatus. equals, hashCode and toString all work from the same stored
 * fields and read them through the getters.
 */
package com.obvira.document.web.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.DateSerializer;
import com.goldgov.framework.cp.core.annotation.Dictionary;
import com.goldgov.framework.cp.core.dto.AbstractVo;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.goldgov.framework.cp.core.web.json.serialize.DictTitleSerializer;
import com.obvira.document.application.dto.ResDocumentDto;

import java.util.Date;

/**
 * The type parameters tie this view to ResDocumentDto through AbstractVo. Every field is nullable,
 * and no constructor or setter checks its input.
 */
public class ListResDocumentResponse extends AbstractVo<ListResDocumentResponse, ResDocumentDto> {
	
	private String id;
	
	private String pid;
	
	private String createUserId;
	
	private String publisherId;
	
	private String approverId;
	
	private String docName;
	
	private String docVersion;

	/**
	 * The three MultiSelection fields each name their own dictionary code and are written by
	 * DictTitleSerializer. What reaches the JSON therefore depends on that serializer and on the
	 * dictionary entries, not on the raw selection alone.
	 */
	@JsonSerialize(using = DictTitleSerializer.class)
	@Dictionary(dictCode = "actype")
	private MultiSelection actype;

	@JsonSerialize(using = DictTitleSerializer.class)
	@Dictionary(dictCode = "customer")
	private MultiSelection customer;
	
	@JsonSerialize(using = DictTitleSerializer.class)
	@Dictionary(dictCode = "docStatus")
	private MultiSelection docStatus;
	
	private String parseDetail;
	
	private Integer revNumber;
	
	private String createUserName;
	
	/**
	 * The three Date fields are written with Jackson's DateSerializer, which applies this pattern
	 * and time zone, so only the calendar day in GMT+8 appears. For example, an instant at 20:00
	 * UTC is written as the following day.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
	@JsonSerialize(using = DateSerializer.class)
	private Date createTime;
	
	private String publisherName;
	
	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
	@JsonSerialize(using = DateSerializer.class)
	private Date publishTime;
	
	private String approverName;
	
	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
	@JsonSerialize(using = DateSerializer.class)
	private Date approveTime;

	/**
	 * Derived from docStatus rather than stored. Under Jackson's default getter detection it is
	 * written as an extra statusCode property beside the serialized docStatus. It returns null
	 * when no status is set and otherwise returns whatever MultiSelection.getValue gives. equals,
	 * hashCode and toString leave it out, because it adds nothing beyond docStatus.
	 */
	public String getStatusCode() {
		if(this. docStatus!=null)return docStatus.getValue();
		return null;
	}

	public String getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public String getPublisherId() {
		return publisherId;
	}

	public String getApproverId() {
		return approverId;
	}

	public String getDocName() {
		return docName;
	}

	public String getDocVersion() {
		return docVersion;
	}

	public MultiSelection getActype() {
		return actype;
	}

	public MultiSelection getCustomer() {
		return customer;
	}

	public MultiSelection getDocStatus() {
		return docStatus;
	}

	public String getParseDetail() {
		return parseDetail;
	}

	public Integer getRevNumber() {
		return revNumber;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	/**
	 * Returns the stored Date object itself, not a copy. Changing it through this reference also
	 * changes this object's equals and hashCode result, and the same holds for publishTime and
	 * approveTime.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public Date getPublishTime() {
		return publishTime;
	}

	public String getApproverName() {
		return approverName;
	}

	public Date getApproveTime() {
		return approveTime;
	}
	public void setId(String id) {
		this.id = id;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public void setApproverId(String approverId) {
		this.approverId = approverId;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public void setDocVersion(String docVersion) {
		this.docVersion = docVersion;
	}

	public void setActype(MultiSelection actype) {
		this.actype = actype;
	}

	public void setCustomer(MultiSelection customer) {
		this.customer = customer;
	}

	public void setDocStatus(MultiSelection docStatus) {
		this.docStatus = docStatus;
	}

	public void setParseDetail(String parseDetail) {
		this.parseDetail = parseDetail;
	}

	public void setRevNumber(Integer revNumber) {
		this.revNumber = revNumber;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	/**
	 * On the read side this pattern makes incoming date strings parse as day-only values.
	 * "yyyy-MM-dd" is read as midnight in GMT+8, so any time of day is lost.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public void setApproverName(String approverName) {
		this.approverName = approverName;
	}

	@JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
	public void setApproveTime(Date approveTime) {
		this.approveTime = approveTime;
	}
    

	/**
	 * Two instances are equal when all eighteen stored fields match, with two nulls counting as
	 * equal. The fields are read through the getters, so a subclass that overrides a getter
	 * changes the comparison.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ListResDocumentResponse)) return false;
		ListResDocumentResponse other = (ListResDocumentResponse) o;
		// Asking the other object whether it accepts this one keeps equals symmetric. If a
		// subclass overrides canEqual to reject plain instances, both directions return false
		// instead of only one.
		if (!other.canEqual(this)) return false;
		Object this$revNumber = getRevNumber();
		Object other$revNumber = other.getRevNumber();
		// The rest of equals repeats one pattern per field: if this side is null the other must be
		// null too, otherwise the values' own equals decides. The first difference returns false.
		if (this$revNumber == null ? other$revNumber != null : !this$revNumber.equals(other$revNumber)) return false;
		Object this$id = getId();
		Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		Object this$pid = getPid();
		Object other$pid = other.getPid();
		if (this$pid == null ? other$pid != null : !this$pid.equals(other$pid)) return false;
		Object this$createUserId = getCreateUserId();
		Object other$createUserId = other.getCreateUserId();
		if (this$createUserId == null ? other$createUserId != null : !this$createUserId.equals(other$createUserId))
			return false;
		Object this$publisherId = getPublisherId();
		Object other$publisherId = other.getPublisherId();
		if (this$publisherId == null ? other$publisherId != null : !this$publisherId.equals(other$publisherId))
			return false;
		Object this$approverId = getApproverId();
		Object other$approverId = other.getApproverId();
		if (this$approverId == null ? other$approverId != null : !this$approverId.equals(other$approverId))
			return false;
		Object this$docName = getDocName();
		Object other$docName = other.getDocName();
		if (this$docName == null ? other$docName != null : !this$docName.equals(other$docName)) return false;
		Object this$docVersion = getDocVersion();
		Object other$docVersion = other.getDocVersion();
		if (this$docVersion == null ? other$docVersion != null : !this$docVersion.equals(other$docVersion))
			return false;
		Object this$actype = getActype();
		Object other$actype = other.getActype();
		if (this$actype == null ? other$actype != null : !this$actype.equals(other$actype)) return false;
		Object this$customer = getCustomer();
		Object other$customer = other.getCustomer();
		if (this$customer == null ? other$customer != null : !this$customer.equals(other$customer)) return false;
		Object this$docStatus = getDocStatus();
		Object other$docStatus = other.getDocStatus();
		if (this$docStatus == null ? other$docStatus != null : !this$docStatus.equals(other$docStatus)) return false;
		Object this$parseDetail = getParseDetail();
		Object other$parseDetail = other.getParseDetail();
		if (this$parseDetail == null ? other$parseDetail != null : !this$parseDetail.equals(other$parseDetail))
			return false;
		Object this$createUserName = getCreateUserName();
		Object other$createUserName = other.getCreateUserName();
		if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName))
			return false;
		Object this$createTime = getCreateTime();
		Object other$createTime = other.getCreateTime();
		if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
			return false;
		Object this$publisherName = getPublisherName();
		Object other$publisherName = other.getPublisherName();
		if (this$publisherName == null ? other$publisherName != null : !this$publisherName.equals(other$publisherName))
			return false;
		Object this$publishTime = getPublishTime();
		Object other$publishTime = other.getPublishTime();
		if (this$publishTime == null ? other$publishTime != null : !this$publishTime.equals(other$publishTime))
			return false;
		Object this$approverName = getApproverName();
		Object other$approverName = other.getApproverName();
		if (this$approverName == null ? other$approverName != null : !this$approverName.equals(other$approverName))
			return false;
		Object this$approveTime = getApproveTime();
		Object other$approveTime = other.getApproveTime();
		if (this$approveTime == null ? other$approveTime != null : !this$approveTime.equals(other$approveTime))
			return false;
		return true;
	}

	/**
	 * Subclasses that add state can override this so that their instances never compare equal to
	 * plain ListResDocumentResponse objects.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof ListResDocumentResponse;
	}

	/**
	 * Hashes the same eighteen fields, in the same order as equals, so equal objects get equal
	 * hashes. Any field added to equals must also be added here.
	 */
	@Override
	public int hashCode() {
		// Each field multiplies the running value by 59 and adds the field's hash, or 43 for null.
		// With revNumber null the first step gives 1*59+43 = 102 and the next null field gives
		// 102*59+43 = 6061. Larger values wrap around silently in int arithmetic.
		int PRIME = 59;
		int result = 1;
		Object $revNumber = getRevNumber();
		result = result * PRIME + ($revNumber == null ? 43 : $revNumber.hashCode());
		Object $id = getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		Object $pid = getPid();
		result = result * PRIME + ($pid == null ? 43 : $pid.hashCode());
		Object $createUserId = getCreateUserId();
		result = result * PRIME + ($createUserId == null ? 43 : $createUserId.hashCode());
		Object $publisherId = getPublisherId();
		result = result * PRIME + ($publisherId == null ? 43 : $publisherId.hashCode());
		Object $approverId = getApproverId();
		result = result * PRIME + ($approverId == null ? 43 : $approverId.hashCode());
		Object $docName = getDocName();
		result = result * PRIME + ($docName == null ? 43 : $docName.hashCode());
		Object $docVersion = getDocVersion();
		result = result * PRIME + ($docVersion == null ? 43 : $docVersion.hashCode());
		Object $actype = getActype();
		result = result * PRIME + ($actype == null ? 43 : $actype.hashCode());
		Object $customer = getCustomer();
		result = result * PRIME + ($customer == null ? 43 : $customer.hashCode());
		Object $docStatus = getDocStatus();
		result = result * PRIME + ($docStatus == null ? 43 : $docStatus.hashCode());
		Object $parseDetail = getParseDetail();
		result = result * PRIME + ($parseDetail == null ? 43 : $parseDetail.hashCode());
		Object $createUserName = getCreateUserName();
		result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
		Object $createTime = getCreateTime();
		result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
		Object $publisherName = getPublisherName();
		result = result * PRIME + ($publisherName == null ? 43 : $publisherName.hashCode());
		Object $publishTime = getPublishTime();
		result = result * PRIME + ($publishTime == null ? 43 : $publishTime.hashCode());
		Object $approverName = getApproverName();
		result = result * PRIME + ($approverName == null ? 43 : $approverName.hashCode());
		Object $approveTime = getApproveTime();
		result = result * PRIME + ($approveTime == null ? 43 : $approveTime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints the stored fields in declaration order. The dates come out through Date.toString,
		// not the JSON day pattern, and statusCode is absent.
		return "ListResDocumentResponse(id=" + getId() + ", pid=" + getPid() + ", createUserId=" + getCreateUserId()
				+ ", publisherId=" + getPublisherId() + ", approverId=" + getApproverId() + ", docName="
				+ getDocName() + ", docVersion=" + getDocVersion() + ", actype=" + getActype() + ", customer="
				+ getCustomer() + ", docStatus=" + getDocStatus() + ", parseDetail=" + getParseDetail()
				+ ", revNumber=" + getRevNumber() + ", createUserName=" + getCreateUserName() + ", createTime="
				+ getCreateTime() + ", publisherName=" + getPublisherName() + ", publishTime=" + getPublishTime()
				+ ", approverName=" + getApproverName() + ", approveTime=" + getApproveTime() + ")";
	}
}
