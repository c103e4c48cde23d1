/*
 * Runs the S3 storage support against a local S3Proxy backed by an in-memory jclouds blob store,
 * so no AWS account is needed. startS3 brings the proxy up on a free port and points the AWS SDK
 * at it through the aws.endpointUrlS3 system property. It then builds one shared StorageSupport,
 * plus an SDK client that inspects what landed in the bucket; stopS3 undoes all of this after the
 * tests. The tests cover writing, reading, existence and deletion, paged listing, directory
 * upload, chunked upload, presigned URLs and ACLs set by an access rule.
 */
package com.obvira.document.storage;

import com.goldgov.kduck.base.core.async.AsyncTaskExecutor;
import com.goldgov.kduck.utils.SpringBeanUtils;
import com.obvira.document.storage.constant.DocumentAccessACL;
import com.obvira.document.storage.constant.Storage;
import com.obvira.document.storage.properties.StorageBucket;
import com.obvira.document.storage.properties.rule.AccessRule;
import com.obvira.document.storage.support.StorageSupport;
import com.obvira.document.storage.support.entity.FileInfo;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.model.Grant;
import software.amazon.awssdk.services.s3.model.Type;

import static com.obvira.document.storage.DiskStorageSupportTest.content;
import static com.obvira.document.storage.DiskStorageSupportTest.factory;
import static com.obvira.document.storage.DiskStorageSupportTest.part;
import static com.obvira.document.storage.DiskStorageSupportTest.text;
import static org.assertj.core.api.Assertions.assertThat;

class AwsS3StorageSupportTest {

    /**
     * One key pair serves both the proxy's authentication and each client built here, so
     * signatures match.
     */
    private static final String KEY = "test-key";
    private static final String SECRET = "test-secret";
    /**
     * Bucket used by the shared support; tests that need another bucket build a fresh factory.
     */
    private static final String BUCKET = "docs";

    /**
     * This static state is created once in startS3 and shared by all tests, so keys written by one
     * test stay visible to the others.
     */
    private static BlobStoreContext blobStoreContext;
    private static S3Proxy s3Proxy;
    private static S3Client client;
    private static AnnotationConfigApplicationContext spring;
    private static StorageSupport support;

    @BeforeAll
    static void startS3() throws Exception {
        // The transient provider keeps blobs in memory, so each run starts with an empty store.
        blobStoreContext = ContextBuilder.newBuilder("transient").overrides(new Properties())
                .build(BlobStoreContext.class);
        s3Proxy = S3Proxy.builder()
                .blobStore(blobStoreContext.getBlobStore())
                .endpoint(URI.create("http://127.0.0.1:0"))
                .awsAuthentication(AuthenticationType.AWS_V2_OR_V4, KEY, SECRET)
                .ignoreUnknownHeaders(true)
                .build();
        s3Proxy.start();
        // Waits until the proxy reports STARTED, so its port is bound before it is read and used.
        while (!"STARTED".equals(s3Proxy.getState())) {
            Thread.sleep(10);
        }
        String endpoint = "http://127.0.0.1:" + s3Proxy.getPort();
        // Set as a system property so S3 clients built inside the support also reach the proxy;
        // the bucket settings carry only bucket, region and keys.
        System.setProperty("aws.endpointUrlS3", endpoint);
        client = S3Client.builder().region(Region.US_EAST_1).endpointOverride(URI.create(endpoint))
                .forcePathStyle(true)
                .credentialsProvider(StaticCredentialsProvider.create(AwsBasicCredentials.create(KEY, SECRET)))
                .build();

        // A small Spring context provides SpringBeanUtils and AsyncTaskExecutor before the support
        // is built.
        spring = new AnnotationConfigApplicationContext(SpringBeanUtils.class, AsyncTaskExecutor.class);
        // The shared support writes into the docs bucket with no access rule.
        support = s3Factory(BUCKET, null).getSupport();
    }

    @AfterAll
    static void stopS3() throws Exception {
        // Clears the endpoint property first, so it cannot leak into other test classes in the
        // same JVM.
        System.clearProperty("aws.endpointUrlS3");
        spring.close();
        client.close();
        s3Proxy.stop();
        blobStoreContext.close();
    }

    /**
     * Configures a default bucket entry on AWS_S3 with the test region and keys. The access rule
     * is set only when one is given; otherwise the default stays.
     */
    static StorageFactory s3Factory(String bucketName, AccessRule rule) {
        StorageBucket bucket = new StorageBucket();
        bucket.setName("s3");
        bucket.setIsDefault(true);
        bucket.getProperties().setStorage(Storage.AWS_S3);
        if (rule != null) {
            bucket.getProperties().setAccessRule(rule);
        }
        bucket.getProperties().getS3().setBucket(bucketName);
        bucket.getProperties().getS3().setRegion("us-east-1");
        bucket.getProperties().getS3().setAccessKey(KEY);
        bucket.getProperties().getS3().setAccessSecret(SECRET);
        return factory(bucket);
    }

