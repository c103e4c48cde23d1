package com.obvira.document.core;

/**
 * Stored by name(), and ResDocumentAppServiceImpl compares against the literal "modifying", so
 * renaming a constant changes stored data.
 */
public enum DocumentStatus {
    draft,//草稿
    uploading,//上传中
    upload_failed,//上传失败
    uploaded,//已上传

    pending,//待审批
    approved,//已审批
    modifying,//修改中
    disApprove,//审批驳回

    processing,//解析中
    process_failed,//解析失败
    processed,//已解析

    published//已发布
}
