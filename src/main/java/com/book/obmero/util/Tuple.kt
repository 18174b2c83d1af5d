/*
 * Immutable, covariant holder for four values of independent types.
 */
package com.book.obmero.util

data class Tuple<out A, out B, out C, out D>(val a: A, val b: B, val c: C, val d: D)
