package com.book.obmero.util

import android.util.Patterns

/** A null or blank address is invalid; otherwise it must match the platform's e-mail pattern. */
fun String?.isValidEmail(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The rules RegisterOne lists: at least [MIN_PASSWORD_LENGTH] characters, not counting surrounding spaces (they are
 * trimmed before sign-up/login), at least one letter and at least one number.
 */
fun isValidPassword(password: String?): Boolean = password.orEmpty().trim()
    .let { it.length >= MIN_PASSWORD_LENGTH && it.any(Char::isLetter) && it.any(Char::isDigit) }

/** A name needs at least one letter and holds only letters, spaces, hyphens and apostrophes. */
fun isValidName(name: String?): Boolean =
    !name.isNullOrBlank() && name.any { it.isLetter() } && name.all { it.isLetter() || it == ' ' || it == '-' || it == '\'' }

private const val MIN_PASSWORD_LENGTH = 8