    private static String object(String key) throws Exception {
        // Reads an object straight from the proxy through the SDK, bypassing the support under
        // test.
        return content(client.getObject(b -> b.bucket(BUCKET).key(key)));
    }

    @Test
    void createsTheBucketAndReusesAnExistingOne() throws Exception {
        BlobStore store = blobStoreContext.getBlobStore();
        // The fresh bucket must not exist yet, so the write has to create it.
        assertThat(store.containerExists("fresh")).isFalse();

        s3Factory("fresh", null).getSupport().write("shared.txt", "reuse", text("one"), 3, false);
        assertThat(store.containerExists("fresh")).isTrue();

        // A second factory for the same bucket must reuse it and read the object the first one
        // wrote.
        StorageSupport again = s3Factory("fresh", null).getSupport();
        assertThat(content(again.readRealFile("reuse", "shared.txt"))).isEqualTo("one");
    }

    @Test
    void writesFromStreamFileAndPath(@TempDir Path src) throws Exception {
        Path source = Files.writeString(src.resolve("in.txt"), "from file");

        // storageFullName joins the path and the name with a slash, giving w/s.txt.
        FileInfo fromStream = support.write("s.txt", "w", text("from stream"), 11, false);
        support.write("f.txt", "w", source.toFile(), false);
        support.write("p.txt", "w", source, false);

        assertThat(fromStream.getStorageFullName()).isEqualTo("w/s.txt");
        assertThat(object("w/s.txt")).isEqualTo("from stream");
        assertThat(object("w/f.txt")).isEqualTo("from file");
        assertThat(object("w/p.txt")).isEqualTo("from file");
        // No type is passed to write, yet the .txt object is stored as text/plain.
        assertThat(client.headObject(b -> b.bucket(BUCKET).key("w/s.txt")).contentType()).isEqualTo("text/plain");
    }

    @Test
    void writeWithOriginalPathKeepsAnExistingKeyUnlessOverride() throws Exception {
        support.writeWithOriginalPath("o.txt", "orig", text("v1"), 2, false);
        // Without override, the second write leaves v1 in place.
        support.writeWithOriginalPath("o.txt", "orig", text("v2"), 2, false);
        assertThat(object("orig/o.txt")).isEqualTo("v1");

        // With override true, v3 replaces it.
        support.writeWithOriginalPath("o.txt", "orig", text("v3"), 2, true);
        assertThat(object("orig/o.txt")).isEqualTo("v3");
    }

    @Test
    void readsByInfoAndByRealName() throws Exception {
        FileInfo info = support.write("r.txt", "read", text("read me"), 7, false);

        assertThat(content(support.read(info))).isEqualTo("read me");
        // readRealFile takes the path and the name separately and reaches the same object as read.
        assertThat(content(support.readRealFile("read", "r.txt"))).isEqualTo("read me");
    }

    @Test
    void existedAndDelete() {
        FileInfo info = support.write("d.txt", "del", text("x"), 1, false);

        assertThat(support.existed(info)).isTrue();
        assertThat(support.delete(info)).isTrue();
        assertThat(support.existed(info)).isFalse();
    }

    @Test
    void listsFoldersAndFilesAcrossPagesAndByPrefix() {
        BlobStore store = blobStoreContext.getBlobStore();
        // Puts 1001 keys, f0000 to f1000, plus one key in a subfolder, straight into the blob
        // store.
        for (int i = 0; i <= 1000; i++) {
            String name = String.format("many/f%04d.txt", i);
            store.putBlob(BUCKET, store.blobBuilder(name).payload(name).build());
        }
        store.putBlob(BUCKET, store.blobBuilder("many/sub/x.txt").payload("x").build());

        List<String> names = support.listFileName("many");
        // s3proxy answers at most 1000 keys a page, so this takes two pages
        assertThat(names).hasSize(1002).doesNotHaveDuplicates().contains("sub", "f0000.txt", "f1000.txt");
        // A trailing slash on the folder gives the same 1002 names when the flag is true.
        assertThat(support.listFileName("many/", true)).hasSize(1002);
        // With false, many/f000.pdf yields ten names, f0000 to f0009, so the .pdf ending does not
        // narrow the match.
        assertThat(support.listFileName("many/f000.pdf", false)).hasSize(10).allMatch(n -> n.startsWith("f000"));
    }

