/*
 * Base class whose toString renders the subclass as JSON through JsonUtils, falling back to
 * Object's default form if serialization throws.
 */
package com.renvivex.library.mc.common.json;

import com.welrinor.nfclib.utils.JsonUtils;

/**
 * <b>JSON Bean</b>
 */
public abstract class JsonBean {

  @Override
  public String toString() {
    try {
      return JsonUtils.toJson(this);
    } catch (Throwable t) {
      return super.toString();
    }
  }
}
