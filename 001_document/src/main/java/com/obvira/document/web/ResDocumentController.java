/*
 * Exposes the REST endpoints for documents: history, re-versioning, plain and chunked upload,
 * download, parse, submit, publish and published-only listings. The basic CRUD endpoints are
 * inherited from the generated base controller. Upload endpoints first save the document with an
 * uploading status, then hand the file to the core service or the storage support. The chunked
 * protocol is driven by the client in three calls: start returns a session id and chunk size,
 * upload sends parts with that session id and an offset, and finish closes the session and records
 * success or failure on the document. The acting user is turned into a Modifier on every write.
 */
package com.obvira.document.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.goldgov.framework.cp.core.dto.MultiSelection;
import com.goldgov.framework.cp.core.dto.SelectOption;
import com.goldgov.kduck.base.core.entity.BaseEntity;
import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.goldgov.kduck.base.core.manager.Manager;
import com.goldgov.kduck.base.core.query.QueryOrder;
import com.goldgov.kduck.base.core.util.ExceptionUtils;
import com.goldgov.kduck.security.principal.AuthUser;
import com.goldgov.kduck.security.principal.AuthUserHolder;
import com.goldgov.kduck.service.Page;
import com.goldgov.kduck.web.json.JsonObject;
import com.goldgov.kduck.web.json.JsonPageObject;
import com.obvira.document.application.ResDocumentAppService;
import com.obvira.document.application.dto.ResDocumentDto;
import com.obvira.document.application.query.ResDocumentQuery;
import com.obvira.document.core.DocumentCoreService;
import com.obvira.document.core.DocumentStatus;
import com.obvira.document.core.ResDocument;
import com.obvira.document.custom.converter.ResDocumentVoConverter;
import com.obvira.document.domain.service.ResDocumentService;
import com.obvira.document.storage.StorageFactory;
import com.obvira.document.storage.support.StorageSupport;
import com.obvira.document.storage.support.entity.FileInfo;
import com.obvira.document.web.vo.ChunkFileUploadForVueRequest;
import com.obvira.document.web.vo.ChunkFileUploadForVueResponse;
import com.obvira.document.web.vo.ListResDocumentRequest;
import com.obvira.document.web.vo.SaveResDocumentRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.util.Assert;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@Api(tags = "主数据-资料")
@RequestMapping(value = "/m/resDocument")
public class ResDocumentController extends ResDocumentGenController {

    private static final Logger log = LoggerFactory.getLogger(ResDocumentController.class);

    private final DocumentCoreService coreService;
    private final ResDocumentService documentService;
    private final StorageSupport storageSupport;

    public ResDocumentController(ResDocumentAppService appService,
                                 ResDocumentVoConverter converter,
                                 DocumentCoreService coreService,
                                 ResDocumentService documentService,
                                 StorageFactory storageFactory) {
      super(appService, converter);
      this.coreService = coreService;
        this.documentService = documentService;
        // The storage support is taken once at construction, so every chunked call in this
        // controller goes to that same backend.
        this.storageSupport = storageFactory.getSupport();
    }

    @ApiOperation(value = "COC-查看历史")
    @GetMapping("/history")
    public JsonObject historyList(String id, Page page) {
        // History rows are fetched for the given id into the supplied page, and the page is
        // returned alongside them.
        List<ResDocument> hisList = documentService.history(id, page);
        return new JsonPageObject(page, hisList);
    }

    @ApiOperation(value = "COC-改版")
    @PostMapping("/reVersion")
    public JsonObject reVersion(@RequestBody @Validated SaveResDocumentRequest saveRequest) {
        // Re-versioning uses the request's id as the source and converts the whole request into
        // the new content.
        getAppService().reVersion(saveRequest.getId(), getConverter().toDto(saveRequest));
        return JsonObject.SUCCESS;
    }

    @ApiOperation(value = "COC-资料上传")
    @PostMapping("/upload")
    public JsonObject upload(String id, Integer sync, MultipartFile file) {
        // The document is saved with status uploading and the current user as modifier before any
        // bytes are stored.
        ResDocument document = new ResDocument();
        document.setDocId(id);
        document.setDocStatus(DocumentStatus.uploading.name());
        documentService.update(document.modify(authToModifier()));

        // A missing sync defaults to 1, which takes the direct call.
        if(sync == null){
            sync = 1;
        }
        if(sync == 1){
            coreService.upload(id, file, authToModifier());
        }else{
            // The Runnable is run on the calling thread, so this branch also blocks until the
            // upload ends.
            Runnable runnable = () -> {
                coreService.upload(id, file, authToModifier());
            };
            runnable.run();
        }
        return JsonObject.SUCCESS;
    }

