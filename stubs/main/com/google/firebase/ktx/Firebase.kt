/*
 * Stand-in for Firebase's Kotlin entry point, to which the service stand-ins attach.
 */
package com.google.firebase.ktx

object Firebase
