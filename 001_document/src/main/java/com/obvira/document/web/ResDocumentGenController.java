/*
 * Provides the generated document endpoints: list, pre-save, save, remove and get-by-id. Each one
 * converts web requests and responses through the converter and delegates the work to the
 * application service. The class has no request mapping of its own, so its endpoints are served
 * under a subclass's path. Subclasses reach both collaborators through the public getters.
 */
package com.obvira.document.web;

import com.goldgov.framework.cp.core.web.MController;
import com.goldgov.kduck.service.Page;
import com.goldgov.kduck.web.json.JsonObject;
import com.goldgov.kduck.web.json.JsonPageObject;
import com.obvira.document.application.ResDocumentAppService;
import com.obvira.document.application.dto.ResDocumentDto;
import com.obvira.document.application.query.ResDocumentQuery;
import com.obvira.document.custom.converter.ResDocumentVoConverter;
import com.obvira.document.web.vo.ListResDocumentRequest;
import com.obvira.document.web.vo.SaveResDocumentRequest;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
public class ResDocumentGenController implements MController {

  private final ResDocumentAppService appService;
  private final ResDocumentVoConverter converter;
  public ResDocumentGenController(ResDocumentAppService appService,
      ResDocumentVoConverter converter) {
    this.appService = appService;
    this.converter = converter;
  }

  @GetMapping("/list")
  @ApiOperation(value = "01-查询资料列表")
  public JsonPageObject list(Page page, ListResDocumentRequest listRequest) {
    ResDocumentQuery resDocumentQuery = converter.toQuery(listRequest);
    // The general list is restricted to rows with latest set to 1. Other versions are reached
    // through the subclass's history endpoint.
    resDocumentQuery.setLatest(1);
    List<ResDocumentDto> resultList = appService.list(resDocumentQuery, page);
    return new JsonPageObject(page, converter.toListResponse(resultList));
  }

  @GetMapping("/preSave")
  @ApiOperation(value = "02-预新增资料")
  public JsonObject preSave() {
    return new JsonObject(appService.preSave());
  }

  @PostMapping("/save")
  @ApiOperation(value = "03-保存/更新资料")
  public JsonObject save(@RequestBody @Validated SaveResDocumentRequest saveRequest) {
    ResDocumentDto dto = converter.toDto(saveRequest);
    // The DTO returned by save, not the request, is sent back to the caller.
    ResDocumentDto result = appService.save(dto);
    return new JsonObject(result);
  }

  @DeleteMapping("/remove")
  @ApiOperation(value = "04-删除资料")
  public JsonObject remove(@RequestParam(name = "ids") @Size(min = 1) String[] ids) {
    appService.remove(ids);
    return JsonObject.SUCCESS;
  }

  @GetMapping("/get")
  @ApiOperation(value = "05-查询资料详细信息")
  public JsonObject getById(@RequestParam(name = "id") @NotBlank String id) {
    // A blank id is rejected by @NotBlank before this lookup runs.
    ResDocumentDto dto = appService.getById(id);
    return new JsonObject(converter.toGetResponse(dto));
  }

  public ResDocumentAppService getAppService() {
    return appService;
  }

  public ResDocumentVoConverter getConverter() {
    return converter;
  }
}
