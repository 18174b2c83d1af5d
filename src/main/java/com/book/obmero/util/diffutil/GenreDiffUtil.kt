package com.book.obmero.util.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.obmero.data.model.models.Genres

/** Genres are enum entries, so the same entry is both the same item and the same content. */
class GenreDiffUtil : DiffUtil.ItemCallback<Genres>() {
    override fun areItemsTheSame(oldItem: Genres, newItem: Genres): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Genres, newItem: Genres): Boolean = oldItem == newItem
}
