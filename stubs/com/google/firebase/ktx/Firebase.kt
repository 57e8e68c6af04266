// Stand-in for Firebase's Kotlin entry object: the receiver of the analytics extension.
package com.google.firebase.ktx

object Firebase
