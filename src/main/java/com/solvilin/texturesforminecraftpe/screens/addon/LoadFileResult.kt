package com.solvilin.texturesforminecraftpe.screens.addon

import java.io.File

/**
 * State of an addon's file download, as the download button shows it.
 */
sealed class LoadFileResult<T>

// Nothing fetched yet.
class LoadFileDefault<T> : LoadFileResult<T>()

// progress is the share of the file fetched so far, from 0 to 1.
data class LoadFileLoading<T>(val progress: Float) : LoadFileResult<T>()

/**
 * Carries the downloaded item with the file it was written to; the open button reads that file.
 */
data class LoadFileDone<T>(val data: T, val file: File) : LoadFileResult<T>()

data class LoadFileFailed<T>(val message: String?) : LoadFileResult<T>()
