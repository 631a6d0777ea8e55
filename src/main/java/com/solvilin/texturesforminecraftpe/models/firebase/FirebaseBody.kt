/*
 * Pairs a token string with an extra string; neither may be null.
 */
package com.solvilin.texturesforminecraftpe.models.firebase

data class FirebaseBody(val token: String, val extra: String)
