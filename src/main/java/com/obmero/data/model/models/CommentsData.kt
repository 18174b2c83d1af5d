/*
 * Holds five integer counts, one per reaction kind, as one immutable value.
 */
package com.obmero.data.model.models

data class CommentsData(
  val loveIt: Int,
  val scary: Int,
  val spicy: Int,
  val funny: Int,
  val morePlease: Int
)
