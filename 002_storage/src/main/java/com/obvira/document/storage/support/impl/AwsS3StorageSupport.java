/*
 * Stores documents as objects in one S3 bucket, keyed by the storage names the base class builds;
 * the bucket is created at construction if absent. Both write paths skip an existing key unless
 * told to override, then put the stream with a canned ACL from the access rule and a content type
 * guessed from the key. write names the object by the naming rule, while writeWithOriginalPath
 * uses the key it is given. Reads, deletes, existence checks, pre-signed links, one-level listings
 * and directory uploads go straight to the client, and chunked uploads from the base class end in
 * write.
 */
package com.obvira.document.storage.support.impl;

import com.goldgov.kduck.base.core.async.AsyncRunnableTask;
import com.goldgov.kduck.base.core.async.AsyncTaskExecutor;
import com.goldgov.kduck.base.core.util.ExceptionUtils;
import com.goldgov.kduck.utils.SpringBeanUtils;
import com.obvira.document.storage.constant.DocumentAccessACL;
import com.obvira.document.storage.properties.AwsS3Config;
import com.obvira.document.storage.properties.StorageSupportProperties;
import com.obvira.document.storage.support.entity.FileInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;
import org.springframework.util.Assert;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.core.sync.RequestBody;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.model.BucketAlreadyExistsException;
import software.amazon.awssdk.services.s3.model.BucketAlreadyOwnedByYouException;
import software.amazon.awssdk.services.s3.model.BucketCannedACL;
import software.amazon.awssdk.services.s3.model.CreateBucketResponse;
import software.amazon.awssdk.services.s3.model.GetObjectRequest;
import software.amazon.awssdk.services.s3.model.ListObjectsV2Request;
import software.amazon.awssdk.services.s3.model.ObjectCannedACL;
import software.amazon.awssdk.services.s3.model.PutObjectRequest;
import software.amazon.awssdk.services.s3.model.PutObjectResponse;
import software.amazon.awssdk.services.s3.model.S3Object;
import software.amazon.awssdk.services.s3.presigner.S3Presigner;
import software.amazon.awssdk.services.s3.presigner.model.GetObjectPresignRequest;
import software.amazon.awssdk.services.s3.presigner.model.PresignedGetObjectRequest;

public class AwsS3StorageSupport extends AbstractStorageSupport {

    private static final Logger log = LoggerFactory.getLogger(AwsS3StorageSupport.class);

    private S3Presigner s3Presigner;

    private final S3Client s3Client;

    private final AwsS3Config s3Config;

    private final String bucketName;

