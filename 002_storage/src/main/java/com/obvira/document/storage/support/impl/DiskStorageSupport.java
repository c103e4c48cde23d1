/*
 * Stores, reads, lists and deletes files on the local file system. The base class turns a path and
 * name into a FileInfo, and every operation here works on that FileInfo's storage full name
 * through java.io and NIO. Both write methods keep an existing file when override is false, and
 * overwrite it otherwise. Directory uploads are recursive copies, and chunked-upload completion is
 * left to the base class.
 */
package com.obvira.document.storage.support.impl;

import com.goldgov.kduck.base.core.util.ExceptionUtils;
import com.obvira.document.storage.properties.StorageSupportProperties;
import com.obvira.document.storage.support.entity.FileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class DiskStorageSupport extends AbstractStorageSupport {

    private static final Logger log = LoggerFactory.getLogger(DiskStorageSupport.class);

    public DiskStorageSupport(StorageSupportProperties properties) {
        super(properties);
    }

    /**
     * Creates the directory along with any missing parent directories, and leaves an existing
     * directory untouched.
     */
    @Override
    protected void mkdirIfNotExisted(Path path) {
        File dir = path.toFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public FileInfo write(String fileName, String path, InputStream in, long contentLength, boolean override) {
        // The base class builds the FileInfo from path and name, and its storage full name is the
        // target file written below.
        FileInfo fileInfo = super.getFileInfo(path, fileName);
        // With override false, an existing file is kept and its FileInfo is returned just as after
        // a real write, so only the warning log shows the skip.
        if (!override && existed(fileInfo)) {
            log.warn("文件{}，在目录{}下已存在", fileName, path);
            return fileInfo;
        }
        // FileOutputStream truncates an existing file, so with override true the old content is
        // replaced; the input stream is copied to its end but stays open for the caller to close.
        try (FileOutputStream fos = new FileOutputStream(new File(fileInfo.getStorageFullName()))) {
            IOUtils.copy(in, fos);
            return fileInfo;
        } catch (IOException e) {
            // The I/O cause is logged here, then reported as doc.storage.writeError naming path
            // and file name.
            log.error("文件存储失败", e);
            throw ExceptionUtils.mpe("doc.storage.writeError", "文件%s/%s存储失败", path, fileName);
        }
    }

    /**
     * Same skip-or-overwrite rule as write, but for a FileInfo the caller has already resolved, so
     * no path is built here.
     */
    @Override
    protected FileInfo writeWithOriginalPath(FileInfo fileInfo, InputStream in, long contentLength, boolean override)
            throws FileNotFoundException {
        if (!override && existed(fileInfo)) {
            log.warn("文件{}，在目录{}下已存在", fileInfo.getName(), fileInfo.getPath());
            return fileInfo;
        }
        try (FileOutputStream fos = new FileOutputStream(new File(fileInfo.getStorageFullName()))) {
            IOUtils.copy(in, fos);
            return fileInfo;
        } catch (IOException e) {
            log.error("文件存储失败", e);
            throw ExceptionUtils.mpe("doc.storage.writeError", "文件%s存储失败", fileInfo.getStorageFullName());
        }
    }

    @Override
    public boolean delete(FileInfo fileInfo) {
        // Returns false when nothing exists at the storage full name, and true only after
        // Files.delete succeeds.
        if (existed(fileInfo)) {
            try {
                Files.delete(Paths.get(fileInfo.getStorageFullName()));
                return true;
            } catch (IOException e) {
                log.error("文件删除失败", e);
                throw ExceptionUtils.mpe("doc.storage.deleteError", "文件%s/%s删除失败", fileInfo.getPath(), fileInfo.getName());
            }
        }
        return false;
    }

    @Override
    public InputStream read(FileInfo fileInfo) throws FileNotFoundException {
        // The caller owns the returned stream and must close it; a missing file throws
        // FileNotFoundException.
        return new FileInputStream(fileInfo.getStorageFullName());
    }

    @Override
    public List<String> listFileName(String path) {
        // File.list gives null when the path is not a readable directory, and that becomes an
        // empty list; entries are bare names, subdirectories included.
        String[] names = new File(path).list();
        return names == null ? Collections.emptyList() : Arrays.asList(names);
    }

    /**
     * 用实际路径读取文件流
     *
     * @param realFileName 实际文件名称
     */
    @Override
    public InputStream readRealFile(String path, String realFileName) throws FileNotFoundException {
        // Resolves the name directly against the given directory, with no FileInfo involved.
        return new FileInputStream(new File(path, realFileName));
    }

    @Override
    public boolean existed(FileInfo fileInfo) {
        return new File(fileInfo.getStorageFullName()).exists();
    }

    @Override
    public void uploadDirectory(String path, File directory, boolean withParent) {
        // Rejects a non-directory argument before anything is copied.
        Assert.isTrue(directory.isDirectory(), "不是一个目录");
        // Like the S3 twin: the files go under path, or under path/<directory name> with withParent.
        Path targetPath = withParent ? Paths.get(path, directory.getName()) : Paths.get(path);
        try {
            // Copies recursively, creating target directories as needed and overwriting files of
            // the same name.
            FileUtils.copyDirectory(directory, targetPath.toFile());
        } catch (IOException e) {
            throw new RuntimeException("上传异常", e);
        }
    }

    /**
     * Adds nothing to the base class's chunk completion.
     */
    @Override
    public FileInfo finishChunkUpload(String uploadId) {
        return super.finishChunkUpload(uploadId);
    }

}
