/*
 * Declares the remote contract that other modules call to fetch documents by an array of ids; the
 * annotations publish it under resDocumentProxyService and describe the operation and its single
 * parameter.
 */
package com.obvira.document.application.proxy;

import cn.kduck.servicedoc.annotations.ProxyField;
import cn.kduck.servicedoc.annotations.ProxyOperation;
import cn.kduck.servicedoc.annotations.ProxyParam;
import cn.kduck.servicedoc.annotations.ProxyServcieNotes;

import com.goldgov.kduck.remote.annotation.ProxyService;
import com.obvira.document.application.dto.ResDocumentDto;

import java.util.List;

@ProxyService(serviceName = "resDocumentProxyService")
@ProxyServcieNotes(moduleCode = "resDocumentProxyService", moduleName = "资料对外服务接口")
public interface ResDocumentProxyService {

    @ProxyOperation("根据id数组查询资料")
    @ProxyParam({
            @ProxyField(name = "ids", description = "资料Id数组", type = String[].class),
    })
    List<ResDocumentDto> listByIds(String[] ids);
}
