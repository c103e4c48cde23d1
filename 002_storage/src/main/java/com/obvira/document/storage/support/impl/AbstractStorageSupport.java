/*
 * Provides the shared part of a storage backend. It turns a caller's path and file name into a
 * FileInfo whose stored name follows the configured naming rule and lies under the base directory,
 * while subclasses do the actual writes, reads and directory handling. A chunked upload runs in a
 * fixed order. startChunkUpload caches the FileInfo and a new temporary directory under one
 * uploadId, uploadPart stores each part there named by its start offset, and finishChunkUpload
 * joins the parts in offset order, stores the result through write, then drops the directory and
 * both cache entries.
 */
package com.obvira.document.storage.support.impl;

import com.goldgov.kduck.cache.CacheHelper;
import com.obvira.document.storage.constant.DocumentAccessACL;
import com.obvira.document.storage.constant.StorageNaming;
import com.obvira.document.storage.properties.StorageSupportProperties;
import com.obvira.document.storage.properties.rule.AccessRule;
import com.obvira.document.storage.support.StorageSupport;
import com.obvira.document.storage.support.entity.FileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.DigestUtils;
import org.springframework.web.multipart.MultipartFile;

public abstract class AbstractStorageSupport implements StorageSupport {

    private static final Logger log = LoggerFactory.getLogger(AbstractStorageSupport.class);

    private final String basePath;  //文件存储基准目录路径
    private final StorageNaming naming;   // 存储命名规则
    private StorageSupportProperties supportProperties;

    public AbstractStorageSupport(StorageSupportProperties properties) {
        // A null or empty base path becomes "", so Paths.get in getDefaultStoragePath still gets a
        // first element and the directory ends up relative, e.g. base "" and path "docs" give
        // "docs".
        this.basePath = StringUtils.isEmpty(properties.getBasePath()) ? "" : properties.getBasePath();
        this.naming = properties.getNaming();
        this.supportProperties = properties;
    }

    protected String getBasePath() {
        return basePath;
    }

    protected abstract void mkdirIfNotExisted(Path path);

    /**
     * 向存储介质写入文件
     * @param fileInfo 目标文件信息
     * @param sourceInputStream 源文件输入流
     * @param contentLength 内容长度
     * @param override 如果文件存在是否覆写
     * @return FileInfo
     * @throws FileNotFoundException 文件路径不正确或源文件无法读取
     */
    protected abstract FileInfo writeWithOriginalPath(FileInfo fileInfo, InputStream sourceInputStream, long contentLength, boolean override) throws FileNotFoundException;

    @Override
    public FileInfo write(String fileName, String path, File sourceFile, boolean override) throws FileNotFoundException {
        // The stream is opened here and the length comes from the file, then the subclass's
        // five-argument write does the work; a missing or unreadable file throws
        // FileNotFoundException before anything is stored.
        return write(fileName, path, new FileInputStream(sourceFile), sourceFile.length(), override);
    }

    @Override
    public FileInfo write(String fileName, String path, Path sourceFile, boolean override) throws FileNotFoundException {
        return write(fileName, path, sourceFile.toFile(), override);
    }

    @Override
    public FileInfo writeWithOriginalPath(String fileName, String path, InputStream sourceInputStream, long contentLength, boolean override) throws FileNotFoundException {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setPath(path);
        fileInfo.setName(fileName);
        fileInfo.setExtension(FilenameUtils.getExtension(fileName));
        fileInfo.setStorageFullName(Paths.get(path, fileName).toString());

        return writeWithOriginalPath(fileInfo, sourceInputStream, contentLength, override);
    }

    @Override
    public long getChunkFileSize() {
        return supportProperties.getChunkSize();
    }

