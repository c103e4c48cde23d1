/* Stand-in for the document parser's status event: the outcome of parsing one document. */
package com.obvira.commons.document.parser.process.event;

import com.obvira.commons.document.parser.executor.core.constant.ExecuteStatus;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DocParseEventObject {

    private String docId;

    private ExecuteStatus status;

    private String parseDetail;
}
