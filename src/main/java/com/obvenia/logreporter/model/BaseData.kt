package com.obvenia.logreporter.model

import java.io.Serializable

/**
 * Base of the reporter's data models, which travel as JSON.
 */
open class BaseData : Serializable
