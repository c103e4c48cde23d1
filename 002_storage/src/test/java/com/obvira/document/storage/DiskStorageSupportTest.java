/*
 * Tests the disk-backed StorageSupport and the StorageFactory that builds it, driving them with
 * buckets rooted in JUnit temporary directories and checking the files that land on disk. The
 * static helpers bucket and factory turn a name, default flag, base path and naming rule into a
 * StorageProperties and build the factory directly, without Spring. Each test builds its own
 * factory, so tests share no storage state apart from their own @TempDir. The cases cover writing
 * and overwriting, reading, existence and delete, listing, directory and chunked uploads, the
 * naming rules, bucket lookup, temporary directories, and the executor lookup through a Spring
 * context.
 */
package com.obvira.document.storage;

import com.goldgov.kduck.utils.SpringBeanUtils;
import com.obvira.document.storage.constant.StorageNaming;
import com.obvira.document.storage.executor.TaskExecutorConfig;
import com.obvira.document.storage.properties.StorageBucket;
import com.obvira.document.storage.properties.StorageProperties;
import com.obvira.document.storage.support.StorageSupport;
import com.obvira.document.storage.support.entity.FileInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.DigestUtils;

import static org.assertj.core.api.Assertions.assertThat;

class DiskStorageSupportTest {

    /**
     * JUnit creates a new test instance per method by default, so every test gets a fresh, empty
     * base; the expected paths are resolved from it.
     */
    @TempDir
    Path base;

    /**
     * Only the name, default flag, base path and naming rule are set; every other bucket property
     * keeps StorageBucket's own default.
     */
    static StorageBucket bucket(String name, boolean isDefault, Path basePath, StorageNaming naming) {
        StorageBucket bucket = new StorageBucket();
        bucket.setName(name);
        bucket.setIsDefault(isDefault);
        bucket.getProperties().setBasePath(basePath.toString());
        bucket.getProperties().setNaming(naming);
        return bucket;
    }

    static StorageFactory factory(StorageBucket... buckets) {
        StorageProperties properties = new StorageProperties();
        properties.setBuckets(Arrays.asList(buckets));
        return new StorageFactory(properties);
    }

    /**
     * A single default bucket with DEFAULT naming, under which a stored file keeps its given name
     * inside base/path. The assertions on exact paths rely on this.
     */
    private StorageSupport support() {
        return factory(bucket("default", true, base, StorageNaming.DEFAULT)).getSupport();
    }

