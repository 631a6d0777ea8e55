/*
 * Sealed set of navigation destinations, each pairing a string-resource title with a route string;
 * none of these sets an icon, so it stays null.
 */
package com.solvilin.texturesforminecraftpe.screens

import com.solvilin.texturesforminecraftpe.R

sealed class ScreenRoute(var title: Int, var icon: Int? = null, var route: String) {

    object Splash : ScreenRoute(R.string.splash, route = "splash")

    object Home : ScreenRoute(R.string.home, route = "home")

    object Favorite : ScreenRoute(R.string.favorite, route = "favorite")

    object Help : ScreenRoute(R.string.help, route = "help")

    /**
     * The title query argument and the addon path segment are placeholders to fill in before
     * navigating.
     */
    object Addon : ScreenRoute(R.string.addon, route = "addon?title={title}/{addon}")

    object Category : ScreenRoute(R.string.category, route = "category?title={title}")

    object Search : ScreenRoute(R.string.search, route = "search")

    object Start : ScreenRoute(R.string.start, route = "start")
}
