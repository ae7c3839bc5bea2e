/*
 * Data record for one book entry; authorName is the only nullable field, and nowReadCount and
 * score arrive as strings.
 */
package com.teltavik.manga.page.library.bean

data class GuessItem(
    val bookId: Int,
    val bookName: String,
    val cover: String,
    val intro: String,
    val nowReadCount: String,
    val score: String,
    val state: Int,
    val stateName: String,
    val types: List<String>,
    val authorName: String?
)