    @ApiOperation(value = "COC-vue组件切片上传", notes = "vue组件切片上传，分为：开始-start、上传-upload和完成-finish阶段, 开始和完成请求，contentType=application/json， 上传阶段contentType=multipart/form-data")
    @PostMapping(value = "/upload/chunk/vue", consumes = {"application/json", "multipart/form-data"})
    public ChunkFileUploadForVueResponse chunkUploadForVueComponents(HttpServletRequest request) throws IOException {
        ChunkFileUploadForVueRequest chunkFile;
        MediaType mediaType = MediaType.valueOf(request.getContentType());
        // JSON bodies carry the start and finish phases. Every other content type is handled below
        // as a multipart chunk upload.
        if (MediaType.APPLICATION_JSON.equalsTypeAndSubtype(mediaType)) {	// JSON请求
            ObjectMapper mapper = new ObjectMapper();
            chunkFile = mapper.readValue(request.getInputStream(), ChunkFileUploadForVueRequest.class);

            // Spring's Assert throws IllegalArgumentException with the given message when id or
            // phase is missing.
            Assert.notNull(chunkFile.getId(), "id不能为空");
            Assert.notNull(chunkFile.getPhase(), "phase不能为空");

            ResDocument document = new ResDocument();
            document.setDocId(chunkFile.getId());
            if (chunkFile.isStart()) {    // 上传开始
                document.setDocStatus(DocumentStatus.uploading.name());
                documentService.update(document.modify(authToModifier()));

                // Opens a storage session from the declared name, MIME type and size. The client
                // must send the returned id back as session_id with every chunk and with finish,
                // and it splits the file by the chunk size returned alongside it.
                String uploadId = storageSupport.startChunkUpload("", chunkFile.getName(), chunkFile.getMime_type(), chunkFile.getSize());
                long chunkFileSize = storageSupport.getChunkFileSize(); // 分片大小
                return new ChunkFileUploadForVueResponse(new ChunkFileUploadForVueResponse.Result(uploadId, chunkFileSize));
            } else if (chunkFile.isFinish()) {    // 上传完成
                // Any exception while closing the session is logged and turned into upload_failed
                // rather than thrown, so the status update below always runs.
                try {
                    FileInfo fileInfo = storageSupport.finishChunkUpload(chunkFile.getSession_id());
                    document.setFileInfo(fileInfo);
                    document.setDocStatus(DocumentStatus.uploaded.name());
                } catch (Exception e) {
                    log.error("分片上传完成失败", e);
                    document.setDocStatus(DocumentStatus.upload_failed.name());
                }
                // The document is saved in both outcomes, with the file info only on success.
                documentService.update(document.modify(authToModifier()));
                // Only a failure changes the reply; a successful finish falls through to the
                // shared SUCCESS response.
                if (DocumentStatus.upload_failed.name().equals(document.getDocStatus())) {
                    return new ChunkFileUploadForVueResponse("error", null);
                }
            }
            // 其他阶段不做处理
            return ChunkFileUploadForVueResponse.SUCCESS;
        }

        // This cast requires a multipart request; since only JSON and multipart are consumed,
        // non-JSON requests reach here as multipart.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Assert.isTrue(ChunkFileUploadForVueRequest.Phase.upload.name().equals(multipartRequest.getParameter("phase")), "phase必须为upload");

        String uploadId = multipartRequest.getParameter("session_id");
        // start_offset is parsed with Long.parseLong, so a missing or non-numeric value throws
        // NumberFormatException.
        String startOffset = multipartRequest.getParameter("start_offset");
        // The part must be sent under the form field name "chunk".
        MultipartFile chunk = multipartRequest.getFileMap().get("chunk");
        storageSupport.uploadPart(chunk, uploadId, Long.parseLong(startOffset), false);	// 上传文件

        return ChunkFileUploadForVueResponse.SUCCESS;
    }

    @ApiOperation(value = "COC-vue组件切片上传", notes = "vue组件切片上传，小于切片大小文件上传")
    @PostMapping("/upload/chunk/vue/limit")
    public ChunkFileUploadForVueResponse chunkUploadLimitForVueComponents(String id, MultipartFile file) throws IOException {
        // Files smaller than one chunk skip the session protocol and use the same single-call
        // upload as /upload. Unlike that endpoint, this does not set the uploading status first.
        coreService.upload(id, file, authToModifier());
        return ChunkFileUploadForVueResponse.SUCCESS;
    }

