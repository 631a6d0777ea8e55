package com.solvilin.texturesforminecraftpe

/**
 * Универсальный класс состояния для любого экрана, который загружает данные.
 */
sealed class LoadState {
    // Состояние по умолчанию, данные не загружались
    object Idle : LoadState()

    // Идет процесс загрузки
    object Loading : LoadState()

    // Загрузка успешно завершена
    object Success : LoadState()

    // Произошла ошибка
    data class Error(val message: String?) : LoadState()
}
