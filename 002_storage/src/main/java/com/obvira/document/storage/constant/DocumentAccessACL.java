package com.obvira.document.storage.constant;

/** 文件访问权限 */
public enum DocumentAccessACL {

    /** 不设置权限 */
    NONE,

    /** 公共读 */
    PUBLIC_READ,

    /** 公共读写 */
    PUBLIC_READ_WRITE,

    /** 认证用户读 */
    AUTHENTICATED_READ;

}
