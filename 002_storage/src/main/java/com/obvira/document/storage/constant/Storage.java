package com.obvira.document.storage.constant;

/** 存储介质 */
public enum Storage {

    /** 本地磁盘 */
    DISK,

    /** Amazon S3 */
    AWS_S3;

}
