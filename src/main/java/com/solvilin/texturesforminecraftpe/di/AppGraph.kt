/*
 * Builds the app's object graph by hand and serves as its ViewModel factory. The database and the
 * API client are each created lazily on first use and shared after that. Repositories are built
 * anew on every Provider.get. Each view model's key maps to a generated factory that is fed these
 * providers. create looks the requested class name up in that map and asks the factory for a new
 * instance.
 */
package com.solvilin.texturesforminecraftpe.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solvilin.texturesforminecraftpe.screens.addon.AddonViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.addon.AddonViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.category.CategoryViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.category.CategoryViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.container.ContainerViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.container.ContainerViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.favorite.FavoriteViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.favorite.FavoriteViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.help.HelpViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.help.HelpViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.help.MoreAppViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.help.MoreAppViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.home.HomeViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.home.HomeViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.newaddons.NewAddonsViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.newaddons.NewAddonsViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.search.SearchViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.search.SearchViewModel_HiltModules
import com.solvilin.texturesforminecraftpe.screens.servers.ServersViewModel
import com.solvilin.texturesforminecraftpe.screens.servers.ServersViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.servers.card.CardServerViewModel
import com.solvilin.texturesforminecraftpe.screens.servers.card.CardServerViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.start.StartViewModel_Factory
import com.solvilin.texturesforminecraftpe.screens.start.StartViewModel_HiltModules
import javax.inject.Provider

/**
 * Does by hand what Hilt's generated component would do, since no Dagger processor runs: one
 * instance of each @Singleton provider of AppModule, a new object per use for the unscoped ones,
 * and each view model through its kept factory, keyed by the name Hilt's view model map uses.
 */
class AppGraph(private val context: Context) : ViewModelProvider.Factory {
    /**
     * Only a source of provide methods; the scoping lives in the lazy vals and Providers below.
     */
    private val module = AppModule()

    val db by lazy { module.provideAppDatabase(context) }

    /**
     * Built once. The HTTP client and JSON mapper are made inside this lambda, so they exist only
     * as parts of this one API client.
     */
    val mineApi by lazy {
        module.provideMineApi(
            module.provideHttpClient(context, module.provideErrorInterceptor()),
            module.provideJsonObjectMapper()
        )
    }

    /**
     * Hands the single MineApi to generated factories that expect a Provider, so each get returns
     * the same instance.
     */
    private val mineApiProvider = Provider { mineApi }
    /**
     * Each get builds a new DAO wrapper and repository over the shared database. None of these
     * Providers caches its result.
     */
    private val localeRepository = Provider { module.provideLocaleRepository(module.provideLocaleDao(db)) }
    private val categoryRepository = Provider { module.provideCategoryRepository(mineApi) }
    private val addonRepository = Provider { module.provideAddonRepository(db, mineApi) }
    private val serverRepository = Provider { module.provideServerRepository(db, mineApi) }
    private val moreAppRepository = Provider { module.provideMoreAppRepository(mineApi) }

    /**
     * create looks keys up by the requested class's name, so each key here must equal that view
     * model's fully qualified class name.
     */
    private val viewModels: Map<String, Provider<out ViewModel>> = mapOf(
        AddonViewModel_HiltModules.KeyModule.provide() to
            AddonViewModel_Factory.create(addonRepository, moreAppRepository),
        CategoryViewModel_HiltModules.KeyModule.provide() to
            CategoryViewModel_Factory.create(localeRepository, categoryRepository, mineApiProvider),
        ContainerViewModel_HiltModules.KeyModule.provide() to
            ContainerViewModel_Factory.create(localeRepository),
        FavoriteViewModel_HiltModules.KeyModule.provide() to FavoriteViewModel_Factory.create(
            localeRepository, { module.provideFavoriteRepository(db, mineApi) }, mineApiProvider
        ),
        HelpViewModel_HiltModules.KeyModule.provide() to HelpViewModel_Factory.create(
            localeRepository, { module.provideHelpRepository(mineApi) }, mineApiProvider
        ),
        HomeViewModel_HiltModules.KeyModule.provide() to HomeViewModel_Factory.create(localeRepository) {
            // Runs on every HomeViewModel creation, so each use case gets fresh category, addon
            // and server repositories together with the shared API.
            module.provideHomeUseCase(
                categoryRepository.get(), addonRepository.get(), serverRepository.get(), mineApi
            )
        },
        MoreAppViewModel_HiltModules.KeyModule.provide() to
            MoreAppViewModel_Factory.create(localeRepository, moreAppRepository),
        NewAddonsViewModel_HiltModules.KeyModule.provide() to
            NewAddonsViewModel_Factory.create(localeRepository, mineApiProvider),
        SearchViewModel_HiltModules.KeyModule.provide() to SearchViewModel_Factory.create(
            localeRepository, categoryRepository, serverRepository, mineApiProvider
        ),
        StartViewModel_HiltModules.KeyModule.provide() to StartViewModel_Factory.create(localeRepository),
        // These two have no HiltModules kept, so they are keyed by class name as Hilt does.
        ServersViewModel::class.java.name to
            ServersViewModel_Factory.create(localeRepository, serverRepository, mineApiProvider),
        CardServerViewModel::class.java.name to CardServerViewModel_Factory.create(
            localeRepository, serverRepository, mineApiProvider, moreAppRepository
        ),
    )

    /**
     * getValue throws NoSuchElementException for a class that is not in the map. The cast is
     * unchecked because the map only knows its values as ViewModel providers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        viewModels.getValue(modelClass.name).get() as T
}
