/*
 * Shared ViewModel base type; it adds no members to ViewModel.
 */
package com.renvivex.obvara.server.module.base.view.contract

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
