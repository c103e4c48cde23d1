/*
 * Persistent record of a document revision mapped to the res_document table. create fills in
 * revision defaults and marks the record as latest, and publish stamps the publisher and sets the
 * published status before handing off to the inherited modify logic. toPO and valueOf carry the
 * attached FileInfo through the row as a JSON string under the key fileInfo. getParseParam turns
 * the type, format, aircraft type and customer fields into a flat string map.
 */
package com.obvira.document.core;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.goldgov.kduck.base.core.annotation.POIgnore;
import com.goldgov.kduck.base.core.annotation.TableName;
import com.goldgov.kduck.base.core.entity.Entity;
import com.goldgov.kduck.base.core.entity.valueobject.Creator;
import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.goldgov.kduck.base.core.util.ExceptionUtils;
import com.goldgov.kduck.service.ValueMap;
import com.obvira.document.storage.support.entity.FileInfo;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
@TableName("res_document")
public class ResDocument extends Entity<ResDocument> {
    /** 主键 */
    private String docId;
    /** 文档名称 */
    private String docName;
    /** 文档编号 */
    private String docNumber;
    /** 文档类型 */
    private String docType;
    /** 文档格式 */
    private String docFormat;
    /** 文档版本 */
    private String docVersion;
    /** 机型 */
    private String actype;
    /** 客户 */
    private String customer;
    /** 状态 */
    private String docStatus;
    private String parseDetail;
    /** 最新版 */
    private Integer latest;
    /** 使用的是最新版 */
    private Integer latestEffect;
    /** 版本唯一标识 */
    private String revKey;
    /** 版本日期 */
    private Date revDate;
    /** 版本码 */
    private String revCode;
    /** 版本顺序 */
    private Integer revNumber;
    /** 改版说明 */
    private String changeDesc;
    /** 创建人ID */
    private String createUserId;
    /** 创建人名称 */
    private String createUserName;
    /** 创建时间 */
    private Date createTime;
    /** 发布人Id */
    private String publisherId;
    /** 发布人姓名 */
    private String publisherName;
    /** 发布时间 */
    private Date publishTime;
    private String approverId;
    private String approverName;
    private Date approveTime;
    /**
     * Kept out of the plain field mapping by this annotation and carried as JSON text by toPO and
     * valueOf instead.
     */
    @POIgnore
    private FileInfo fileInfo;

    /**
     * Generic id accessors that read and write docId, so id and docId always hold the same value.
     */
    public String getId() {
        return docId;
    }

    public void setId(String id) {
        this.docId = id;
    }

    @Override
    public ResDocument create(Creator creator) {
        this.latest = 1;
        if(revNumber == null){
            this.revNumber = 1;
        }
        if(StringUtils.isBlank(revCode)){
            this.revCode = "N";
        }
        if(StringUtils.isBlank(revKey)){
            this.revKey= UUID.randomUUID().toString();
        }
        return super.create(creator);
    }

    /**
     * The publisher fields come from the modifier's user. The status is the enum constant name of
     * DocumentStatus.published.
     */
    public ResDocument publish(Modifier modifier) {

        this.publisherId = modifier.getModifyUserId();
        this.publisherName = modifier.getModifyUserName();
        this.publishTime = new Date();
        this.docStatus = DocumentStatus.published.name();
        super.modify(modifier);

        return this;
    }

    @Override
    public void setCreator(Creator creator) {
        if(null != creator){
            this.createUserId = creator.getCreateUserId();
            this.createUserName = creator.getCreateUserName();
        }
        super.setCreator(creator);
    }

    @Override
    public ValueMap toPO() {
        ValueMap valueMap = super.toPO();
        if(this.fileInfo != null){
            try {
                valueMap.put("fileInfo",new ObjectMapper().writeValueAsString(this.fileInfo));
            } catch (JsonProcessingException e) {
                throw ExceptionUtils.mpe("fileInfo转换失败",e);
            }
        }
        return valueMap;
    }

    @Override
    public void valueOf(ValueMap po, String... ignoredProperties) {
        super.valueOf(po,ignoredProperties);

        // A missing or empty value leaves the current fileInfo untouched rather than resetting it
        // to null.
        String fileInfoStr = po.getValueAsString("fileInfo");
        if(StringUtils.isNotEmpty(fileInfoStr)){
            try {
                this.fileInfo = new ObjectMapper().readValue(fileInfoStr,FileInfo.class);
            } catch (IOException e) {
                throw ExceptionUtils.mpe("fileInfo转换失败",e);
            }
        }
    }

    /**
     * docType goes under "type" and docFormat under "format". Null fields become null map values,
     * which HashMap allows.
     */
    public Map<String,String> getParseParam(){
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("docId",this.getDocId());
        paramMap.put("actype",this.getActype());
        paramMap.put("customer",this.getCustomer());
        paramMap.put("type",this.getDocType());
        paramMap.put("format",this.getDocFormat());
        return paramMap;
    }
}
