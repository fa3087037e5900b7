/*
 * Declares no methods of its own; it only extends ARouter's IProvider.
 */
package com.renvivex.obvara.server.module.base.serviceloader;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IServiceInterface extends IProvider {

}
