package com.obvira.document.storage.support;

import com.obvira.document.storage.support.entity.FileInfo;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName ChunkFileUpload
 **/
public interface ChunkFileUpload {

    /**
     * Part size in bytes. uploadPart expects each part to be close to this size, with the last
     * part allowed to differ.
     */
    long getChunkFileSize();

    /**
     * 开启文件上传通道
     * @param path      文件存储路径
     * @param fileName  文件名称
     * @param contentType 文件类型
     * @param fileSize   文件总大小
     * @return 上传标识
     */
    String startChunkUpload(String path, String fileName, String contentType, long fileSize);

    /**
     * 上传文件分片
     * @param partFile     分片数据，注意需要分片Part文件块的大小，尽可能和{@code getChunkFileSize()}返回的大小一致，最后一块会自动合并
     * @param uploadId     文件上传通道标识
     * @param startOffset  文件块起始位置
     * @param override     文件块已存在时是否覆写
     */
    void uploadPart(MultipartFile partFile, String uploadId, long startOffset, boolean override);

    /**
     * 完成文件上传，保存到本地或者服务器上
     */
    FileInfo finishChunkUpload(String uploadId);

}
