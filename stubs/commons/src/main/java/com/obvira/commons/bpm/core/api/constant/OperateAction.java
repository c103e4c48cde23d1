/* Stand-in for the workflow's operate actions. */
package com.obvira.commons.bpm.core.api.constant;

public enum OperateAction {
    /** 退回 */
    back
}
