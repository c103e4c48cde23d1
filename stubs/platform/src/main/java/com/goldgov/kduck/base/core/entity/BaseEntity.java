/* Stand-in for the platform's BaseEntity: the root of the entities. */
package com.goldgov.kduck.base.core.entity;

public abstract class BaseEntity {
}