    static InputStream text(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    static String content(Path file) throws Exception {
        return Files.readString(file);
    }

    /**
     * Closing the stream here releases whatever support.read opened. The bytes are decoded as
     * UTF-8, matching how text encodes them.
     */
    static String content(InputStream in) throws Exception {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void writesFromStreamFileAndPath(@TempDir Path src) throws Exception {
        StorageSupport support = support();
        Path source = Files.writeString(src.resolve("in.txt"), "from file");

        // The int argument is the content length in bytes ("from stream" is 11). The last flag
        // decides whether an existing file is replaced, as the writes of "again" below show.
        FileInfo fromStream = support.write("s.txt", "docs", text("from stream"), 11, false);
        FileInfo fromFile = support.write("f.txt", "docs", source.toFile(), false);
        FileInfo fromPath = support.write("p.txt", "docs", source, false);

        assertThat(fromStream.getStorageFullName()).isEqualTo(base.resolve("docs/s.txt").toString());
        assertThat(content(base.resolve("docs/s.txt"))).isEqualTo("from stream");
        assertThat(content(base.resolve("docs/f.txt"))).isEqualTo("from file");
        assertThat(content(base.resolve("docs/p.txt"))).isEqualTo("from file");
        // With false, a file already at docs/s.txt is left untouched and keeps "from stream". With
        // true, two lines later, it is replaced.
        support.write("s.txt", "docs", text("again"), 5, false);
        assertThat(content(base.resolve("docs/s.txt"))).isEqualTo("from stream");
        support.write("s.txt", "docs", text("again"), 5, true);
        assertThat(content(base.resolve("docs/s.txt"))).isEqualTo("again");
        assertThat(fromFile.getName()).isEqualTo("f.txt");
        assertThat(fromPath.getExtension()).isEqualTo("txt");

        // An empty path files the write under a folder named by the current year and month
        // (pattern yyMM) directly below base.
        FileInfo noPath = support.write("m.txt", "", text("m"), 1, false);
        assertThat(noPath.getStorageFullName())
                .isEqualTo(base.resolve(DateFormatUtils.format(new Date(), "yyMM")).resolve("m.txt").toString());
    }

    @Test
    void writeWithOriginalPathKeepsTheNameUnderAnyNaming() throws Exception {
        // The UUID naming rule would rename a normal write, yet writeWithOriginalPath still stores
        // orig.txt under that exact name.
        StorageSupport support = factory(bucket("u", true, base, StorageNaming.UUID)).getSupport();

        // The path here is an absolute directory, not one relative to the bucket. The file
        // therefore lands at base/orig.txt rather than in a subfolder.
        FileInfo info = support.writeWithOriginalPath("orig.txt", base.toString(), text("kept"), 4, true);

        assertThat(info.getStorageFullName()).isEqualTo(base.resolve("orig.txt").toString());
        assertThat(content(base.resolve("orig.txt"))).isEqualTo("kept");
        support.writeWithOriginalPath("orig.txt", base.toString(), text("lost"), 4, false);
        assertThat(content(base.resolve("orig.txt"))).isEqualTo("kept");
    }

    @Test
    void readsByInfoAndByRealName() throws Exception {
        StorageSupport support = support();
        FileInfo info = support.write("r.txt", "docs", text("read me"), 7, false);

        assertThat(content(support.read(info))).isEqualTo("read me");
        // readRealFile takes an absolute directory and a stored name, bypassing FileInfo.
        assertThat(content(support.readRealFile(base.resolve("docs").toString(), "r.txt"))).isEqualTo("read me");
    }

    @Test
    void existedAndDelete() {
        StorageSupport support = support();
        FileInfo info = support.write("d.txt", "docs", text("x"), 1, false);

        assertThat(support.existed(info)).isTrue();
        // delete reports true only when it removed a file. The second call on the same info finds
        // nothing and gives false.
        assertThat(support.delete(info)).isTrue();
        assertThat(support.existed(info)).isFalse();
        assertThat(support.delete(info)).isFalse();
    }

    @Test
    void listsByDirectoryAndByPrefix() throws Exception {
        // dir is docs/reports. resolveSibling places the three files in docs beside it, so docs
        // holds one folder and three files.
        Path dir = Files.createDirectories(base.resolve("docs/reports"));
        for (String name : new String[]{"report.txt", "report-2.pdf", "other.txt"}) {
            Files.writeString(dir.resolveSibling(name), name);
        }
        StorageSupport support = support();
        String docs = base.resolve("docs").toString();

        // Listing a directory gives the bare names of its direct children, folders included.
        assertThat(support.listFileName(docs))
                .containsExactlyInAnyOrder("reports", "report.txt", "report-2.pdf", "other.txt");
        assertThat(support.listFileName(docs, true)).hasSize(4);
        // A path whose last part is not an existing entry acts as a filter on its parent: entries
        // whose names start with "report" are kept, so other.txt is dropped.
        assertThat(support.listFileName(docs + "/report.pdf", false))
                .containsExactlyInAnyOrder("reports", "report.txt", "report-2.pdf");
        // A missing directory yields an empty result rather than an error.
        assertThat(support.listFileName(base.resolve("missing").toString())).isEmpty();
    }

    @Test
    void uploadsDirectoryByPathAndByFileInfo(@TempDir Path src) throws Exception {
        // site/sub is created, so site.resolveSibling puts a.txt in site and b.txt in site/sub.
        Path site = Files.createDirectories(src.resolve("site/sub"));
        Files.writeString(site.resolveSibling("a.txt"), "a");
        Files.writeString(site.resolve("b.txt"), "b");
        StorageSupport support = support();

        // The upload to a path string copies the contents of site straight into flat, without a
        // site folder, and keeps the sub folder.
        support.uploadDirectory(base.resolve("flat").toString(), src.resolve("site").toFile(), false);
        assertThat(content(base.resolve("flat/a.txt"))).isEqualTo("a");
        assertThat(content(base.resolve("flat/sub/b.txt"))).isEqualTo("b");

        FileInfo zip = support.write("report.zip", "docs", text("zip"), 3, false);
        // The FileInfo form with true builds the target from the stored file: report.zip in docs
        // becomes the folder docs/report. The source folder's own name, site, is kept below it.
        support.uploadDirectory(zip, src.resolve("site").toFile(), true);
        assertThat(content(base.resolve("docs/report/site/a.txt"))).isEqualTo("a");
        assertThat(content(base.resolve("docs/report/site/sub/b.txt"))).isEqualTo("b");
    }

    @Test
    void chunkedUploadMergesPartsInOffsetOrder() throws Exception {
        StorageSupport support = support();
        // The arguments are the target path, the file name, the content type and the total size in
        // bytes (12). The returned id ties the later part uploads and the finish call together.
        String uploadId = support.startChunkUpload("chunks", "big.bin", "application/octet-stream", 12);

        // a string sort would give the offsets 0, 10, 2
        support.uploadPart(part("kl"), uploadId, 10, false);
        support.uploadPart(part("ab"), uploadId, 0, false);
        support.uploadPart(part("cdefghij"), uploadId, 2, false);
        // A second part at offset 0 with false leaves the first one in place. The merge is ab
        // (0-1) + cdefghij (2-9) + kl (10-11) = abcdefghijkl, 12 bytes.
        support.uploadPart(part("XX"), uploadId, 0, false);
        FileInfo info = support.finishChunkUpload(uploadId);

        assertThat(info.getStorageFullName()).isEqualTo(base.resolve("chunks/big.bin").toString());
        assertThat(info.getSize()).isEqualTo(12);
        assertThat(content(base.resolve("chunks/big.bin"))).isEqualTo("abcdefghijkl");
    }

    /**
     * The part is named "file" and has no original file name; only its bytes matter to uploadPart.
     */
    static MockMultipartFile part(String s) {
        return new MockMultipartFile("file", s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * In each pattern, MD5 stands for the hex MD5 of the full given name, suffix included. A name
     * without an extension, README, gets no trailing dot under the suffix rules.
     */
    @ParameterizedTest
    @CsvSource({
            "DEFAULT, report.pdf, report\\.pdf",
            "FULL_NAME_MD5_NOT_SUFFIX, report.pdf, MD5",
            "FULL_NAME_MD5_WITH_SUFFIX, report.pdf, MD5\\.pdf",
            "FULL_NAME_MD5_WITH_SUFFIX, README, MD5",
            "UUID, report.pdf, [0-9a-f]{32}",
            "UUID_WITH_SUFFIX, report.pdf, [0-9a-f]{32}\\.pdf",
            "UUID_WITH_SUFFIX, README, [0-9a-f]{32}"
    })
    void namesFilesByTheRule(StorageNaming naming, String name, String pattern) {
        StorageSupport support = factory(bucket("n", true, base, naming)).getSupport();
        String md5 = DigestUtils.md5DigestAsHex(name.getBytes(StandardCharsets.UTF_8));

        FileInfo first = support.write(name, "n", text("1"), 1, false);
        FileInfo second = support.write(name, "n", text("2"), 1, false);

        // Only the last path element is matched against the pattern; the next assertion checks the
        // folder separately.
        String stored = new File(first.getStorageFullName()).getName();
        assertThat(stored).matches(pattern.replace("MD5", md5));
        // Every rule keeps the requested folder base/n and changes only the file name.
        assertThat(new File(first.getStorageFullName()).getParent()).isEqualTo(base.resolve("n").toString());
        // DEFAULT and the MD5 rules derive the name from the input, so a second write of the same
        // name maps to the same path. Both UUID rules draw a new name on each write.
        assertThat(first.getStorageFullName().equals(second.getStorageFullName())).isEqualTo(!naming.name().startsWith("UUID"));
    }

    @Test
    void factoryServesBucketsByNameAndTheDefault(@TempDir Path other) {
        // The default bucket is the second in the list, so the default is found by its flag, not
        // by its position.
        StorageFactory factory = factory(bucket("first", false, base, StorageNaming.DEFAULT),
                bucket("main", true, other, StorageNaming.DEFAULT));

        // Repeated lookups return the same instance, so supports are held per bucket. An unknown
        // name gives null rather than an exception.
        assertThat(factory.getSupport()).isSameAs(factory.getSupport("main"));
        assertThat(factory.getSupport("first")).isNotSameAs(factory.getSupport("main"));
        assertThat(factory.getSupport("nope")).isNull();
        // Each support writes under its own bucket's base path: first under base, the default
        // under other.
        factory.getSupport("first").write("x.txt", "d", text("x"), 1, false);
        factory.getSupport().write("y.txt", "d", text("y"), 1, false);
        assertThat(base.resolve("d/x.txt")).exists();
        assertThat(other.resolve("d/y.txt")).exists();

        // The returned directory exists at once and its name begins with the given prefix. The
        // test removes it itself afterwards.
        Path tmp = factory.createTmpDirectory("storage-test", true, 60);
        assertThat(tmp).isDirectory();
        assertThat(tmp.getFileName().toString()).startsWith("storage-test");
        tmp.toFile().delete();
    }

    @Test
    void aTmpDirectoryIsDeletedOnceFreeIfAsked() throws Exception {
        StorageFactory factory = factory(bucket("main", true, base, StorageNaming.DEFAULT));
        Path kept = factory.createTmpDirectory("storage-kept", false, 1);
        Path freed = factory.createTmpDirectory("storage-freed", true, 1);
        Files.writeString(freed.resolve("in-use.txt"), "x");

        // Removal of the freed directory happens in the background, so the test polls every 100 ms
        // for up to 50 rounds, about 5 seconds. A directory that still holds a file is removed
        // too.
        for (int i = 0; i < 50 && Files.exists(freed); i++) {
            Thread.sleep(100);
        }
        assertThat(freed).doesNotExist();
        assertThat(kept).isDirectory();
        kept.toFile().delete();
    }

    @Test
    void taskExecutorComesFromTheContext() {
        // Closing the context in try-with-resources keeps it from leaking into other tests.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            Executor executor = ForkJoinPool.commonPool();
            // SpringBeanUtils is registered together with the Executor bean. The static
            // TaskExecutorConfig.getExecutor is expected to return that very bean instance after
            // refresh.
            context.register(SpringBeanUtils.class);
            context.registerBean(Executor.class, () -> executor);
            context.refresh();

            assertThat(TaskExecutorConfig.getExecutor()).isSameAs(executor);
        }
    }
}
