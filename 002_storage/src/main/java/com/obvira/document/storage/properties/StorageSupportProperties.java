/*
 * Holds the settings of one storage bucket: where files go and how they are named, which medium
 * stores them, the public URL prefix, chunk size, access rule and S3 configuration. Unset values
 * default to disk storage, default naming and 10 MB chunks.
 */
package com.obvira.document.storage.properties;

import com.obvira.document.storage.constant.Storage;
import com.obvira.document.storage.constant.StorageNaming;
import com.obvira.document.storage.properties.rule.AccessRule;

import lombok.Data;
import org.apache.commons.io.FileUtils;

/**
 * @ClassName StorageSupportProperties
 * @Description 具体的媒体资源存储方案
 **/
@Data
public class StorageSupportProperties {

    /**
     * 本地存储路径，建议使用绝对路径
     * 例：
     *   /data/resources
     *   d:\\data\\resources
     */
    private String basePath;

    /**
     * 文件名称命名策略
     */
    private StorageNaming naming = StorageNaming.DEFAULT;

    /**
     * 存储介质（磁盘、AWS_S3, 阿里OSS，FTP）
     */
    private Storage storage = Storage.DISK;

    /**
     * 统一访问路径，如果是访问到Tomcat上，已经配置 http://203.0.113.10/data/resources/local/upload/xxx/xxx.jpg
     *   -> mediaUrl为：/local/local/upload/xxx/xxx.jpg
     *   -> mediaUrl为：${server.context-path}/local/upload/xxx/xxx.jpg
     *
     * 如果是CND服务器，则为CDN服务器的地址 http://cdn.example/local/upload/xxx/xxx.jpg
     *
     * 如果使用第三方文件存储服务器，则为第三方服务器地址，例如AWS S3：https://my-bucket-name.s3.Region.amazonaws.com
     */
    private String mediaUrl;

    /**
     * 文件块大小，上传到云端，有的云端单块有大小限制（字节）
     * 10M = 10 * 1024 * 1024
     */
    private long chunkSize = FileUtils.ONE_MB * 10;

    private static final String CHUNK_PREFIX = "chunk-";

    private static final String CHUNK_SUFFIX = ".part";

    /**
     * 存储服务的权限
     */
    private AccessRule accessRule = new AccessRule();

    /**
     * AWS S3的相关配置
     */
    private AwsS3Config s3 = new AwsS3Config();

}
