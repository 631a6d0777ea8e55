package com.solvilin.texturesforminecraftpe.screens.servers.card

import android.content.Context
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.screens.common.ui.composeShare

internal fun shareServerContent(
    context:     Context,
    state:       CardServerUIState,
    text:        String,
    info:        Info?,
    shareText:   String
) {
    val server = state.server
    // A null server interpolates as the literal "null" in the shared text; a null info leaves the
    // link out.
    composeShare(
        /*  context     = */ context,
        /*  text        = */ "${server?.name} - $text\n${info?.current_app_link.orEmpty()}",
        /*  shareText   = */ shareText
    )
}
