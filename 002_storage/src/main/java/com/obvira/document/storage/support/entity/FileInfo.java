package com.obvira.document.storage.support.entity;

import lombok.Data;

/**
 * @ClassName FileInfo
 * @Description 存储的文件信息
 **/
@Data
public class FileInfo {

    /** 存储目录 */
    private String path;

    /** 原文件名称 */
    private String name;

    /** 文件后缀 */
    private String extension;

    /** 文件在存储介质中的全称 */
    private String storageFullName;

    /** 文件类型 */
    private String type;

    /** 文件大小（字节） */
    private long size;

}
