package com.book.obmero.util

import android.util.Patterns

/** A null or blank address is invalid; otherwise it must match the platform's e-mail pattern. */
fun String?.isValidEmail(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** At least [MIN_PASSWORD_LENGTH] characters, not counting surrounding spaces (they are trimmed before sign-up/login). */
fun isValidPassword(password: String?): Boolean = (password?.trim()?.length ?: 0) >= MIN_PASSWORD_LENGTH

/** A name needs at least one letter and holds only letters, spaces, hyphens and apostrophes. */
fun isValidName(name: String?): Boolean =
    !name.isNullOrBlank() && name.any { it.isLetter() } && name.all { it.isLetter() || it == ' ' || it == '-' || it == '\'' }

private const val MIN_PASSWORD_LENGTH = 6