    /**
     * 启动分片上传
     * @param path 存储目标路径
     * @param name 存储名称
     * @return 用于上传分片的uploadId
     */
    @Override
    public String startChunkUpload(String path, String name, String mimeType, long size){
        FileInfo fileInfo = getFileInfo(path, name);
        fileInfo.setType(mimeType);
        fileInfo.setExtension(FilenameUtils.getExtension(name));
        fileInfo.setSize(size);

        // The uploadId is the MD5 hex of the storage name, so under the MD5 or plain naming rules
        // the same path and name give the same id and a second start replaces the cached entries,
        // while the UUID rules give a new id each call.
        String uploadId = DigestUtils.md5DigestAsHex(fileInfo.getStorageFullName().getBytes(StandardCharsets.UTF_8));
        CacheHelper.put("chunk#", uploadId, fileInfo);

        // 创建存储所有block文件的临时路径
        try {
            // Parts go to a new directory under the system temp folder, and its path is cached
            // separately so uploadPart and finishChunkUpload find it by uploadId alone.
            Path tempDirectory = Files.createTempDirectory("chunk");
            CacheHelper.put("chunk#temp", uploadId, tempDirectory.toFile().getPath());
            return uploadId;
        } catch (IOException e) {
            throw new RuntimeException("创建临时目录失败", e);
        }
    }

    public FileInfo getByUploadId(String uploadId){
        return (FileInfo)CacheHelper.getByCacheName("chunk#", uploadId, FileInfo.class);
    }

    /**
     * 当分段上传完成是，对其进行合并.
     * @param uploadId uploadId
     */
    @Override
    public FileInfo finishChunkUpload(String uploadId) {
        FileInfo fileInfo = getByUploadId(uploadId);

        String parent = getPartsStorageDirectory(uploadId);
        // The merged file sits in the parts directory under the last segment of the original name;
        // listFiles below picks only ".part" files, so it is not read back as a part.
        File mergeFile = new File(parent, FilenameUtils.getName(fileInfo.getName()));

        try {
            // 合并的输出流
            log.info("合并中, {}", uploadId);
            long start = System.currentTimeMillis();
            // Opened in append mode, and each transfer below starts at the channel's current size,
            // so parts follow one another.
            try (FileChannel resultFileChannel = new FileOutputStream(mergeFile, true).getChannel()) {

                // 需要合并的文件排序: 集合直接进行排序
                Collection<File> parts = FileUtils.listFiles(new File(getPartsStorageDirectory(uploadId)), new String[]{"part"}, false)
                                .stream().sorted(Comparator.comparing(
                                        partFile->{
                                            // Sorting is numeric on the offset taken from the
                                            // name, so "chunk-10485760.part" follows
                                            // "chunk-5242880.part" though it sorts first as text;
                                            // a name that is not a number throws and lands in the
                                            // catch below.
                                            return Long.parseLong(partFile.getName().replaceAll("chunk-(.*?)\\.part", "$1"));
                                        }
                                )).collect(Collectors.toList());


                // 追加文件至已生成至目标文件
                for (File part : parts){
                    try (FileChannel blk = new FileInputStream(part).getChannel()) {
                        resultFileChannel.transferFrom(blk, resultFileChannel.size(), blk.size());
                    }
                }
            }
            log.info("{}合并完成, 耗时: {}s", uploadId, (System.currentTimeMillis()-start)/1000);

            start = System.currentTimeMillis();
            // The subclass's write may rename again by the naming rule, so its storage name
            // replaces the cached one; with override false an existing target is left as it is.
            FileInfo writeFileInfo = write(fileInfo.getName(), fileInfo.getPath(), mergeFile, false);
            fileInfo.setStorageFullName(writeFileInfo.getStorageFullName());
            log.info("{}上传完成, 耗时: {}s", uploadId, (System.currentTimeMillis()-start)/1000);

            // 删除part目录
            FileUtils.forceDelete(new File(getPartsStorageDirectory(uploadId)));

        } catch (Exception e) {
            // The parts directory holds the merged file too; the cache entries go below.
            FileUtils.deleteQuietly(new File(parent));
            throw new RuntimeException("分片上传完成失败", e);
        } finally {
            // Both entries are evicted on success and on failure, so an uploadId cannot be
            // finished twice.
            CacheHelper.evict("chunk#", uploadId);
            CacheHelper.evict("chunk#temp", uploadId);
        }

        return fileInfo;
    }

    /**
     * 上传分块文件
     * @param file
     * @param uploadId
     * @param startOffset
     * @param override
     */
    @Override
    public void uploadPart(MultipartFile file, String uploadId, long startOffset, boolean override){

        // The start offset is the only ordering key: offset 0 gives "chunk-0.part", which
        // finishChunkUpload sorts first.
        String fileName = String.format("chunk-%s.part", startOffset);
        File localFile = new File(getPartsStorageDirectory(uploadId), fileName);
        try {
            // With override an existing part is replaced; without it the existing part is kept and
            // the call returns silently, so resending an offset does no harm.
            if(override && localFile.exists()){
                FileUtils.forceDelete(localFile);
            }

            if(!override && localFile.exists()){
                return;
            }

            file.transferTo(localFile);
        } catch (Exception e) {
            // A part cut short is dropped, so the part can be sent again.
            FileUtils.deleteQuietly(localFile);
            throw new RuntimeException("文件存储失败", e);
        }
    }

