/*
 * Qualifier annotation, kept in class files, that tags one injectable binding apart.
 */
package com.book.obmero

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
