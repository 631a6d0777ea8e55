package com.solvilin.texturesforminecraftpe

import android.app.Application

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MinecraftApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must run before any activity starts, so that automatic activity tracking below has an
        // activated reporter.
        YandexMetrica.activate(
            applicationContext,
            YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build()
        )
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
