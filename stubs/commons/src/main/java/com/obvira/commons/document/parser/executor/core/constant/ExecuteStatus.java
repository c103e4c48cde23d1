/* Stand-in for the document parser's execute statuses. */
package com.obvira.commons.document.parser.executor.core.constant;

public enum ExecuteStatus {
    Done, DoneWithError
}
