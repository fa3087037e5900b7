/*
 * Mutable holder for an issue's title, reporter and description, all nullable.
 */
package com.obvenia.logreporter

class Issue {
    companion object {
        @JvmStatic
        fun create() = Issue()
    }
    //问题标题
    var title: String? = null
    //问题报告人
    var reporter:String? = null
    //问题描述
    var desc: String? = null
}
