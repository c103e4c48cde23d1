package com.obvira.document.storage.properties;

import lombok.Data;

/**
 * @ClassName StorageBucket
 * @Description 存储桶配置
 **/
@Data
public class StorageBucket {

    /**
     * 存储桶名称
     */
    private String name;

    /**
     * 是否为默认存储桶
     */
    private Boolean isDefault = false;

    /**
     * 存储桶的存储方案
     */
    private StorageSupportProperties properties = new StorageSupportProperties();

}
