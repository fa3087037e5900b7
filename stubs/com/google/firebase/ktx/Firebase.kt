/*
 * Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase, a Google service
 * not served here): the receiver the remote-config extension hangs on.
 */
package com.google.firebase.ktx

object Firebase
