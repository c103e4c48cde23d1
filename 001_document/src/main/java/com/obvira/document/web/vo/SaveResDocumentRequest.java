/*
 * Request body for saving a document. It carries the document's ids, name, format, version,
 * dictionary selections, a change description and a DynamicFields bundle, along with the _action
 * and _description values. The type parameters pair it with ResDocumentDto through AbstractVo. It
 * can be filled either by its setters, as a JSON binder does, or all at once through the full
 * constructor. equals, hashCode and toString each cover the same fourteen fields.
 */
package com.obvira.document.web.vo;

import com.goldgov.framework.cp.core.dto.AbstractVo;
import com.goldgov.framework.cp.core.dto.DynamicFields;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.obvira.document.application.dto.ResDocumentDto;

import javax.validation.constraints.NotNull;

/**
 * docName, docFormat and docVersion are the only fields with constraints. Every other field may be
 * absent from a save request.
 */
public class SaveResDocumentRequest extends AbstractVo<SaveResDocumentRequest,ResDocumentDto>{

	/**
	 * Plain strings that are stored and compared like every other field. Nothing in this class
	 * reads or interprets them.
	 */
	private String _action;
	
	private String _description;
	
	private String id;
	
	private String pid;
	
	private String createUserId;
	
	private String publisherId;
	
	private String approverId;
	
	@NotNull
	private String docName;
	
	@NotNull
	private MultiSelection docFormat;

	@NotNull
	private String docVersion;
 
	/**
	 * Unlike the list view, actype and customer here carry no dictionary or serializer
	 * annotations. Whatever selection arrives is stored as given.
	 */
	private MultiSelection actype;

	private MultiSelection customer;
	
	private String changeDesc;
	
	/**
	 * Compared and hashed through DynamicFields' own equals and hashCode. Two requests that differ
	 * only in their dynamic fields are equal only if that class says so.
	 */
	private DynamicFields dynamicFields;

	public String get_action() {
		return _action;
	}

	public String get_description() {
		return _description;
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

	public MultiSelection getDocFormat() {
		return docFormat;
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

	public String getChangeDesc() {
		return changeDesc;
	}

	public DynamicFields getDynamicFields() {
		return dynamicFields;
	}

	public void set_action(String _action) {
		this._action = _action;
	}

	public void set_description(String _description) {
		this._description = _description;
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

	public void setDocFormat(MultiSelection docFormat) {
		this.docFormat = docFormat;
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

	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}

	public void setDynamicFields(DynamicFields dynamicFields) {
		this.dynamicFields = dynamicFields;
	}

	/**
	 * Compares all fourteen fields, null matching only null, and stops at the first difference.
	 * The canEqual check below keeps the result symmetric when subclasses are involved.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof SaveResDocumentRequest)) return false;
		SaveResDocumentRequest other = (SaveResDocumentRequest) o;
		// The other object must also accept this one. A subclass that narrows canEqual makes both
		// directions of the comparison return false.
		if (!other.canEqual(this)) return false;
		Object this$_action = get_action();
		Object other$_action = other.get_action();
		if (this$_action == null ? other$_action != null : !this$_action.equals(other$_action)) return false;
		Object this$_description = get_description();
		Object other$_description = other.get_description();
		if (this$_description == null ? other$_description != null : !this$_description.equals(other$_description))
			return false;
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
		Object this$docFormat = getDocFormat();
		Object other$docFormat = other.getDocFormat();
		if (this$docFormat == null ? other$docFormat != null : !this$docFormat.equals(other$docFormat)) return false;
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
		Object this$changeDesc = getChangeDesc();
		Object other$changeDesc = other.getChangeDesc();
		if (this$changeDesc == null ? other$changeDesc != null : !this$changeDesc.equals(other$changeDesc))
			return false;
		Object this$dynamicFields = getDynamicFields();
		Object other$dynamicFields = other.getDynamicFields();
		if (this$dynamicFields == null ? other$dynamicFields != null : !this$dynamicFields.equals(other$dynamicFields))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {
		return other instanceof SaveResDocumentRequest;
	}

	/**
	 * Uses the same fourteen fields as equals, so equal requests hash alike. With every field null
	 * it starts at 1*59+43 = 102, then 6061, and so on, wrapping in int arithmetic.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $_action = get_action();
		result = result * PRIME + ($_action == null ? 43 : $_action.hashCode());
		Object $_description = get_description();
		result = result * PRIME + ($_description == null ? 43 : $_description.hashCode());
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
		Object $docFormat = getDocFormat();
		result = result * PRIME + ($docFormat == null ? 43 : $docFormat.hashCode());
		Object $docVersion = getDocVersion();
		result = result * PRIME + ($docVersion == null ? 43 : $docVersion.hashCode());
		Object $actype = getActype();
		result = result * PRIME + ($actype == null ? 43 : $actype.hashCode());
		Object $customer = getCustomer();
		result = result * PRIME + ($customer == null ? 43 : $customer.hashCode());
		Object $changeDesc = getChangeDesc();
		result = result * PRIME + ($changeDesc == null ? 43 : $changeDesc.hashCode());
		Object $dynamicFields = getDynamicFields();
		result = result * PRIME + ($dynamicFields == null ? 43 : $dynamicFields.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints every field, including the two underscore-named ones and the dynamic fields. Each
		// value comes out through its own toString.
		return "SaveResDocumentRequest(_action=" + get_action() + ", _description=" + get_description() + ", id="
				+ getId() + ", pid=" + getPid() + ", createUserId=" + getCreateUserId() + ", publisherId="
				+ getPublisherId() + ", approverId=" + getApproverId() + ", docName=" + getDocName() + ", docFormat="
				+ getDocFormat() + ", docVersion=" + getDocVersion() + ", actype=" + getActype() + ", customer="
				+ getCustomer() + ", changeDesc=" + getChangeDesc() + ", dynamicFields=" + getDynamicFields() + ")";
	}

	/**
	 * Declaring the full constructor removes Java's implicit no-argument one. This explicit
	 * constructor keeps an empty-then-setters way of creating the object.
	 */
	public SaveResDocumentRequest() {
	}

	/**
	 * Parameters follow the field declaration order, and each one is assigned with no checks.
	 * Passing null for docName, docFormat or docVersion is accepted here and only caught later,
	 * where validation runs.
	 */
	public SaveResDocumentRequest(String _action, String _description, String id, String pid, String createUserId,
			String publisherId, String approverId, String docName, MultiSelection docFormat, String docVersion,
			MultiSelection actype, MultiSelection customer, String changeDesc, DynamicFields dynamicFields) {
		this._action = _action;
		this._description = _description;
		this.id = id;
		this.pid = pid;
		this.createUserId = createUserId;
		this.publisherId = publisherId;
		this.approverId = approverId;
		this.docName = docName;
		this.docFormat = docFormat;
		this.docVersion = docVersion;
		this.actype = actype;
		this.customer = customer;
		this.changeDesc = changeDesc;
		this.dynamicFields = dynamicFields;
	}
}
