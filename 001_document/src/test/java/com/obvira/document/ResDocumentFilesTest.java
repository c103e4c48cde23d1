/*
 * Checks that the upload routes end in a file that downloads back unchanged: the plain upload in
 * sync and async mode, the three-phase chunk protocol, the one-piece chunk route and the core
 * service called directly. A successful path must leave status uploaded and keep the original name
 * in fileInfo. The download must then send back the matching type, length and attachment header,
 * and leave no open handle on the stored file.
 */
package com.obvira.document;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.obvira.document.core.DocumentCoreService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.StreamUtils;

class ResDocumentFilesTest extends DocumentTestSupport {

    /**
     * The content is 34 bytes over three lines (11, 12 and 11), so chunk offsets 0, 2 and 10 all
     * fall inside it.
     */
    private static final byte[] CONTENT = "first line\nsecond line\nthird line\n".getBytes(StandardCharsets.UTF_8);

    @Autowired
    private DocumentCoreService coreService;

    private MockHttpServletResponse download(String id) throws Exception {
        // Uses mvc directly instead of call, because the body is raw file bytes and not JSON.
        return mvc.perform(signedIn(get(API + "/download").param("id", id))).andReturn().getResponse();
    }

    private void assertDownloads(String id, String name, String type, byte[] content) throws Exception {
        assertThat(docStatus(id)).isEqualTo("uploaded");
        assertThat(document(id).get("fileInfo").asText()).contains("\"name\":\"" + name + "\"");
        MockHttpServletResponse response = download(id);
        assertThat(response.getContentAsByteArray()).isEqualTo(content);
        assertThat(response.getContentType()).isEqualTo(type);
        assertThat(response.getContentLengthLong()).isEqualTo(content.length);
        assertThat(response.getHeader("Content-Disposition")).isEqualTo("attachment;filename=" + name);
        // The stored path comes from fileInfo's storageFullName and is made absolute so it can be
        // compared with the symlink targets under /proc.
        Path stored = Paths.get(json.readTree(document(id).get("fileInfo").asText()).get("storageFullName").asText());
        // Zero handles shows the download released the file after streaming it.
        assertThat(openHandles(stored.toAbsolutePath())).isZero();
    }

    /** How many of this process's open files are the given file (Linux). */
    private static long openHandles(Path file) throws Exception {
        // Each entry in /proc/self/fd is a symlink to an open file; entries that vanish or cannot
        // be read count as no match.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return file.equals(Files.readSymbolicLink(fd));
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }

    /**
     * sync 1 and 0 run the same upload through both modes, and each must already read uploaded
     * when the call returns.
     */
    @ParameterizedTest
    @ValueSource(strings = {"1", "0"})
    void anUploadedFileDownloadsByteForByte(String sync) throws Exception {
        String id = save("Upload", "txt", "v1");
        call(multipart(API + "/upload").file(new MockMultipartFile("file", "manual.txt", "text/plain", CONTENT))
                .param("id", id).param("sync", sync));
        assertDownloads(id, "manual.txt", "text/plain", CONTENT);
    }

    @Test
    void chunkPhasesMergeThePartsInOffsetOrder() throws Exception {
        String id = save("Chunked", "txt", "v1");
        JsonNode start = call(post(API + "/upload/chunk/vue").contentType("application/json;charset=UTF-8").content("{\"phase\":\"start\",\"id\":\"" + id
                + "\",\"name\":\"big.txt\",\"mime_type\":\"text/plain\",\"size\":" + CONTENT.length + "}"));
        String session = start.at("/data/session_id").asText();
        // The start phase answers a session id and an end offset of 10 * 1024 * 1024, well beyond
        // the 34 bytes, and marks the document uploading.
        assertThat(start.at("/data/end_offset").asLong()).isEqualTo(10 * 1024 * 1024);
        assertThat(docStatus(id)).isEqualTo("uploading");

        // parts sent last first; offsets 2 and 10 would sort wrongly as text
        int[] offsets = {10, 2, 0};
        int end = CONTENT.length;
        // Each pass sends the bytes from offset up to the previous offset: 10 to 34, then 2 to 10,
        // then 0 to 2.
        for (int offset : offsets) {
            call(multipart(API + "/upload/chunk/vue").file(new MockMultipartFile("chunk", "blob", "application/octet-stream",
                    Arrays.copyOfRange(CONTENT, offset, end))).param("phase", "upload").param("session_id", session)
                    .param("start_offset", String.valueOf(offset)));
            end = offset;
        }
        // finish joins the parts by numeric start offset and stores the file under the name given
        // at start.
        postJson(API + "/upload/chunk/vue", "{\"phase\":\"finish\",\"id\":\"" + id + "\",\"session_id\":\"" + session + "\"}");
        assertDownloads(id, "big.txt", "text/plain", CONTENT);
    }

    @Test
    void aFinishForAnUnknownSessionFailsTheUpload() throws Exception {
        String id = save("Lost", "txt", "v1");
        // A finish naming a session that never started sets upload_failed, yet the request itself
        // still answers 200.
        postJson(API + "/upload/chunk/vue", "{\"phase\":\"finish\",\"id\":\"" + id + "\",\"session_id\":\"unknown\"}");
        assertThat(docStatus(id)).isEqualTo("upload_failed");
    }

    @Test
    void aOnePieceUploadDownloadsByteForByte() throws Exception {
        String id = save("Small", "txt", "v1");
        // No content type is given, so the download falls back to application/octet-stream.
        call(multipart(API + "/upload/chunk/vue/limit").file(new MockMultipartFile("file", "small.bin", null, CONTENT)).param("id", id));
        assertDownloads(id, "small.bin", "application/octet-stream", CONTENT);
    }

    @Test
    void theCoreServiceUploadsAndReadsAFile() throws Exception {
        String id = save("Core", "txt", "v1");
        // Calls the core service without HTTP, passing the modifier explicitly, and checks that
        // the recorded size is the 34 bytes.
        coreService.upload(id, new MockMultipartFile("file", "core.txt", "text/plain", CONTENT), new Modifier("u2", "bob"));
        assertThat(coreService.getDocument(id).getFileInfo().getSize()).isEqualTo(CONTENT.length);
        assertThat(StreamUtils.copyToByteArray(coreService.download(id))).isEqualTo(CONTENT);
    }
}
