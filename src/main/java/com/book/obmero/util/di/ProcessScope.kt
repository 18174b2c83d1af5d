/*
 * Dagger qualifier separating bindings of one type; binary retention keeps it visible to
 * annotation processing.
 */
package com.book.obmero.util.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProcessScope
