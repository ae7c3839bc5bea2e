/*
 * Serializable holder for a list of GuessItem entries.
 */
package com.teltavik.manga.page.library.bean

import java.io.Serializable

data class GuessBean(
    val items: List<GuessItem>
): Serializable
