/* Stand-in for the platform's DynamicFields: label values by label code. */
package com.goldgov.framework.cp.core.dto;

import java.util.HashMap;

public class DynamicFields extends HashMap<String, Object> {
}
