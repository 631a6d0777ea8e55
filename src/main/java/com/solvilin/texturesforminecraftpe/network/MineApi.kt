/*
 * A Retrofit interface for the backend. Each call is a suspend function that returns the parsed
 * body or throws, and the repositories turn those throws into ApiResult values. Addon lists are
 * paged by page number and per_page. The favorite calls are POSTs that carry an AddonListRequest
 * as their body.
 */
package com.solvilin.texturesforminecraftpe.network

import com.solvilin.texturesforminecraftpe.models.AppModel
import com.solvilin.texturesforminecraftpe.models.Category
import com.solvilin.texturesforminecraftpe.models.Info
import com.solvilin.texturesforminecraftpe.models.RootCategory
import com.solvilin.texturesforminecraftpe.models.addon.Addon
import com.solvilin.texturesforminecraftpe.models.addon.AddonListRequest
import com.solvilin.texturesforminecraftpe.models.addon.AddonResult
import com.solvilin.texturesforminecraftpe.models.addon.Stat
import com.solvilin.texturesforminecraftpe.models.manual.Manual
import com.solvilin.texturesforminecraftpe.models.manual.ManualPoints
import com.solvilin.texturesforminecraftpe.models.servers.Server

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's endpoints. Paths are relative, so they resolve under the base URL.
 */
interface MineApi {
    @GET("info")
    suspend fun getInfo(): Info

    @GET("apps")
    suspend fun getApps(): List<AppModel>

    @GET("categories")
    suspend fun getCategories(): List<Category>

    @GET("categories/root")
    suspend fun getRootCategories(): List<RootCategory>

    /**
     * A category's addons, its subcategories' included, most downloaded first.
     */
    @GET("addons")
    suspend fun getAddons(
        @Query("category_id") categoryId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): AddonResult

    /**
     * Takes the same query shape as getAddons, so AddonsSource can switch between the two on a
     * single flag.
     */
    @GET("addons/new")
    suspend fun getNewAddons(
        @Query("category_id") categoryId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): AddonResult

    // A null category searches every category.
    @GET("addons/search")
    suspend fun searchAddons(
        @Query("text") text: String,
        @Query("category_id") categoryId: Int?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): AddonResult

    /**
     * Takes the category id as a string, like the other addon queries, and answers with a plain
     * list rather than a paged result.
     */
    @GET("addons/recommendation")
    suspend fun getRecommendation(@Query("category_id") categoryId: String): List<Addon>

    /**
     * Sends the request as the JSON body and answers with a plain list of addons, not a paged
     * result.
     */
    @POST("addons/favorites")
    suspend fun getFavorites(@Body request: AddonListRequest): List<Addon>

    /**
     * Changes one counter of an addon (type "downloads" or "favorites", method "increment" or
     * "decrement") and returns all its counters.
     */
    @POST("statistics")
    suspend fun postStatistics(
        @Query("id") id: String?,
        @Query("type") type: String?,
        @Query("method") method: String?
    ): Stat

    /**
     * Servers come back as one list with no paging.
     */
    @GET("servers")
    suspend fun getServers(): List<Server>

    @GET("servers/search")
    suspend fun searchServers(@Query("text") text: String): List<Server>

    /**
     * Uses the same AddonListRequest body as the addon favorites call, but the answer is a list of
     * servers.
     */
    @POST("servers/favorites")
    suspend fun getFavoritesServer(@Body request: AddonListRequest): List<Server>

    // Answers 429 when this device has already liked the server.
    @POST("servers/{id}/like")
    suspend fun likeServer(@Path("id") id: Int?): Server

    @GET("manuals")
    suspend fun getManuals(): List<Manual>

    @GET("manuals/server")
    suspend fun getServerManual(): ManualPoints
}
