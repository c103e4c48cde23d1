/*
 * Binds the "storage" configuration prefix; each entry in its bucket list becomes one
 * StorageSupport in StorageFactory.
 */
package com.obvira.document.storage.properties;

import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * @ClassName StorageProperties
 * @Description 存储配置
 **/
@Data
@Configuration
@ConfigurationProperties("storage")
public class StorageProperties {

    private List<StorageBucket> buckets;

}
