/*
 * Draws one genre label and toggles its selection on each tap, recording the choice in the set it
 * shares with the adapter. The view's tag tracks the same state: it holds the genre text when the
 * row is selected and null when it is not.
 */
package com.book.obmero.presentation.onboarding.genres.adapter

import androidx.recyclerview.widget.RecyclerView
import com.book.obmero.R
import com.book.obmero.databinding.ItemGenreBinding
import com.obmero.data.model.models.Genres

class OnBoardingGenresViewHolder(
    private val binding: ItemGenreBinding,
    private val listener: (String) -> Unit,
    private val selected: MutableSet<String>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(genre: Genres) {
        binding.genreType.text = genre.genre
        // A recycled row shows this genre's own selection, not that of the genre it showed before.
        val isSelected = genre.name in selected
        binding.genreType.setBackgroundResource(if (isSelected) R.drawable.rounded_corner_18_mint_stroke else R.drawable.rounded_corner_18_white)
        binding.genreType.tag = if (isSelected) genre.genre else null
        binding.root.setOnClickListener {
            listener(genre.name)
            // Toggles the name: add returns false when the name is already in the set, so a second
            // tap removes it.
            if (!selected.add(genre.name)) selected.remove(genre.name)
            with(binding) {
                // A null tag means the row was unselected, so this tap selects it and keeps the
                // tag in step with the set.
                if (genreType.tag == null) {
                    genreType.setBackgroundResource(R.drawable.rounded_corner_18_mint_stroke)
                    genreType.tag = genre.genre
                } else {
                    genreType.setBackgroundResource(R.drawable.rounded_corner_18_white)
                    genreType.tag = null
                }
            }
        }
    }
}
