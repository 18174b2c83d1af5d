/*
 * Holds a file-private key constant for the user's origin property.
 */
package com.book.obmero.origin

private const val ORIGIN_PROPERTY = "origin"
