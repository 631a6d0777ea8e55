package com.solvilin.texturesforminecraftpe

import android.app.Application

import com.solvilin.texturesforminecraftpe.di.AppGraph
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MinecraftApp : Application() {
    // The object graph that Hilt would generate; MainActivity serves its view models.
    val graph by lazy { AppGraph(this) }

    override fun onCreate() {
        super.onCreate()
        // Must run before any activity starts, so that automatic activity tracking below has an
        // activated reporter.
        YandexMetrica.activate(
            applicationContext,
            // Stands for the app's own AppMetrica key: the SDK rejects a key that is not in its
            // UUID format at start.
            YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000")
                .build()
        )
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
