/*
 * Builds one StorageSupport per configured bucket when constructed, keeps each under its bucket
 * name, and remembers the bucket flagged as default, so callers can fetch a backend by name or
 * take the default. It also creates temporary directories, tracks them in a synchronized list, and
 * can schedule their deletion once they have been idle for a given time.
 */
package com.obvira.document.storage;

import com.obvira.document.storage.constant.Storage;
import com.obvira.document.storage.properties.StorageProperties;
import com.obvira.document.storage.support.StorageSupport;
import com.obvira.document.storage.support.impl.AwsS3StorageSupport;
import com.obvira.document.storage.support.impl.DiskStorageSupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @ClassName StorageFactory
 * @Description 存储工厂对象
 **/
@Component
public class StorageFactory {

    private static final Logger log = LoggerFactory.getLogger(StorageFactory.class);

    /**
     * 默认的存储桶
     */
    private StorageSupport defaultSupport;

    /**
     * key：自定义名称，value：上传存储定制模块
     */
    private Map<String, StorageSupport> supportMap = new HashMap<>();

    /**
     * 创建的临时目录
     */
    private List<Path> tmpDirectories = Collections.synchronizedList(new ArrayList<>());

    /**
     * Buckets are handled in list order, so if several share a name the later one replaces the
     * earlier in the map, and if several are flagged default the last of them wins.
     */
    public StorageFactory(StorageProperties properties) {
        properties.getBuckets().forEach((bucket -> {
            StorageSupport support;
            Storage storage = bucket.getProperties().getStorage();
            // AWS_S3 selects the S3 backend; every other storage value, DISK included, gets the
            // disk backend.
            switch (storage) {
                case AWS_S3: support = new AwsS3StorageSupport(bucket.getProperties());
                    break;
                default: support = new DiskStorageSupport(bucket.getProperties());
                    break;
            }
            if (bucket.getIsDefault()) {
                this.defaultSupport = support;
            }
            this.supportMap.put(bucket.getName(), support);
        }));
    }

    /**
     * Returns null when no configured bucket is flagged as default.
     */
    public StorageSupport getSupport() {
        return defaultSupport;
    }

    /**
     * Returns null for a name that no bucket was registered under.
     */
    public StorageSupport getSupport(String key) {
        return supportMap.get(key);
    }

    /**
     * Each created directory is recorded in tmpDirectories. With deleteOnNotUsed it is deleted once
     * nothing in it has been added or removed for freeSeconds. An IOException is rethrown unchecked,
     * so callers need no checked handling.
     */
    public Path createTmpDirectory(String prefix, boolean deleteOnNotUsed, long freeSeconds) {
        try {
            Path tempDirectory = Files.createTempDirectory(prefix);
            tmpDirectories.add(tempDirectory);
            if (deleteOnNotUsed) {
                deleteWhenFree(tempDirectory, freeSeconds);
            }
            return tempDirectory;
        } catch (IOException e) {
            throw new RuntimeException("临时目录创建失败", e);
        }
    }

    /**
     * Directory modification time changes when entries are added, removed or renamed, but not when
     * an existing file's content is rewritten. Each check after freeSeconds reschedules itself
     * while that time is recent. With freeSeconds 60 and a change 20 s before the check, 20000 <
     * 60000, so it checks again 60 s later.
     */
    private void deleteWhenFree(Path directory, long freeSeconds) {
        CompletableFuture.delayedExecutor(freeSeconds, TimeUnit.SECONDS).execute(() -> {
            // If the directory is already gone, lastModified() is 0, so the difference is large
            // and the else branch deletes quietly and drops the entry.
            if (System.currentTimeMillis() - directory.toFile().lastModified() < freeSeconds * 1000) {
                deleteWhenFree(directory, freeSeconds);
            } else {
                FileUtils.deleteQuietly(directory.toFile());
                // The task runs on the delayed executor's thread, which is why the list is
                // synchronized.
                tmpDirectories.remove(directory);
            }
        });
    }

}
