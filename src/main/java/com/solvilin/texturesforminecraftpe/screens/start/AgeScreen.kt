/*
 * Builds the age-confirmation screen shown at start-up. AgeScreen.Content gathers the locale texts
 * from StartViewModel, the info from produceInfoState and the navigator, then hands them to
 * AgeScreenContent. AgeScreenContent draws the app icon, a card with an age slider and a confirm
 * label, and a privacy notice pinned to the bottom. The slider value stays in the composable's own
 * state. Confirming saves a preference flag and replaces the whole navigation stack with
 * HomeScreen. The privacy notice opens the site in a browser only once info carries a site, and
 * its dashed underline is drawn from the text layout captured during composition.
 */
package com.solvilin.texturesforminecraftpe.screens.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.solvilin.texturesforminecraftpe.LocalPrefsDataSource
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.screens.common.ui.produceInfoState
import com.solvilin.texturesforminecraftpe.screens.home.HomeScreen
import com.solvilin.texturesforminecraftpe.ui.theme.gray
import com.solvilin.texturesforminecraftpe.ui.theme.h2
import com.solvilin.texturesforminecraftpe.ui.theme.h3
import com.solvilin.texturesforminecraftpe.ui.theme.p

@Composable
fun AgeScreenContent(text: LocaleText?, onClickAge: () -> Unit, modifier: Modifier, context: Context, info: Info?) {
    // 0f lies outside the slider's 3f..99f range and means "not chosen yet": the check below hides
    // the number while it stays 0f.
    var value by remember {
        mutableStateOf(0f)
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(top = 100.dp), contentAlignment = Alignment.Center){
            Image(
                painter = painterResource(R.drawable.icon_app),
                contentDescription = "icon_app",
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(16.dp))
                    .size(100.dp))
        }
        Spacer(modifier = Modifier.height(100.dp))
        Column(
            Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(MaterialTheme.colorScheme.primary)
                .fillMaxWidth(0.8f)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The lookup key is the resolved string resource itself, so the match depends on the
            // device locale. If the locale, its texts map or the entry is null, the hard-coded
            // fallback is shown.
            Text(text = text?.texts?.get(
                stringResource(R.string.get_age))
                ?: "Укажите ваш возраст",
                style = h3,
                modifier = Modifier.padding(top = 20.dp)
            )
            // Once the slider is moved, value is inside 3..99 and never returns to 0f. toInt
            // truncates, so 42.7 shows as 42.
            if(value != 0f)
                Text(text = value.toInt().toString(),
                     modifier = Modifier
                         .padding(top = 10.dp),
                    style = h2.copy(fontSize = 18.sp))
            Box(
                modifier = Modifier.padding(10.dp),
                contentAlignment = Alignment.TopStart
            ){
                // No steps are set, so value changes as a continuous float rather than in whole
                // years.
                Slider(
                    value = value,
                    onValueChange = { value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    valueRange = 3f..99f,
                    colors = SliderDefaults.colors(
                        thumbColor = MaterialTheme.colorScheme.onPrimary,
                        activeTrackColor = MaterialTheme.colorScheme.onPrimary,
                        disabledActiveTrackColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                    )
                )
            }
            // onClickAge takes no arguments, so the slider value never leaves this composable.
            // Confirming also works while value is still 0f.
            Text(text = text?.texts?.get(
                stringResource(R.string.confirm))
                ?: "Подтвердить",
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .clickable(
                        onClick = onClickAge
                    ),
                style = h3
            )
        }
        // Inside the Column, weight(1f) takes up all the space left over, which pushes the privacy
        // notice to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        // Holds the layout result written by onTextLayout and read in drawBehind. It is null on
        // the first frame, so no underline is drawn until layout reports back. Writing it then
        // triggers a redraw.
        val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
        Text(text = text?.texts?.get(
            stringResource(R.string.privacy_policy))
            ?:"Нажимая “ПОДТВЕРДИТЬ”, вы принимаете\nполитику конфиденциальности.",
            modifier = Modifier
                .padding(bottom = 15.dp)
                .clickable(
                    enabled = info?.site != null,
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("${info?.site}/privacy-textures.html")
                        ContextCompat.startActivity(context, intent, null)
                    }
                )
                .drawBehind {
                    // dashed underline under every laid-out line of the text
                    textLayout.value?.let {
                        // Each line gets its own path, so the underline follows centred and
                        // wrapped lines. The fallback text, split by "\n", gets two underlines.
                        for (i in 0 until it.lineCount) {
                            val path = Path()

                            // "- 4f + 6f" nets to 2 pixels below the line bottom. These are raw
                            // pixels, not dp, so the gap varies with screen density.
                            path.moveTo(it.getLineLeft(i), it.getLineBottom(i) - 4f + 6f)
                            path.lineTo(it.getLineRight(i), it.getLineBottom(i) - 4f + 6f)


                            // The dash pattern is 15 pixels drawn, then 15 skipped, starting at
                            // phase 0. The stroke is 2 pixels wide.
                            drawPath(
                                path = path,
                                color = gray,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(15f, 15f), 0f)
                                )
                            )
                        }
                    }
                },
            style = p.copy(gray, lineHeight = 16.sp),
            textAlign = TextAlign.Center,
            onTextLayout = { textLayout.value = it },
        )
    }
}

/**
 * Shown once, on the first launch: confirming the age stores IS_NOT_FIRST and goes on to home.
 */
class AgeScreen : AndroidScreen() {
    @Composable
    override fun Content() {
        // Resolved through Voyager's Hilt integration, so StartViewModel must be injectable.
        val viewModel = getViewModel<StartViewModel>()
        // Starts as null, so every text shows its fallback until the locale flow emits.
        val locale by viewModel.locale.collectAsState(initial = null)
        val context = LocalContext.current
        // currentOrThrow throws if this screen is composed outside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        // Until the info arrives the privacy link has no site.
        val info by produceInfoState()
        // The confirm callback builds a new LocalPrefsDataSource on each tap and writes
        // IS_NOT_FIRST before navigating. replaceAll clears the stack, so Back cannot return to
        // this screen.
        AgeScreenContent(
            text = locale,
            onClickAge = {
                val prefs = LocalPrefsDataSource(context)
                prefs.saveBool(prefs.IS_NOT_FIRST, true)
                navigator.replaceAll(HomeScreen())
            },
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            context = context,
            info = info
        )
    }
}