    @Test
    void uploadsDirectoryByPathAndByFileInfo(@TempDir Path src) throws Exception {
        Path site = Files.createDirectories(src.resolve("site/sub"));
        Files.writeString(site.resolveSibling("a.txt"), "a");
        Files.writeString(site.resolve("b.txt"), "b");

        // With false the files land under flat without the site folder name: flat/a.txt and
        // flat/sub/b.txt.
        support.uploadDirectory("flat", src.resolve("site").toFile(), false);
        assertThat(object("flat/a.txt")).isEqualTo("a");
        assertThat(object("flat/sub/b.txt")).isEqualTo("b");

        FileInfo zip = support.write("report.zip", "dir", text("zip"), 3, false);
        // Given a FileInfo, the prefix is its storage name without the extension, dir/report, and
        // true keeps the site folder, giving dir/report/site/a.txt.
        support.uploadDirectory(zip, src.resolve("site").toFile(), true);
        assertThat(object("dir/report/site/a.txt")).isEqualTo("a");
        assertThat(object("dir/report/site/sub/b.txt")).isEqualTo("b");
    }

    @Test
    void chunkedUploadEndsInTheBucket() throws Exception {
        // The declared size of 12 matches the two parts: 10 bytes at offset 0 and 2 bytes at
        // offset 10.
        String uploadId = support.startChunkUpload("chunks", "big.bin", "application/octet-stream", 12);
        support.uploadPart(part("abcdefghij"), uploadId, 0, false);
        support.uploadPart(part("kl"), uploadId, 10, false);

        // finish answers the file info and leaves the joined bytes at chunks/big.bin.
        FileInfo info = support.finishChunkUpload(uploadId);

        assertThat(info.getStorageFullName()).isEqualTo("chunks/big.bin");
        assertThat(object("chunks/big.bin")).isEqualTo("abcdefghijkl");
    }

    @Test
    void presignedDownloadAndPreviewUrlsFetchTheObject() throws Exception {
        FileInfo info = support.write("u.txt", "url", text("signed"), 6, false);
        // Setting type to inline makes the preview URL answer Content-Disposition inline, while
        // the download URL answers attachment.
        info.setType("inline");

        // both on one support: getUrl closes the cached presigner, and the second presign must still work
        HttpURLConnection download = open(support.getDownloadUrl(info));
        HttpURLConnection preview = open(support.getPreviewUrl(info));

        assertThat(download.getResponseCode()).isEqualTo(200);
        assertThat(content(download.getInputStream())).isEqualTo("signed");
        assertThat(download.getHeaderField("Content-Disposition")).isEqualTo("attachment");
        assertThat(preview.getResponseCode()).isEqualTo(200);
        assertThat(content(preview.getInputStream())).isEqualTo("signed");
        assertThat(preview.getHeaderField("Content-Disposition")).isEqualTo("inline");
    }

    private static HttpURLConnection open(URL url) throws Exception {
        // The host check shows the presigned URL was built on the proxy endpoint and not on AWS.
        assertThat(url.getHost()).isEqualTo("127.0.0.1");
        return (HttpURLConnection) url.openConnection();
    }

    @Test
    void aclFollowsTheAccessRule() {
        AccessRule rule = new AccessRule();
        rule.setPath("public/");
        rule.setSuffix("txt");
        rule.setAcl(DocumentAccessACL.PUBLIC_READ);
        // A support built with this rule applies PUBLIC_READ only where both the path prefix
        // public/ and the txt suffix match.
        StorageSupport ruled = s3Factory(BUCKET, rule).getSupport();

        ruled.write("a.txt", "public", text("a"), 1, false);
        ruled.write("b.pdf", "public", text("b"), 1, false);
        ruled.write("c.txt", "private", text("c"), 1, false);

        assertThat(publicRead("public/a.txt")).isTrue();
        // b.pdf misses the suffix and private/c.txt misses the path, so neither gets the public
        // grant.
        assertThat(publicRead("public/b.pdf")).isFalse();
        assertThat(publicRead("private/c.txt")).isFalse();
    }

    private static boolean publicRead(String key) {
        List<Grant> grants = client.getObjectAcl(b -> b.bucket(BUCKET).key(key)).grants();
        // Public read appears as a GROUP grantee whose URI ends in /global/AllUsers, with READ
        // permission.
        return grants.stream().anyMatch(g -> g.grantee().type() == Type.GROUP
                && g.grantee().uri().endsWith("/global/AllUsers") && "READ".equals(g.permissionAsString()));
    }
}
