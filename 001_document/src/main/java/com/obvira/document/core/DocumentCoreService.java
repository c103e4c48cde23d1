/*
 * Declares the remote core-document contract for attaching a file to a document, parsing it,
 * downloading its file and reading its stored entity. The annotations publish it as
 * documentCoreService and describe each parameter. Each operation is keyed by a document id. The
 * operations that change a document also take a Modifier for the acting user.
 */
package com.obvira.document.core;

import cn.kduck.servicedoc.annotations.ProxyField;
import cn.kduck.servicedoc.annotations.ProxyOperation;
import cn.kduck.servicedoc.annotations.ProxyParam;
import cn.kduck.servicedoc.annotations.ProxyServcieNotes;

import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.goldgov.kduck.remote.annotation.ProxyService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.web.multipart.MultipartFile;

@ProxyService(serviceName = "documentCoreService")
@ProxyServcieNotes(moduleCode = "documentCoreService", moduleName = "资料核心服务")
public interface DocumentCoreService {

    /**
     * Takes the document id, the file and the acting user, and declares no checked exception.
     */
    @ProxyOperation("为资料上传文件")
    @ProxyParam({
            @ProxyField(name = "documentId", description = "资料id", type = String.class),
            @ProxyField(name = "multipartFile", description = "文件对象", type = MultipartFile.class),
            @ProxyField(name = "modifier", description = "操作人对象", type = Modifier.class)
    })
    public void upload(String documentId, MultipartFile multipartFile, Modifier modifier);
    /**
     * Takes the same parameters as upload but may throw IOException, which callers must handle.
     */
    @ProxyOperation("为资料上传并触发解析")
    @ProxyParam({
            @ProxyField(name = "documentId", description = "资料id", type = String.class),
            @ProxyField(name = "multipartFile", description = "文件对象", type = MultipartFile.class),
            @ProxyField(name = "modifier", description = "操作人对象", type = Modifier.class)
    })
    public void uploadAndTriggerParse(String documentId, MultipartFile multipartFile, Modifier modifier) throws IOException;

    /**
     * The ranges array goes with the id and Modifier, and this interface puts no limit on its
     * values.
     */
    @ProxyOperation("根据资料id进行解析")
    @ProxyParam({
            @ProxyField(name = "documentId", description = "资料id", type = String.class),
            @ProxyField(name = "ranges", description = "解析范围", type = String[].class),
            @ProxyField(name = "modifier", description = "操作人对象", type = Modifier.class)
    })
    public void parse(String documentId, String[] ranges, Modifier modifier);

    /**
     * Returns an InputStream of the file, and throws FileNotFoundException when none can be
     * opened.
     */
    @ProxyOperation("下载资料文件")
    @ProxyParam({
            @ProxyField(name = "documentId", description = "资料id", type = String.class),
    })
    public InputStream download(String documentId) throws FileNotFoundException;

    /**
     * Returns the ResDocument entity itself rather than a ResDocumentDto.
     */
    @ProxyOperation("获取资料的文件信息")
    @ProxyParam({
            @ProxyField(name = "documentId", description = "资料id", type = String.class),
    })
    public ResDocument getDocument(String documentId);
}
