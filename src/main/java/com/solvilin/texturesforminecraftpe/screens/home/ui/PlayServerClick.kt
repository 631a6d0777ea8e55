/*
 * Wraps playClick(context, server) in a lambda, so the call runs only when the lambda is invoked.
 */
package com.solvilin.texturesforminecraftpe.screens.home.ui

import android.content.Context
import com.solvilin.texturesforminecraftpe.models.servers.Server
import com.solvilin.texturesforminecraftpe.screens.servers.playClick

fun PlayServerClick(
    context: Context,
    server: Server
): () -> Unit {
    return {
        playClick(context, server)
    }
}
