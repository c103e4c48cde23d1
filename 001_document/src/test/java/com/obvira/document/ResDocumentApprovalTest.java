/*
 * Exercises the approval workflow end to end. Submitting a saved draft starts the documentApply
 * process on a spied BpmClientService, and workflow callbacks posted to /bpm/event then move the
 * document's status. The tests trace approval, publishing, re-versioning with history, rejection,
 * a send-back with resubmit, and an unknown event. Each event carries operator u2, so the approver
 * fields can be told apart from the submitting user u1.
 */
package com.obvira.document;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import com.obvira.commons.bpm.client.BpmClientService;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.mock.mockito.SpyBean;

class ResDocumentApprovalTest extends DocumentTestSupport {

    /**
     * A spy keeps the real client behaviour while letting the tests verify the startProcess and
     * reSubmitTask calls.
     */
    @SpyBean
    private BpmClientService bpmClientService;

    /** The workflow server's callback; answers how many handlers took the event. */
    private int event(String eventCode, String id, String taskKey, String action) throws Exception {
        // action is spliced in raw, so callers pass null or an already quoted JSON string such as
        // back in quotes.
        return postJson("/bpm/event", "{\"bpmDefKey\":\"documentApply\",\"eventCode\":\"" + eventCode + "\",\"businessKey\":\"" + id
                + "\",\"task\":{\"taskDefinitionKey\":\"" + taskKey + "\"},\"operateVariables\":{\"action\":" + action
                + ",\"operatorId\":\"u2\",\"operatorName\":\"bob\"}}").get("data").asInt();
    }

    private void submit(String id) throws Exception {
        call(get(API + "/submit").param("id", id));
    }

    @Test
    void anApprovedDocumentIsPublishedRevisedAndKeepsItsHistory() throws Exception {
        String first = save("Revised", "pdf", "v1");
        submit(first);
        // Submitting a first-time draft starts one documentApply process keyed by the document id.
        verify(bpmClientService).startProcess(eq("documentApply"), eq(first), any(), any());
        assertThat(docStatus(first)).isEqualTo("pending");

        // updateBizStatus on the approve task is taken by one handler but leaves the status
        // pending; only approvalPassed moves it on.
        assertThat(event("updateBizStatus", first, "approve", null)).isEqualTo(1);
        assertThat(docStatus(first)).isEqualTo("pending");
        event("approvalPassed", first, "approve", null);
        JsonNode approved = document(first);
        assertThat(approved.at("/docStatus/0/id").asText()).isEqualTo("approved");
        // The approver recorded is the event's operator, not the user who submitted.
        assertThat(approved.get("approverName").asText()).isEqualTo("bob");
        assertThat(approved.get("approveTime").isNull()).isFalse();

        call(get(API + "/publish").param("id", first));
        JsonNode published = document(first);
        assertThat(published.at("/docStatus/0/id").asText()).isEqualTo("published");
        assertThat(published.get("publisherName").asText()).isEqualTo("alice");
        // Publishing marks this version as the effective one with latestEffect 1 and stamps
        // revDate.
        assertThat(published.get("latestEffect").asInt()).isEqualTo(1);
        assertThat(published.get("revDate").isNull()).isFalse();

        // Re-versioning posts the existing id with new fields. The list holds one row for the name
        // because it keeps only the newest revision, whose latest is 1 while the first drops to 0.
        postJson(API + "/reVersion", "{\"id\":\"" + first + "\",\"docName\":\"Revised\",\"docVersion\":\"v2\",\"docFormat\":[]}");
        JsonNode list = call(get(API + "/list").param("docName", "Revised"));
        assertThat(list.get("data")).hasSize(1);
        String second = list.at("/data/0/id").asText();
        JsonNode revision = document(second);
        // The revision keeps the first version's revKey and gets revCode R and revNumber 2.
        assertThat(revision.get("revKey").asText()).isEqualTo(published.get("revKey").asText());
        assertThat(revision.get("revCode").asText()).isEqualTo("R");
        assertThat(revision.get("revNumber").asInt()).isEqualTo(2);
        assertThat(revision.get("latest").asInt()).isEqualTo(1);
        assertThat(document(first).get("latest").asInt()).isZero();

        call(get(API + "/publish").param("id", second));
        // Publishing the revision takes latestEffect away from the first version.
        assertThat(document(first).get("latestEffect").asInt()).isZero();
        // The revision's history lists the one earlier version, first, with a page count of 1.
        JsonNode history = call(get(API + "/history").param("id", second));
        assertThat(history.get("data")).hasSize(1);
        assertThat(history.at("/data/0/docId").asText()).isEqualTo(first);
        assertThat(history.at("/page/count").asLong()).isEqualTo(1);

        // published again, the superseded version becomes the effective one
        call(get(API + "/publish").param("id", first));
        assertThat(document(first).get("latestEffect").asInt()).isEqualTo(1);
        assertThat(document(second).get("latestEffect").asInt()).isZero();
    }

    @Test
    void approvalWithoutAParseRuleEndsProcessed() throws Exception {
        // Format doc has no parse rule, so after approval the document ends processed rather than
        // approved as a pdf does.
        String id = save("NoRule", "doc", "v1");
        submit(id);
        event("approvalPassed", id, "approve", null);
        assertThat(docStatus(id)).isEqualTo("processed");
    }

    @Test
    void aRejectedDocumentRecordsItsApprover() throws Exception {
        String id = save("Rejected", "pdf", "v1");
        submit(id);
        // A rejection sets disApprove and still records operator u2 as the approver.
        event("approvalRejected", id, "approve", null);
        JsonNode doc = document(id);
        assertThat(doc.at("/docStatus/0/id").asText()).isEqualTo("disApprove");
        assertThat(doc.get("approverId").asText()).isEqualTo("u2");
    }

    @Test
    void aDocumentSentBackIsModifiedAndResubmitted() throws Exception {
        String id = save("SentBack", "pdf", "v1");
        submit(id);
        // updateBizStatus with action back on the submitApply task sends the document back to
        // modifying.
        event("updateBizStatus", id, "submitApply", "\"back\"");
        assertThat(docStatus(id)).isEqualTo("modifying");
        // Resubmitting a sent-back document calls reSubmitTask, while startProcess stays at its
        // single call from the first submit.
        submit(id);
        verify(bpmClientService).reSubmitTask(eq("documentApply"), eq(id), any(), any());
        verify(bpmClientService).startProcess(eq("documentApply"), eq(id), any(), any());
    }

    @Test
    void anUnknownEventChangesNothing() throws Exception {
        String id = save("Unknown", "pdf", "v1");
        submit(id);
        // An event code that no handler takes answers 0, and it neither changes the status nor
        // resubmits.
        assertThat(event("noSuchEvent", id, "approve", null)).isZero();
        assertThat(docStatus(id)).isEqualTo("pending");
        verify(bpmClientService, never()).reSubmitTask(any(), eq(id), any(), any());
    }
}
