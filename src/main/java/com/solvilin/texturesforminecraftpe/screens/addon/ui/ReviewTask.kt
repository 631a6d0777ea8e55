package com.solvilin.texturesforminecraftpe.screens.addon.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Returns null until the review request succeeds; a failed request leaves it null, so callers must
 * handle having no ReviewInfo.
 */
@Composable
fun rememberReviewTask(reviewManager: ReviewManager): ReviewInfo? {

    val reviewInfo = remember {
        mutableStateOf<ReviewInfo?>(null)
    }
    // Only a successful task writes the state, and that write triggers recomposition with the new
    // value. The request is sent once per review manager, not on each recomposition.
    fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewInfo.value = task.result
        }
    }
    LaunchedEffect(reviewManager) { reviewManager.requestReviewFlow().addOnCompleteListener(::onComplete) }
    return reviewInfo.value
}
