/*
 * Lists the naming schemes for stored files, built from the original name's MD5 or a random UUID,
 * each with or without the suffix.
 */
package com.obvira.document.storage.constant;

/** 存储命名方式 */
public enum StorageNaming {

    DEFAULT,

    /** 原文件全名的md5，不带后缀 */
    FULL_NAME_MD5_NOT_SUFFIX,

    /** 原文件全名的md5，带后缀 */
    FULL_NAME_MD5_WITH_SUFFIX,

    /** 随机UUID，不带后缀 */
    UUID,

    /** 随机UUID，带后缀 */
    UUID_WITH_SUFFIX;

}
