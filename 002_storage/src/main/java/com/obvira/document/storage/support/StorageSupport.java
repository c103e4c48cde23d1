/*
 * Defines what every storage backend provides on top of chunked upload: writes from streams, files
 * or paths, directory uploads, deletion, reads, existence checks and file listing. Download and
 * preview URLs go through getUrl, which throws unless an implementation overrides it. Prefix
 * listing is derived from plain directory listing.
 */
package com.obvira.document.storage.support;

import com.obvira.document.storage.support.entity.FileInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @ClassName StorageSupport
 **/
public interface StorageSupport extends ChunkFileUpload {

    FileInfo write(String fileName, String path, InputStream inputStream, long size, boolean override);

    FileInfo write(String fileName, String path, File file, boolean override) throws FileNotFoundException;

    FileInfo writeWithOriginalPath(String fileName, String path, InputStream inputStream, long size, boolean override) throws FileNotFoundException;

    FileInfo write(String fileName, String path, Path filePath, boolean override) throws FileNotFoundException;

    void uploadDirectory(FileInfo fileInfo, File directory, boolean withParent);

    void uploadDirectory(String path, File directory, boolean withParent);

    boolean delete(FileInfo fileInfo);

    InputStream read(FileInfo fileInfo) throws FileNotFoundException;

    default URL getDownloadUrl(FileInfo fileInfo) {
        return getUrl(fileInfo, "attachment");
    }

    default URL getPreviewUrl(FileInfo fileInfo) {
        // The file's type is passed as the content disposition. When the type is blank it falls
        // back to "attachment", which is the same value a download uses.
        return getUrl(fileInfo, StringUtils.isBlank(fileInfo.getType()) ? "attachment" : fileInfo.getType());
    }

    default URL getUrl(FileInfo fileInfo, String contentDisposition) {
        // Backends that do not override this make both getDownloadUrl and getPreviewUrl throw.
        throw new RuntimeException("NOT SUPPORT");
    }

    boolean existed(FileInfo fileInfo);

    List<String> listFileName(String directory);

    /**
     * 查询目录下的文件名，或以指定前缀开头的文件名
     * @param justDirectory 当前路径是否是目录下 还是 文件的前缀
     */
    default List<String> listFileName(String pathOrPrefix, boolean justDirectory) {
        if (justDirectory) {
            return listFileName(pathOrPrefix);
        }

        // Example: "docs/report-2" lists "docs" and keeps the names starting with "report-2".
        // getBaseName drops the extension, so "docs/a.b" filters on "a". A trailing separator, as
        // in "docs/", leaves an empty prefix and keeps every name.
        String path = FilenameUtils.getFullPathNoEndSeparator(pathOrPrefix);
        String baseName = FilenameUtils.getBaseName(pathOrPrefix);

        return listFileName(path).stream().filter(name -> name.startsWith(baseName)).collect(Collectors.toList());
    }

    InputStream readRealFile(String path, String fileName) throws FileNotFoundException;


}