    /**
     * 用于获取存储所有block文件的临时路径
     * @param uploadId
     * @return
     */
    public String getPartsStorageDirectory(String uploadId){
        return (String)CacheHelper.getByCacheName("chunk#temp", uploadId, String.class);
    }

    /**
     * The display name stays as given while the stored name follows the naming rule: "report.pdf"
     * becomes the MD5 hex of the name's bytes in the platform charset, keeping ".pdf" only under
     * FULL_NAME_MD5_WITH_SUFFIX; the UUID rules give 32 hex digits, suffixed only under
     * UUID_WITH_SUFFIX; any other rule keeps "report.pdf".
     */
    protected FileInfo getFileInfo(String path, String name){
        // 创建文件信息对象
        FileInfo fileInfo = new FileInfo();
        fileInfo.setPath(path);
        fileInfo.setName(name);
        fileInfo.setExtension(FilenameUtils.getExtension(name));

        // 根据命名规则重新处理文件名称，使文件以新的名称存储

        String targetName = "";
        String extension = FilenameUtils.getExtension(name);
        switch (naming){
            case FULL_NAME_MD5_NOT_SUFFIX:
                targetName = DigestUtils.md5DigestAsHex(name.getBytes());
                break;

            case FULL_NAME_MD5_WITH_SUFFIX:
                targetName = DigestUtils.md5DigestAsHex(name.getBytes());
                if(StringUtils.isNotEmpty(extension)){
                    targetName = targetName + '.' + extension;
                }
                break;

            case UUID:
                targetName = UUID.randomUUID().toString().replace("-", "");
                break;

            case UUID_WITH_SUFFIX:
                targetName = UUID.randomUUID().toString().replace("-", "");
                if(StringUtils.isNotEmpty(extension)){
                    targetName = targetName + '.' + extension;
                }
                break;

            default:
                targetName = name;
                break;
        }

        // 存储目录，不存在的话就创建该目录
        Path defaultStoragePath = getDefaultStoragePath(path);
        mkdirIfNotExisted(defaultStoragePath);

        // 文件在存储介质中的全称
        fileInfo.setStorageFullName(new File(defaultStoragePath.toFile(), targetName).getPath());

        return fileInfo;
    }

    /**
     * 上传目录至存储介质中，上传到文件名称与源文件一致的存储路径上
     * @param sourceFileInfo
     * @param directory
     * @param withParent
     */
    @Override
    public void uploadDirectory(FileInfo sourceFileInfo, File directory, boolean withParent) {
        String storageFullName = sourceFileInfo.getStorageFullName();
        // The target directory is the stored name without its extension, e.g. "a/b/site.zip" gives
        // "a/b/site"; the subclass's string variant does the upload.
        Path path = Paths.get(FilenameUtils.getFullPathNoEndSeparator(storageFullName), FilenameUtils.getBaseName(storageFullName));
        uploadDirectory(path.toString(), directory, withParent);
    }

    /**
     * 获取文件存放目录路径，若未指定路径，则以yyMM为目录
     * @param path
     */
    protected Path getDefaultStoragePath(String path) {
        // A blank path files the document under a yyMM folder of the current date, so writes
        // without a path are grouped by month.
        if (StringUtils.isBlank(path)) {
            path = DateFormatUtils.format(new Date(), "yyMM");
        }

        return Paths.get(getBasePath(), path);
    }

    protected DocumentAccessACL getACL(String filePath){
        AccessRule accessRule = supportProperties.getAccessRule();
        // No rule, or a rule whose ACL is NONE, means NONE for every path.
        if(accessRule == null || DocumentAccessACL.NONE.equals(accessRule.getAcl())){
            return DocumentAccessACL.NONE;
        }

        // Otherwise the rule's ACL applies only to paths the rule accepts; other paths get NONE.
        return accessRule.access(filePath) ? accessRule.getAcl() : DocumentAccessACL.NONE ;
    }

}