    @GetMapping("/download")
    @ApiOperation(value = "COC-资料下载")
    public void download(String id, HttpServletResponse response) throws Exception {
        // File metadata is read before streaming to fill the headers, so the document and its
        // FileInfo must exist.
        FileInfo fileInfo = coreService.getDocument(id).getFileInfo();

        // Resetting clears any headers and buffered output already set on the response, so only
        // the headers below are sent.
        response.reset();
        if (StringUtils.isNotBlank(fileInfo.getType())) {
            response.setContentType(fileInfo.getType());
        } else {
            // Without a stored MIME type the generic binary type is used.
            response.setContentType("application/octet-stream");
        }
      response.setContentLengthLong(fileInfo.getSize());
      // The file name is URL-encoded as UTF-8 so that non-ASCII names fit in the header.
      response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileInfo.getName(), "UTF-8"));
      // Try-with-resources closes the stored file's stream after copying. The response stream
      // itself is left open.
      try (InputStream in = coreService.download(id)) {
          IOUtils.copy(in, response.getOutputStream());
      }
    }

    @ApiOperation(value = "COC-资料解析")
    @GetMapping("/parse")
    public JsonObject parse(String id) {
        AuthUser authUser = AuthUserHolder.getAuthUser();
        Modifier modifier = new Modifier(authUser.getUserId(), authUser.getUserDisplayName());
        // This builds the same Modifier that authToModifier produces, and parses with a null
        // second argument.
        coreService.parse(id, null, modifier);
        return JsonObject.SUCCESS;
    }

    @ApiOperation(value = "COC-文件上传并触发解析")
    @PostMapping("/uploadAndTrigger")
    public JsonObject uploadAndTriggerParse(String id, MultipartFile file){
        try {
            AuthUser authUser = AuthUserHolder.getAuthUser();
            coreService.uploadAndTriggerParse(id, file, new Modifier(authUser.getUserId(), authUser.getUserDisplayName()));
        } catch (IOException e) {
            // An IOException from storing the file is turned into the framework's error with key
            // document.storage.uploadFail.
            throw ExceptionUtils.mpe("document.storage.uploadFail", "上传失败");
        }
        return JsonObject.SUCCESS;
    }

    @ApiOperation(value = "COC-提交审批")
    @GetMapping("/submit")
    public JsonObject submit(String id) {
        // Submission is done by reloading the stored DTO, marking its _action as submit, and
        // saving it through the normal save path.
        ResDocumentDto dto = getAppService().getById(id);
        dto.set_action("submit");
        getAppService().save(dto);
        return JsonObject.SUCCESS;
    }

    @ApiOperation(value = "COC-发布")
    @GetMapping("/publish")
    public JsonObject publish(String id) {
        AuthUser authUser = AuthUserHolder.getAuthUser();
        Modifier modifier = new Modifier(authUser.getUserId(), authUser.getUserDisplayName());
        documentService.publish(id, modifier);

        return JsonObject.SUCCESS;
    }

    @GetMapping("/list/published")
    @ApiOperation(value = "01-查询资料列表")
    public JsonPageObject listPublished(Page page, ListResDocumentRequest listRequest) {
        ResDocumentQuery resDocumentQuery = getConverter().toQuery(listRequest);
        // Status is forced to published, overriding any status sent in the request.
        resDocumentQuery.setDocStatus(DocumentStatus.published.name());
        List<ResDocumentDto> resultList = getAppService().list(resDocumentQuery, page);
        return new JsonPageObject(page, getConverter().toListResponse(resultList));
    }

    @GetMapping("/list/docVersion")
    @ApiOperation(value = "COC-查询资料版本字典表")
    public JsonObject listDocumentVersion(ListResDocumentRequest listRequest) {
        ResDocumentQuery resDocumentQuery = getConverter().toQuery(listRequest);
        // The query sorts by docVersion descending with no paging, so all published rows are read.
        resDocumentQuery.setSortBy("docVersion");
        resDocumentQuery.setOrder(QueryOrder.SortDirection.descend);
        resDocumentQuery.setDocStatus(DocumentStatus.published.name());
        List<ResDocumentDto> resultList = getAppService().list(resDocumentQuery, null);
        if(CollectionUtils.isNotEmpty(resultList)){
            MultiSelection selection = new MultiSelection();
            // The version strings are de-duplicated in their descending order, and each one
            // becomes both the option id and its title. For example, the versions 3, 3, 2 produce
            // the options 3 and 2.
            List<SelectOption> options = resultList.stream().map(e->e.getDocVersion()).distinct().map(e->{
                SelectOption option = new SelectOption();
                option.setId(e);
                option.setTitle(e);
                return option;
            }).collect(Collectors.toList());
            selection.addAll(options);
            return new JsonObject(selection);
        }
        // An empty JsonObject is returned when no published document matches.
        return new JsonObject();
    }

    /**
     * Builds the Modifier from the user bound to the current thread, and so it must be called on
     * the request thread.
     */
    private Modifier authToModifier() {
      AuthUser authUser = AuthUserHolder.getAuthUser();
      return new Modifier(authUser.getUserId(), authUser.getUserDisplayName());
    }

}
