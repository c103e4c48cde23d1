/* Stand-in for the platform's MController: marks a module's REST controller. */
package com.goldgov.framework.cp.core.web;

public interface MController {
}
