/*
 * Shared base for the document web tests: it boots the whole application against an in-memory H2
 * database and a disk storage bucket, and drives it through MockMvc. Each request made via call is
 * signed in through the user headers and must answer 200, and its JSON body is parsed for the
 * assertions. save, document and docStatus build on call to create drafts and read them back.
 */
package com.obvira.document;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** The service started as the README starts it, on an in-memory database and a disk bucket under target/. */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:document;DB_CLOSE_DELAY=-1",
        "storage.buckets[0].name=default", "storage.buckets[0].is-default=true",
        "storage.buckets[0].properties.naming=UUID_WITH_SUFFIX", "storage.buckets[0].properties.base-path=target/test-files"})
@AutoConfigureMockMvc
abstract class DocumentTestSupport {

    // Base path of the document REST endpoints; the helpers and test URLs are built from it.
    protected static final String API = "/m/resDocument";

    @Autowired
    protected MockMvc mvc;

    // Plain Jackson mapper used to parse response bodies and stored fileInfo strings.
    protected final ObjectMapper json = new ObjectMapper();

    // Adds the user id and name headers; without them a request is refused with 401, as the
    // preSave test shows.
    protected static MockHttpServletRequestBuilder signedIn(MockHttpServletRequestBuilder request) {
        return request.header("X-User-Id", "u1").header("X-User-Name", "alice");
    }

    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        return json.readTree(mvc.perform(signedIn(request)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JsonNode postJson(String url, String body) throws Exception {
        return call(post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** Saves a draft and answers its id. */
    protected String save(String docName, String format, String version) throws Exception {
        // Builds the JSON by string concatenation, so names and versions must not contain quotes.
        // Each draft gets the A320 actype and a single format whose id is the given code.
        return postJson(API + "/save", "{\"docName\":\"" + docName + "\",\"docVersion\":\"" + version
                + "\",\"docFormat\":[{\"id\":\"" + format + "\",\"title\":\"F\"}],\"actype\":[{\"id\":\"A320\",\"title\":\"A320\"}]}")
                .at("/data/id").asText();
    }

    protected JsonNode document(String id) throws Exception {
        return call(get(API + "/get").param("id", id)).get("data");
    }

    // Reads the status code as the id of the first docStatus entry, for example draft, pending or
    // uploaded.
    protected String docStatus(String id) throws Exception {
        return document(id).at("/docStatus/0/id").asText();
    }
}
