/*
 * Manages ResDocument records and their files. Revisions of one document share a revKey; latest
 * marks the newest revision and latestEffect marks the effective one. reVersion moves latest to a
 * new revision, confirmReVersion moves latestEffect, and publish runs the confirm step and then
 * sets the published status. Files are written and read through the storage support from
 * StorageFactory. Upload and parse record their progress in docStatus, and the parsing itself is
 * handed to the parser process service.
 */
package com.obvira.document.domain.service.impl;

import com.goldgov.kduck.base.core.entity.valueobject.Creator;
import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.goldgov.kduck.base.core.manager.impl.BaseManager;
import com.goldgov.kduck.base.core.util.ExceptionUtils;
import com.goldgov.kduck.service.Page;
import com.obvira.commons.document.parser.process.service.DocumentParserProcessService;
import com.obvira.document.core.DocumentCoreService;
import com.obvira.document.core.DocumentStatus;
import com.obvira.document.core.ResDocument;
import com.obvira.document.domain.service.ResDocumentService;
import com.obvira.document.storage.StorageFactory;
import com.obvira.document.storage.support.entity.FileInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.multipart.MultipartFile;

@Service
public class ResDocumentServiceImpl extends BaseManager<String, ResDocument> implements ResDocumentService,
    DocumentCoreService {

  private static final Logger log = LoggerFactory.getLogger(ResDocumentServiceImpl.class);

  private final StorageFactory storageFactory;

  private final DocumentParserProcessService processService;

  public ResDocumentServiceImpl(StorageFactory storageFactory,
      DocumentParserProcessService processService) {
    this.storageFactory = storageFactory;
    this.processService = processService;
  }

  @Override
  public List<ResDocument> history(String id, Page page) {
    // The given id only supplies the revKey; the result lists rows with that key whose
    // latestEffect is 0 and leaves out the row whose docId is the given id.
    ResDocument resDocument = this.get(id);

    return getQueryWrapper()
        .eq(ResDocument::getRevKey, resDocument.getRevKey())
        .eq(ResDocument::getLatestEffect, 0)
        .ne(ResDocument::getDocId, id)
        .list(page);
  }

  @Transactional(rollbackFor = Exception.class)
  @Override
  public void reVersion(String id, ResDocument newVersion, Creator creator, boolean isSavedBefore) {
    ResDocument lastVersion = this.get(id);
    // 把最新的版本都设置为非最新
    lastVersion.setLatest(0);
    // The old revision is updated with a Modifier built from the creator's user, so the demotion
    // is recorded against the same person who creates the new revision.
    this.update(
        lastVersion.modify(new Modifier(creator.getCreateUserId(), creator.getCreateUserName())));
    // 复用一部分字段
    newVersion.setRevKey(lastVersion.getRevKey());
    newVersion.setRevCode("R");
    // Revision numbers count up from the previous one: revision 2 is followed by revision 3 under
    // the same revKey, with revCode set to R.
    newVersion.setRevNumber(lastVersion.getRevNumber() + 1);
    newVersion.setLatest(1);

    // A new revision that is already stored is updated as is; otherwise its id is cleared so
    // create inserts a fresh row. Both paths share the transaction with the demotion above, so an
    // exception rolls back both.
    if (isSavedBefore) {
      // 数据库中存在该数据
      this.update(newVersion);
    } else {
      newVersion.setId(null);
      this.create(newVersion.create(creator));
    }
  }

  @Transactional(rollbackFor = Exception.class)
  @Override
  public void confirmReVersion(String id, Modifier modifier) {
    ResDocument newVersion = this.getDocument(id);

    // The currently effective revision with the same revKey loses its flag first; when there is
    // none, as before a first confirmation, only the new revision is marked.
    ResDocument lastVersion = this.getQueryWrapper().eq(ResDocument::getLatestEffect, 1)
        .eq(ResDocument::getRevKey, newVersion.getRevKey())
        .singleResult();
    if (lastVersion != null) {
      lastVersion.setLatestEffect(0);
      this.update(lastVersion.modify(modifier));
    }

    newVersion.setLatestEffect(1);
    // The revision date is set at confirmation time, not when the revision was created.
    newVersion.setRevDate(new Date());
    this.update(newVersion.modify(modifier));
  }

  @Transactional(rollbackFor = Exception.class)
  @Override
  public void publish(String id, Modifier modifier) {
    // This self-call does not go through the Spring proxy, so it runs inside publish's transaction.
    this.confirmReVersion(id, modifier);
    // Loaded after confirmReVersion, so the update keeps the effective flag and revision date it set.
    ResDocument resDocument = this.get(id);
    // 更新为已发布状态
    this.update(resDocument.publish(modifier));
  }

  /**
   * 上传文档
   *
   * @param documentId    文档ID
   * @param multipartFile 文档
   */
  @Override
  public void upload(String documentId, MultipartFile multipartFile, Modifier modifier) {
    Assert.notNull(documentId, "documentId不能为空");
    Assert.notNull(multipartFile, "multipartFile不能为空");
    // An empty original filename falls back to the multipart part name.
    String filename = StringUtils.isNotEmpty(multipartFile.getOriginalFilename())
        ? multipartFile.getOriginalFilename() : multipartFile.getName();
    long size = multipartFile.getSize();
    String contentType = multipartFile.getContentType();
    ResDocument document = new ResDocument();
    document.setDocId(documentId);
    try {
      FileInfo fileInfo = storageFactory.getSupport()
          .write(filename, "", multipartFile.getInputStream(), size, false);
      // Size and content type come from the upload itself and overwrite whatever the storage write
      // returned.
      fileInfo.setSize(size);
      fileInfo.setType(contentType);
      document.setFileInfo(fileInfo);
      document.setDocStatus(DocumentStatus.uploaded.name());
    } catch (Exception e) {
      log.error("上传失败", e);
      document.setDocStatus(DocumentStatus.upload_failed.name());
      throw ExceptionUtils.mpe("document.upload.error", "上传失败", e);
    } finally {
      // 更新数据库
      update(document.modify(modifier));
    }
  }

  /**
   * 解析
   *
   * @param documentId 文档ID
   */
  @Override
  public void parse(String documentId, String[] ranges, Modifier modifier) {
    ResDocument document = this.get(documentId);

    ResDocument newDocument = new ResDocument();
    newDocument.setDocId(documentId);
    newDocument.setDocStatus(DocumentStatus.processing.name());
    // The processing status is saved before parsing starts. It stays if the parser returns true
    // and is replaced by process_failed with a detail if it returns false.
    this.update(newDocument.modify(modifier));

    // 文档信息
    FileInfo fileInfo = document.getFileInfo();
    boolean isParse = processService.parse(document.getParseParam(), fileInfo, "archive",
        "processor", null);
    // 解析结果
    if (!isParse) {
      newDocument.setParseDetail("无解析规则");
      newDocument.setDocStatus(DocumentStatus.process_failed.name());
      this.update(newDocument.modify(modifier));
    }
  }

  /**
   * 上传 并 解析
   *
   * @param documentId    文档ID
   * @param multipartFile 文档
   * @throws IOException 异常
   */
  @Override
  public void uploadAndTriggerParse(String documentId, MultipartFile multipartFile,
      Modifier modifier) throws IOException {
    // 上传
    upload(documentId, multipartFile, modifier);
    // Parsing runs only after upload returns normally; an upload failure throws before parse is
    // reached.
    parse(documentId, null, modifier);
  }

  /**
   * 下载
   *
   * @param documentId 文档ID
   * @return 文档
   */
  @Override
  public InputStream download(String documentId) throws FileNotFoundException {
    Assert.notNull(documentId, "documentId不能为空");
    ResDocument document = this.get(documentId);
    FileInfo fileInfo = document.getFileInfo();
    // A document with no stored file info has nothing to read, so a FileNotFoundException is
    // thrown instead of calling storage.
    if (fileInfo == null) {
      throw new FileNotFoundException();
    }

    return storageFactory.getSupport().read(fileInfo);
  }

  /**
   * 获取文档信息
   *
   * @param documentId 文档ID
   * @return 文档信息
   */
  @Override
  public ResDocument getDocument(String documentId) {
    Assert.notNull(documentId, "documentId不能为空");

    return this.get(documentId);
  }
}
