/* Stand-in for the platform's AbstractVo: the base of a view object V of a dto D. */
package com.goldgov.framework.cp.core.dto;

public abstract class AbstractVo<V, D> {
}