    public AwsS3StorageSupport(StorageSupportProperties properties) {
        super(properties);

        s3Config = properties.getS3();

        bucketName = s3Config.getBucket();
        // One client per instance, built from the configured region and a static key pair;
        // getS3Presigner builds the presigner with the same settings.
        s3Client = S3Client.builder()
                .region(Region.of(s3Config.getRegion()))
                .credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create(s3Config.getAccessKey(), s3Config.getAccessSecret())))
                .build();

         // The result is ignored; an existing bucket is only logged, while any other failure
         // escapes the constructor.
         createBucket(bucketName);  // 创建桶，如果桶存在则直接使用
    }

    @Override
    protected void mkdirIfNotExisted(Path path) {
        // aws s3是基于key value存储，是扁平化的存储，不需要创建目录
    }

    /**
     * True only when the create request succeeds; false when the bucket already exists.
     */
    private boolean createBucket(String bucketName){
        try{
            // New buckets are private; visibility comes from each object's own ACL.
            CreateBucketResponse response =  s3Client.createBucket(builder -> builder.bucket(bucketName).acl(BucketCannedACL.PRIVATE));
            return response.sdkHttpResponse().isSuccessful();
        }catch (BucketAlreadyExistsException | BucketAlreadyOwnedByYouException e){
            log.info("bucket: {}已存在", bucketName);
        }

        return false;
    }

    @Override
    public FileInfo write(String fileName, String path, InputStream sourceInputStream, long contentLength, boolean override) {
        // getFileInfo applies the naming rule, so the key is base path, directory and stored name;
        // under a UUID rule each call yields a new key.
        FileInfo fileInfo = super.getFileInfo(path, fileName);
        // When the key exists and override is false, the stream is not read and the computed
        // FileInfo is returned.
        if(!override && existed(fileInfo)){
            log.warn("文件{}，在目录{}下已存在", fileName, fileInfo.getPath());
            return fileInfo;
        }

        // The stream is sent with the declared length; ACL and content type are both derived from
        // the key.
        PutObjectResponse response = s3Client.putObject(
                builder -> builder.bucket(bucketName)
                        .acl(getS3ACL(fileInfo.getStorageFullName()))
                        .contentType(probeMediaType(fileInfo.getStorageFullName()))
                        .key(fileInfo.getStorageFullName()),
                RequestBody.fromInputStream(sourceInputStream, contentLength)
        );

        if(!response.sdkHttpResponse().isSuccessful()){
            // A non-2xx reply becomes an error with code "doc.storage.writeError" naming the
            // directory and file.
            throw ExceptionUtils.mpe("doc.storage.writeError", "文件%s/%s存储失败", fileInfo.getPath(), fileName);
        }

        return fileInfo;
    }

    @Override
    protected FileInfo writeWithOriginalPath(FileInfo fileInfo, InputStream sourceInputStream, long contentLength, boolean override) throws FileNotFoundException {
        if(!override && existed(fileInfo)){
            log.warn("文件{}，在目录{}下已存在", fileInfo.getName(), fileInfo.getPath());
            return fileInfo;
        }

        PutObjectResponse response = s3Client.putObject(
                builder -> builder.bucket(bucketName)
                        .acl(getS3ACL(fileInfo.getStorageFullName()))
                        .contentType(probeMediaType(fileInfo.getStorageFullName()))
                        .key(fileInfo.getStorageFullName()),
                RequestBody.fromInputStream(sourceInputStream, contentLength)
        );

        if(!response.sdkHttpResponse().isSuccessful()){
            throw ExceptionUtils.mpe("doc.storage.writeError", "文件%s/%s存储失败", fileInfo.getPath(), fileInfo.getName());
        }

        return fileInfo;
    }

    @Override
    public boolean delete(FileInfo fileInfo) {
        // True when S3 answers with a 2xx status.
        return s3Client.deleteObject(builder -> builder.bucket(bucketName).key(fileInfo.getStorageFullName()))
                .sdkHttpResponse().isSuccessful();
    }

    @Override
    public InputStream read(FileInfo fileInfo) throws FileNotFoundException {

        // The returned stream is the live response body; the caller has to close it to release the
        // connection.
        return s3Client.getObject(builder -> builder.bucket(bucketName).key(fileInfo.getStorageFullName()));
    }

    @Override
    public URL getUrl(FileInfo fileInfo, String contentDisposition) {
        URL url = null;

        S3Presigner presigner = getS3Presigner();
        try {
                // Create a GetObjectRequest to be pre-signed
                GetObjectRequest getObjectRequest =
                        GetObjectRequest.builder()
                                .bucket(bucketName)
                                .key(fileInfo.getStorageFullName())
                                .responseContentDisposition(contentDisposition)
                                .build();

                // Create a GetObjectPresignRequest to specify the signature duration
                GetObjectPresignRequest getObjectPresignRequest =
                        GetObjectPresignRequest.builder()
                                .signatureDuration(Duration.ofMinutes(120))
                                .getObjectRequest(getObjectRequest)
                                .build();

                // Generate the presigned request
                PresignedGetObjectRequest presignedGetObjectRequest =
                        presigner.presignGetObject(getObjectPresignRequest);

                url =  presignedGetObjectRequest.url();

        } finally {
            presigner.close();
        }

        return url;
    }

    @Override
    public boolean existed(FileInfo fileInfo) {
        // The listing is a prefix match, so only a key equal to the storage name counts.
        List<S3Object> contents = s3Client.listObjects(builder -> builder.bucket(bucketName).prefix(fileInfo.getStorageFullName())).contents();
        return contents.stream().anyMatch(object -> object.key().equals(fileInfo.getStorageFullName()));
    }

    @Override
    public List<String> listFileName(String path) {
        String delimiter = "/";
        String finalPath;
        // The trailing slash keeps "docs" from also matching keys under "docs2/".
        if (!path.endsWith(delimiter)) {
            finalPath = path + delimiter;
        } else {
            finalPath = path;
        }

        List<String> fileNames = new ArrayList<>();

        ListObjectsV2Request request = ListObjectsV2Request.builder().bucket(bucketName).prefix(finalPath).delimiter(delimiter).build();
        s3Client.listObjectsV2Paginator(request).forEach(response -> {

            // 获取当前目录下该目录名
            if(response.hasCommonPrefixes()){
                response.commonPrefixes().stream().map(commonPrefix->{
                    String folderName = commonPrefix.prefix().replace(finalPath, "");
                    if(StringUtils.isNotBlank(folderName) && folderName.endsWith(delimiter)){
                        // Strips the slashes, so "sub/" becomes "sub".
                        return folderName.replaceAll(delimiter, "");
                    }
                    return folderName;

                }).filter(folder -> StringUtils.isNotBlank(folder)).forEach(content->{
                    fileNames.add(content);
                });
            }


            // 获取所有文件
            if(response.hasContents()){
                response.contents().stream().map(s3Object->{
                    // A placeholder object whose key equals the prefix, such as "docs/", reduces
                    // to an empty name and is dropped by the filter below.
                    String fileName = s3Object.key().replace(finalPath, "");
                    if(StringUtils.isNotBlank(fileName) && fileName.endsWith(delimiter)){
                        return fileName.replaceAll(delimiter, "");
                    }
                    return fileName;

                }).filter(file -> StringUtils.isNotBlank(file)).forEach(content->{
                    fileNames.add(content);
                });
            }
        });

        return fileNames;
    }

    @Override
    public InputStream readRealFile(String path, String realFileName) throws FileNotFoundException {
        // The key is path joined with the given name without any naming rule, e.g. "docs" and
        // "a.pdf" give "docs/a.pdf".
        return s3Client.getObject(builder -> builder.bucket(bucketName).key(Paths.get(path, realFileName).toString()));
    }

    /**
     * Maps the document ACL onto S3 canned ACLs; NONE and any other value give PRIVATE.
     */
    private ObjectCannedACL getS3ACL(String filePath){
        DocumentAccessACL acl = super.getACL(filePath);
        switch (acl){
            case PUBLIC_READ:
                return ObjectCannedACL.PUBLIC_READ;
            case PUBLIC_READ_WRITE:
                return ObjectCannedACL.PUBLIC_READ_WRITE;
            case AUTHENTICATED_READ:
                return ObjectCannedACL.AUTHENTICATED_READ;
            default:
                return ObjectCannedACL.PRIVATE;
        }
    }

    private String probeMediaType(String filePath){
        // The guess uses only the file name's extension, e.g. "x.pdf" gives "application/pdf"; an
        // unknown extension gives "application/octet-stream".
        Optional<MediaType> mediaType = MediaTypeFactory.getMediaType(FilenameUtils.getName(filePath));
        return mediaType.orElse(MediaType.APPLICATION_OCTET_STREAM).toString();
    }

    @Override
    public void uploadDirectory(String path, File directory, boolean withParent) {
        // A non-directory fails here with IllegalArgumentException before anything is uploaded.
        Assert.isTrue(directory.isDirectory(), "不是一个目录");

        AsyncTaskExecutor executor = SpringBeanUtils.getBean(AsyncTaskExecutor.class);

        Map<String, UploadHelper> otherUploads = new HashMap<>();

        try {
            Path targetPath;
            if(withParent){
                targetPath = Paths.get(path, directory.getName());
            }else{
                targetPath = Paths.get(path);
            }

            Path directoryPath = directory.toPath();
            Files.walkFileTree(directory.toPath(), new SimpleFileVisitor<Path>(){
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    String relativizePath = directoryPath.relativize(file).toString();
                    String key = Paths.get(targetPath.toString(), relativizePath).toString();

                    PutObjectRequest objectRequest = PutObjectRequest
                            .builder()
                            .bucket(bucketName)
                            .key(key)
                            .acl(getS3ACL(key))
                            .build();

                    // The body is read straight from the file; only bucket, key and ACL are set on
                    // the request.
                    s3Client.putObject(objectRequest, file);
                    log.info("{} upload success", relativizePath);

                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
                    // A file that cannot be read stops the walk, and the upload fails.
                    throw exc;
                }
            });

        } catch (Exception e) {
            // Any failure is wrapped; objects put before it stay in the bucket.
            throw new RuntimeException("上传异常", e);
        }

        log.info("上传完成: {}", directory.getPath());
    }

    /**
     * Puts one file and logs a failure instead of throwing it, so the error never leaves run().
     */
    static class UploadHelper extends AsyncRunnableTask{
        private S3Client s3Client;
        private PutObjectRequest objectRequest;
        private Path file;

        public UploadHelper(S3Client s3Client, PutObjectRequest objectRequest, Path file){
            this.s3Client = s3Client;
            this.objectRequest = objectRequest;
            this.file = file;
        }

        public void run() {
            try {
                s3Client.putObject(objectRequest, file);
            }catch (Exception e){
                log.error(String.format("上传异常: %s", file.getFileName()), e);
            }
        }
    }

    /**
     * Builds the presigner on first use and keeps it in the field for later calls.
     */
    protected S3Presigner getS3Presigner() {
        if(s3Presigner == null){
            s3Presigner = S3Presigner.builder()
                    .region(Region.of(s3Config.getRegion()))
                    .credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create(s3Config.getAccessKey(), s3Config.getAccessSecret())))
                    .build();
        }

        return s3Presigner;
    }
}
