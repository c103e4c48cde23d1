/*
 * Covers parsing after upload, through the combined upload-and-trigger route and through direct
 * core-service calls. A txt file has a parse rule and ends processed, with a detail giving its
 * size and line count. A doc file has no rule and ends process_failed, and so does a stored file
 * deleted before parsing.
 */
package com.obvira.document;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.goldgov.kduck.base.core.entity.valueobject.Modifier;
import com.obvira.document.core.DocumentCoreService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

class ResDocumentParseTest extends DocumentTestSupport {

    /**
     * The file is 8 bytes on 2 lines, which the parse detail reports as 8 字节 and 2 行.
     */
    private static final MockMultipartFile FILE = new MockMultipartFile("file", "parse.txt", "text/plain",
            "one\ntwo\n".getBytes(StandardCharsets.UTF_8));

    @Autowired
    private DocumentCoreService coreService;

    @Test
    void aFormatWithARuleIsUploadedAndParsed() throws Exception {
        String id = save("Parsed", "txt", "v1");
        call(multipart(API + "/uploadAndTrigger").file(FILE).param("id", id));
        assertThat(docStatus(id)).isEqualTo("processed");
        assertThat(document(id).get("parseDetail").asText()).contains("8 字节", "2 行");
    }

    @Test
    void aFormatWithoutARuleFailsToParse() throws Exception {
        String id = save("NoRule", "doc", "v1");
        // Through the core service, the detail is recorded as 无解析规则 when the format has no rule.
        coreService.uploadAndTriggerParse(id, FILE, new Modifier("u2", "bob"));
        assertThat(docStatus(id)).isEqualTo("process_failed");
        assertThat(document(id).get("parseDetail").asText()).isEqualTo("无解析规则");
    }

    @Test
    void parsingAFileThatIsGoneFails() throws Exception {
        String id = save("Gone", "txt", "v1");
        coreService.upload(id, FILE, new Modifier("u2", "bob"));
        // Deletes the stored file directly on disk, so the /parse call finds it gone.
        Files.delete(Paths.get(coreService.getDocument(id).getFileInfo().getStorageFullName()));
        call(get(API + "/parse").param("id", id));
        assertThat(docStatus(id)).isEqualTo("process_failed");
    }

    @Test
    void theCoreServiceParsesAStoredFile() throws Exception {
        String id = save("CoreParse", "txt", "v1");
        coreService.upload(id, FILE, new Modifier("u2", "bob"));
        // Passing null as the second argument still parses the stored file.
        coreService.parse(id, null, new Modifier("u2", "bob"));
        assertThat(docStatus(id)).isEqualTo("processed");
    }
}
