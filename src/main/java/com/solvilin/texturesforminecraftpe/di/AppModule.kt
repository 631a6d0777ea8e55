/*
 * Dagger module that wires the data layer. The Room database, the Jackson ObjectMapper, the OkHttp
 * client, the error interceptor and the Retrofit MineApi are singletons. Every repository and
 * HomeUseCase is built anew on each injection from those shared pieces. A call from a repository
 * goes through MineApi and the Jackson converter, then through the OkHttp client. In the client,
 * the header interceptor runs before the error interceptor. The header interceptor reads the
 * version through getAppVersion from Module.kt.
 */
package com.solvilin.texturesforminecraftpe.di

import android.content.Context

import androidx.compose.ui.text.intl.Locale
import androidx.room.Room

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.solvilin.texturesforminecraftpe.db.AppDatabase
import com.solvilin.texturesforminecraftpe.db.LocaleDao
import com.solvilin.texturesforminecraftpe.locale.LocaleRepository
import com.solvilin.texturesforminecraftpe.locale.LocaleRepositoryImpl
import com.solvilin.texturesforminecraftpe.network.ErrorInterceptor
import com.solvilin.texturesforminecraftpe.network.MineApi
import com.solvilin.texturesforminecraftpe.reposiories.AddonRepository
import com.solvilin.texturesforminecraftpe.reposiories.AddonRepositoryImpl
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepository
import com.solvilin.texturesforminecraftpe.reposiories.CategoryRepositoryImpl
import com.solvilin.texturesforminecraftpe.screens.favorite.FavoriteRepository
import com.solvilin.texturesforminecraftpe.screens.favorite.FavoriteRepositoryImpl
import com.solvilin.texturesforminecraftpe.screens.help.HelpRepository
import com.solvilin.texturesforminecraftpe.screens.help.HelpRepositoryImpl
import com.solvilin.texturesforminecraftpe.screens.home.HomeUseCase
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepository
import com.solvilin.texturesforminecraftpe.screens.other.moreapp.MoreAppRepositoryImpl
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepository
import com.solvilin.texturesforminecraftpe.screens.servers.ServerRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

@Module
class AppModule {
    /**
     * Unscoped, but every call takes the DAO from the same singleton database.
     */
    @Provides
    fun provideLocaleDao(appDatabase: AppDatabase): LocaleDao = appDatabase.localeDao()
    @Provides
    @Singleton
     fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // The database file is named MineApp. No migrations or destructive fallback are set, so
        // Room fails at open after a schema version change that has no matching migration.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java, "MineApp"
        ).build()
    }

    @Provides
    @Singleton
     fun provideJsonObjectMapper(): ObjectMapper = ObjectMapper().apply {
        // Registers every Jackson module that the service loader finds on the classpath.
        findAndRegisterModules()
        // Dates, durations and date map keys are written as ISO-8601 text rather than numbers, and
        // dates keep their zone id.
        configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
        configure(SerializationFeature.WRITE_DURATIONS_AS_TIMESTAMPS, false)
        configure(SerializationFeature.WRITE_DATE_KEYS_AS_TIMESTAMPS, false)
        configure(SerializationFeature.WRITE_DATES_WITH_ZONE_ID, true)
        // Parsed dates keep the offset given in the JSON instead of being shifted to the mapper's
        // time zone.
        disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE)
    }

    @Provides
    @Singleton
     fun provideErrorInterceptor(): ErrorInterceptor = ErrorInterceptor(null)

    @Provides
    @Singleton
     fun provideHttpClient(
        @ApplicationContext appContext: Context,
        errorInterceptor: ErrorInterceptor
    ): OkHttpClient = OkHttpClient().newBuilder()
        .connectTimeout(10, TimeUnit.SECONDS)
        // Adds language, app and version headers to every request
        .addInterceptor(object : Interceptor {
            // Runs for every call and rebuilds the request with four added headers. X-Lang is the
            // current language code, such as en. X-Ver falls back to 1.0 when getAppVersion
            // returns null, and getAppVersion queries PackageManager on each request. Because this
            // interceptor is added before errorInterceptor, that one sees the request with these
            // headers already set.
            override fun intercept(chain: Interceptor.Chain): Response {
                return chain.proceed(
                    chain.request()
                        .newBuilder()
                        .addHeader("X-Lang", Locale.current.language)
                        .addHeader("Accept", "application/json")
                        .addHeader(
                            "X-App",
                            appContext.packageName,
                        )
                        .addHeader(
                            "X-Ver", getAppVersion(appContext)?.versionName ?: "1.0",
                        )
                        .build()
                )
            }
        })
        .addInterceptor(errorInterceptor)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
     fun provideMineApi(httpClient: OkHttpClient, objectMapper: ObjectMapper): MineApi {
        // Retrofit throws when the base URL path does not end in a slash, so any value given
        // through api.base.url must end with one as well.
        return Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            // The api.base.url system property points the app at another server, such as a local
            // stand-in.
            .baseUrl(System.getProperty("api.base.url") ?: "https://api.example/")
            .build()
            .create(MineApi::class.java)
    }

    /**
     * Providers from here on are unscoped: each injection gets a new instance that shares the
     * singleton database and MineApi.
     */
    @Provides fun provideLocaleRepository(
        localeDao: LocaleDao,
    ): LocaleRepository = LocaleRepositoryImpl(localeDao)

    @Provides fun provideCategoryRepository(
        mineApi: MineApi,
    ): CategoryRepository = CategoryRepositoryImpl(mineApi)

    @Provides fun provideAddonRepository(
        db: AppDatabase,
        mineApi: MineApi,
    ): AddonRepository = AddonRepositoryImpl(db, mineApi)

    @Provides fun provideHelpRepository(
        mineApi: MineApi
    ): HelpRepository = HelpRepositoryImpl(mineApi)

    @Provides fun provideFavoriteRepository(
        db: AppDatabase,
        mineApi: MineApi,
    ): FavoriteRepository = FavoriteRepositoryImpl(db, mineApi)

    /**
     * The ServerRepository comes from provideServerRepository, so HomeUseCase holds its own
     * instance, separate from other injection sites.
     */
    @Provides fun provideHomeUseCase(
        categoryRepository: CategoryRepository,
        addonRepository: AddonRepository,
        serverRepository: ServerRepository,
        mineApi: MineApi
    ): HomeUseCase = HomeUseCase(categoryRepository, addonRepository, serverRepository, mineApi)

    @Provides fun provideMoreAppRepository(
        mineApi: MineApi
    ): MoreAppRepository = MoreAppRepositoryImpl(mineApi)

    /**
     * Passes only the database's FavoriteDao, so this repository reaches the database solely
     * through that DAO.
     */
    @Provides fun provideServerRepository(
        db: AppDatabase,
        mineApi: MineApi
    ): ServerRepository = ServerRepositoryImpl(db.favoriteDao(), mineApi)
}
