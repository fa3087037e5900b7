/*
 * Empty abstract base class for model types in this package.
 */
package com.renvivex.obvara.server.module.byod.model;

public abstract class BaseModel {
}
