/*
 * Protocol version used as ApiMessage's default, plus three message-type codes.
 */
package com.ixlatro.talretec.share.sdk

const val VERSION: Int = 3

const val MESSAGE_TYPE_REQUEST = 1001

const val MESSAGE_TYPE_RESPONSE = 1002

const val MESSAGE_TYPE_NOTIFY = 1003
