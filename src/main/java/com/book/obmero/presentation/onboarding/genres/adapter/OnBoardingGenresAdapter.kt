/*
 * Shows a list of Genres as genre rows and diffs list updates with GenreDiffUtil. Every holder it
 * creates gets the same click callback and this adapter's set of selected names.
 */
package com.book.obmero.presentation.onboarding.genres.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.book.obmero.databinding.ItemGenreBinding
import com.book.obmero.util.diffutil.GenreDiffUtil
import com.obmero.data.model.models.Genres

class OnBoardingGenresAdapter(
    private val listener: (String) -> Unit
) : ListAdapter<Genres, OnBoardingGenresViewHolder>(GenreDiffUtil()) {

    /**
     * Holds Genres.name values. Because every holder shares it, a selection outlives row
     * recycling.
     */
    private val selected = mutableSetOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingGenresViewHolder {
        val binding = ItemGenreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnBoardingGenresViewHolder(binding, listener, selected)
    }

    override fun onBindViewHolder(holder: OnBoardingGenresViewHolder, position: Int) {
        holder.bind(genre = getItem(position))
    }
}
