/*
 * Runs the download as a coroutine tied to the composition and mirrors each step into the view
 * model's LoadFileResult, which picks the button shown. fetchFile copies the bytes on the IO
 * dispatcher and reports progress by callback. Both counters are requested before the state turns
 * to done. openFile passes the result to another app as a content uri.
 */
package com.solvilin.texturesforminecraftpe.screens.addon.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import com.solvilin.texturesforminecraftpe.ApiSuccess
import com.solvilin.texturesforminecraftpe.LocalPrefsDataSource
import com.solvilin.texturesforminecraftpe.R
import com.solvilin.texturesforminecraftpe.db.model.LocaleText
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.screens.addon.AddonViewModel
import com.solvilin.texturesforminecraftpe.screens.addon.LoadFileDone
import com.solvilin.texturesforminecraftpe.screens.addon.LoadFileFailed
import com.solvilin.texturesforminecraftpe.screens.addon.LoadFileLoading
import com.solvilin.texturesforminecraftpe.screens.common.ui.get
import java.io.File
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches the addon's file into the app's files dir, showing the progress, then offers to open it.
 * A finished download is counted on the device and on the server; a failed one can be retried.
 */
@Composable
fun DownloadAddonButton(
    viewModel: AddonViewModel,
    addon: Addon,
    locale: LocaleText?,
    onChangeAddon: (Addon) -> Unit
) {
    val state by viewModel.isLoadFile.collectAsState()
    val context = LocalContext.current
    // Coroutines started from this scope are cancelled when the button leaves the composition,
    // which is why cancellation is rethrown below.
    val scope = rememberCoroutineScope()
    val icons = DownloadAddonButtonIcons
    // Shared by the download and retry buttons. Every call launches a new coroutine that first
    // resets the button to 0%.
    val download = {
        scope.launch {
            viewModel.setLoadResult(LoadFileLoading(0f))
            try {
                val file = fetchFile(context, addon) { viewModel.setLoadResult(LoadFileLoading(it)) }
                val prefs = LocalPrefsDataSource(context)
                // The default of 0 makes the first download store 1.
                prefs.saveInt(prefs.countDownload, prefs.int(prefs.countDownload, 0) + 1)
                val stat = viewModel.postStatistics(addon.id.toString(), "downloads", "increment")
                // Any other result leaves the addon as it was, and the download still ends as
                // done.
                if (stat is ApiSuccess) onChangeAddon(addon.copy(stat = stat.data))
                viewModel.setLoadResult(LoadFileDone(addon, file))
            } catch (e: CancellationException) {
                // Rethrown so that leaving the screen does not end up as a failed state through
                // the general catch below.
                throw e
            } catch (e: Exception) {
                Log.e("download", e.toString())
                viewModel.setLoadResult(LoadFileFailed(e.message))
            }
        }
    }
    // The loading button has an empty action, so taps during a download do nothing. Progress 0.456
    // shows as 45% because toInt truncates.
    when (val result = state) {
        is LoadFileLoading -> ContentButton(icons.progressIndicator, "${(result.progress * 100).toInt()}%") {}
        is LoadFileDone -> ContentButton(icons.openIcon, locale[R.string.open]) { openFile(context, result.file) }
        is LoadFileFailed -> ContentButton(icons.retryIcon, locale[R.string.retry]) { download() }
        else -> ContentButton(icons.downloadIcon, locale[R.string.download]) { download() }
    }
}

private suspend fun fetchFile(context: Context, addon: Addon, onProgress: (Float) -> Unit): File =
    withContext(Dispatchers.IO) {
        val url = addon.file?.url ?: throw IllegalStateException("addon ${addon.id} has no file")
        // The file takes the last path segment of the url, so a url ending in /packs/stone.mcpack
        // is saved as stone.mcpack. It replaces any earlier file of that name.
        val target = File(context.filesDir, url.substringAfterLast('/'))
        val connection = URL(url).openConnection()
        // This is -1 when the server gives no length; then no progress is reported and the button
        // stays at 0% until done.
        val total = connection.contentLengthLong
        // A missing file throws here, before the target is written.
        connection.getInputStream().use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    // With total 2,000,000 and done 500,000 this reports 0.25, shown as 25%.
                    if (total > 0) onProgress(done.toFloat() / total)
                }
            }
        }
        target
    }

// The game opens the file it registered for; it gets read access through the FileProvider.
private fun openFile(context: Context, file: File) {
    // The authority is the package name plus .fileprovider, so it must match the authority the
    // app's provider declares.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    } catch (e: ActivityNotFoundException) {
        // Without an app for the file the error is only logged, and the button keeps offering
        // Open.
        Log.e("openFile", e.message.toString())
    }
}
