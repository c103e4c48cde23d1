/*
 * Holds the bucket name, region and key pair used to reach an Amazon S3 bucket.
 */
package com.obvira.document.storage.properties;

import lombok.Data;

/**
 * @ClassName AwsS3Config
 * @Description AWS S3的相关配置
 **/
@Data
public class AwsS3Config {

    private String bucket;

    private String region;

    private String accessKey;

    private String accessSecret;

}
