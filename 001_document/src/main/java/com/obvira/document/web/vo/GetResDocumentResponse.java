/*
 * Read model of one document record that extends AbstractVo parameterized with itself and
 * ResDocumentDto, with Lombok's @Data supplying getters, setters, equals, hashCode and toString.
 * The four coded fields docFormat, actype, customer and docStatus are MultiSelection values
 * written by DictObjectSerializer, each with the dictionary code named in its @Dictionary
 * annotation. The four dates revDate, createTime, publishTime and approveTime are written through
 * DateSerializer in the pattern yyyy-MM-dd at GMT+8, so the time of day is left out; for example,
 * an instant at 23:30 UTC is written as the next calendar day.
 */
package com.obvira.document.web.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.DateSerializer;
import com.goldgov.framework.cp.core.annotation.Dictionary;
import com.goldgov.framework.cp.core.dto.AbstractVo;
import com.goldgov.framework.cp.core.dto.DynamicFields;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.goldgov.framework.cp.core.web.json.serialize.DictObjectSerializer;
import com.obvira.document.application.dto.ResDocumentDto;
import lombok.Data;

import java.util.Date;

/**
    * 资料库表
    */
@Data
public class GetResDocumentResponse extends AbstractVo<GetResDocumentResponse, ResDocumentDto> {

    /**
     * ID
     */
    private String id;
    /**
     * 资料名称
     */
    private String docName;
    /**
     * 资料（文档）号
     */
    private String docNumber;
    /**
     * 父ID
     */
    private String pid;
    /**
     * 格式
     */
    @JsonSerialize(using = DictObjectSerializer.class)
    @Dictionary(dictCode = "docFormat")
    private MultiSelection docFormat;
    /**
     * 版本
     */
    private String docVersion;
    /**
     * 适用机型
     */
    @JsonSerialize(using = DictObjectSerializer.class)
    @Dictionary(dictCode = "actype")
    private MultiSelection actype;
    /**
     * 客户
     */
    @JsonSerialize(using = DictObjectSerializer.class)
    @Dictionary(dictCode = "customer")
    private MultiSelection customer;
    /**
     * 状态
     */
    @JsonSerialize(using = DictObjectSerializer.class)
    @Dictionary(dictCode = "docStatus")
    private MultiSelection docStatus;
    /**
     * 资料解析分析详情
     */
    private String parseDetail;
    /**
     * 是否最新
     */
    private Integer latest;
    /**
     * 是否最新且生效
     */
    private Integer latestEffect;
    /**
     * 同一份资料不同版本的同一主机
     */
    private String revKey;
    /**
     * 修定日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonSerialize(using = DateSerializer.class)
    private Date revDate;
    /**
     * 修订号
     */
    private String revCode;
    /**
     * 修订版本
     */
    private Integer revNumber;
    /**
     * 修订说明
     */
    private String changeDesc;
    /**
     * 文件json信息
     */
    private String fileInfo;
    /**
     * 创建人ID
     */
    private String createUserId;
    /**
     * 创建人姓名
     */
    private String createUserName;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonSerialize(using = DateSerializer.class)
    private Date createTime;
    /**
     * 发布人ID
     */
    private String publisherId;
    /**
     * 发布人姓名
     */
    private String publisherName;
    /**
     * 发布时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonSerialize(using = DateSerializer.class)
    private Date publishTime;
    /**
     * 审核人ID
     */
    private String approverId;
    /**
     * 审核人姓名
     */
    private String approverName;
    /**
     * 审核时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonSerialize(using = DateSerializer.class)
    private Date approveTime;


    /**
     * This field has no serializer or format annotation, so Jackson writes it with whatever
     * serializer applies to the DynamicFields type, unlike the dictionary and date fields above.
     */
    private DynamicFields dynamicFields;
}
