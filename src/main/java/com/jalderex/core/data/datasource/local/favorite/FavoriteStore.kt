/*
 * Keeps a single FavoriteResponse in the favorite Paper book; write replaces it, read returns it
 * and clearCache drops the book.
 */
package com.jalderex.core.data.datasource.local.favorite

import com.jalderex.core.data.datasource.local.store.Store
import com.jalderex.core.domain.entity.favorite.response.FavoriteResponse
import io.paperdb.Paper

class FavoriteStore : Store<FavoriteResponse> {
    override fun clearCache() {
        Paper.book(BOOK_FAVORITE).destroy()
    }

    override fun write(response: FavoriteResponse?) {
        response?.let {
            Paper.book(BOOK_FAVORITE).write(BOOK_FAVORITE_KEY, it)
        }
    }

    override fun read(): FavoriteResponse? {
        // Passing null as the default makes a missing key come back as null.
        return Paper.book(BOOK_FAVORITE).read(BOOK_FAVORITE_KEY, null)
    }

    companion object {
        const val BOOK_FAVORITE = "favorite"
        const val BOOK_FAVORITE_KEY = "favoriteKey"
    }
}
