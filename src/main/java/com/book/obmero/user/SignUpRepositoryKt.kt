/*
 * Sets the JVM class name and defines a private platform constant.
 */
@file:JvmName("SignUpRepositoryKt")

package com.book.obmero.user

private const val PLATFORM = "android"
