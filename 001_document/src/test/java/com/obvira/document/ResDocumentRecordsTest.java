/*
 * Tests the document records without the workflow: preSave's empty template, saving and partial
 * updates, listing with paging, sorting and filters, removal, validation, the published-only
 * lists, the proxy's listByIds, and how a query maps onto the domain condition. Unique names from
 * UUIDs keep each test's list results apart, since the in-memory database outlives each test.
 */
package com.obvira.document;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvira.document.application.dto.ResDocumentDto;
import com.obvira.document.application.proxy.ResDocumentProxyService;
import com.obvira.document.application.query.ResDocumentQuery;
import com.obvira.document.custom.ResDocumentCustomAppServiceImpl;
import com.obvira.document.domain.condition.ResDocumentCondition;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

class ResDocumentRecordsTest extends DocumentTestSupport {

    @Autowired
    private ResDocumentProxyService proxyService;

    @Autowired
    private ResDocumentCustomAppServiceImpl appService;

    @Test
    void preSaveAnswersAnEmptyDocumentOnlyToASignedInUser() throws Exception {
        JsonNode answer = call(get(API + "/preSave"));
        assertThat(answer.get("code").asInt()).isZero();
        // preSave answers code 0 and a document without an id.
        assertThat(answer.at("/data/id").isNull()).isTrue();
        // Without the user headers the same request is refused with 401.
        mvc.perform(get(API + "/preSave")).andExpect(status().isUnauthorized());
    }

    @Test
    void savedDraftsComeBackFromGetAndList() throws Exception {
        String name = "Manual-" + UUID.randomUUID();
        String id = save(name, "pdf", "v1");
        save(name + "-2", "pdf", "v2");

        JsonNode doc = document(id);
        assertThat(doc.get("docName").asText()).isEqualTo(name);
        assertThat(doc.at("/docFormat/0/id").asText()).isEqualTo("pdf");
        assertThat(doc.at("/docStatus/0/id").asText()).isEqualTo("draft");
        // A fresh draft starts with latest 1 and the signed-in user as its creator.
        assertThat(doc.get("latest").asInt()).isEqualTo(1);
        assertThat(doc.get("createUserName").asText()).isEqualTo("alice");

        // pageSize 1 over the two drafts that match the name gives a count of 2 but returns one
        // row.
        JsonNode page = call(get(API + "/list").param("docNameLike", name).param("pageSize", "1"));
        assertThat(page.at("/page/count").asLong()).isEqualTo(2);
        assertThat(page.get("data")).hasSize(1);
        // newest first by default
        assertThat(page.at("/data/0/docName").asText()).isEqualTo(name + "-2");
        // List rows carry actype as plain text and the status as statusCode, not the selection
        // lists that get returns.
        assertThat(page.at("/data/0/actype").asText()).isEqualTo("A320");
        assertThat(page.at("/data/0/statusCode").asText()).isEqualTo("draft");

        // sortBy docName ascending puts the shorter name before its -2 sibling.
        JsonNode sorted = call(get(API + "/list").param("docNameLike", name).param("sortBy", "docName").param("order", "ascend"));
        assertThat(sorted.at("/data/0/docName").asText()).isEqualTo(name);
        // A docStatus filter of pending excludes both drafts.
        assertThat(call(get(API + "/list").param("docNameLike", name).param("docStatus", "pending")).get("data")).isEmpty();
    }

    @Test
    void anUpdateChangesOnlyTheFieldsSent() throws Exception {
        String id = save("Before", "pdf", "v1");
        // Only docName, docVersion and an empty docFormat are sent; actype keeps A320 and a revKey
        // is present.
        postJson(API + "/save", "{\"id\":\"" + id + "\",\"docName\":\"After\",\"docVersion\":\"v9\",\"docFormat\":[]}");
        JsonNode doc = document(id);
        assertThat(doc.get("docName").asText()).isEqualTo("After");
        assertThat(doc.get("docVersion").asText()).isEqualTo("v9");
        assertThat(doc.at("/actype/0/id").asText()).isEqualTo("A320");
        assertThat(doc.get("revKey").asText()).isNotBlank();
    }

    @Test
    void removeDeletesOnlyTheNamedDocuments() throws Exception {
        String gone = save("Remove", "pdf", "v1");
        String kept = save("Keep", "pdf", "v1");
        // ids names the documents to delete; get for a removed id answers null data.
        call(delete(API + "/remove").param("ids", gone));
        assertThat(document(gone).isNull()).isTrue();
        assertThat(document(kept).get("docName").asText()).isEqualTo("Keep");
    }

    @Test
    void aSaveWithoutDocNameIsRefused() throws Exception {
        // The body lacks docName, so the save is rejected with 400.
        mvc.perform(signedIn(post(API + "/save")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"docVersion\":\"v1\",\"docFormat\":[]}")).andExpect(status().isBadRequest());
    }

    @Test
    void publishedListsHoldOnlyPublishedDocuments() throws Exception {
        String version = "pub-" + UUID.randomUUID();
        String published = save("Published", "pdf", version);
        save("Draft", "pdf", version + "-draft");
        // Here a draft is published directly, with no approval in between.
        call(get(API + "/publish").param("id", published));

        // Filtering the published list by the draft's version finds nothing; filtering by the
        // published version finds the published document.
        JsonNode list = call(get(API + "/list/published").param("docVersion", version + "-draft"));
        assertThat(list.get("data")).isEmpty();
        list = call(get(API + "/list/published").param("docVersion", version));
        assertThat(list.at("/data/0/id").asText()).isEqualTo(published);

        // The docVersion options include the published version but not the draft's.
        JsonNode versions = call(get(API + "/list/docVersion")).get("data");
        assertThat(versions.findValuesAsText("id")).contains(version).doesNotContain(version + "-draft");
    }

    @Test
    void listByIdsReturnsOnlyTheNamedDocument() throws Exception {
        String id = save("Proxy", "pdf", "v1");
        save("Other", "pdf", "v1");
        // listByIds is called on the proxy bean directly, without HTTP, and answers only the
        // requested id.
        List<ResDocumentDto> found = proxyService.listByIds(new String[]{id});
        assertThat(found).extracting(ResDocumentDto::getId).containsExactly(id);
    }

    @Test
    void theQueryIdsAndPidsMapToTheDocumentColumns() {
        ResDocumentQuery query = new ResDocumentQuery();
        query.setId("a");
        query.setIds(new String[]{"a", "b"});
        query.setPid("p");
        query.setPids(new String[]{"p", "q"});
        query.setPidLike("p%");
        // toCondition maps id and ids to docId and docIds, and pid, pids and pidLike to docType,
        // docTypes and docTypeLike. It defaults sortBy to createTime when none is set.
        ResDocumentCondition condition = appService.toCondition(query);
        assertThat(condition.getDocId()).isEqualTo("a");
        assertThat(condition.getDocIds()).containsExactly("a", "b");
        assertThat(condition.getDocType()).isEqualTo("p");
        assertThat(condition.getDocTypes()).containsExactly("p", "q");
        assertThat(condition.getDocTypeLike()).isEqualTo("p%");
        assertThat(condition.getSortBy()).isEqualTo("createTime");
    }
}
