/*
 * Binary-retained javax.inject qualifier telling one injected binding apart from other same-typed
 * ones.
 */
package com.book.obmero

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
